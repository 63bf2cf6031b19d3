package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.IDeviceIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideDeviceIdManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideDeviceIdManagerFactory implements Factory<IDeviceIdManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDeviceIdManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IDeviceIdManager get() {
        return provideInstance(module);
    }

    /**
     * provideDeviceIdManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IDeviceIdManager provideInstance(ApplicationModule module) {
        return proxyProvideDeviceIdManager(module);
    }

    public static ApplicationModule_ProvideDeviceIdManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDeviceIdManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideDeviceIdManager()}.
     */
    public static IDeviceIdManager proxyProvideDeviceIdManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDeviceIdManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
