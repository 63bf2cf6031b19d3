package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.INotificationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideMotificationUtils()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideMotificationUtilsFactory implements Factory<INotificationUtils> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideMotificationUtilsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public INotificationUtils get() {
        return provideInstance(module);
    }

    /**
     * provideMotificationUtils() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static INotificationUtils provideInstance(ApplicationModule module) {
        return proxyProvideMotificationUtils(module);
    }

    public static ApplicationModule_ProvideMotificationUtilsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideMotificationUtilsFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideMotificationUtils()}.
     */
    public static INotificationUtils proxyProvideMotificationUtils(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMotificationUtils(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
