package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.IIntentUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideIntentUtil()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideIntentUtilFactory implements Factory<IIntentUtil> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideIntentUtilFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IIntentUtil get() {
        return provideInstance(module);
    }

    /**
     * provideIntentUtil() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IIntentUtil provideInstance(ApplicationModule module) {
        return proxyProvideIntentUtil(module);
    }

    public static ApplicationModule_ProvideIntentUtilFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideIntentUtilFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideIntentUtil()}.
     */
    public static IIntentUtil proxyProvideIntentUtil(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideIntentUtil(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
