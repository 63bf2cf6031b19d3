package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.IUriUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideUriUtils()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideUriUtilsFactory implements Factory<IUriUtils> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideUriUtilsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IUriUtils get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static IUriUtils provideInstance(ApplicationModule module) {
        return proxyProvideUriUtils(module);
    }

    public static ApplicationModule_ProvideUriUtilsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideUriUtilsFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideUriUtils()}.
     */
    public static IUriUtils proxyProvideUriUtils(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUriUtils(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
