package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.IDeviceLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideDeviceLocationManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideDeviceLocationManagerFactory implements Factory<IDeviceLocationManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDeviceLocationManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IDeviceLocationManager get() {
        return provideInstance(module);
    }

    /**
     * provideDeviceLocationManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IDeviceLocationManager provideInstance(ApplicationModule module) {
        return proxyProvideDeviceLocationManager(module);
    }

    public static ApplicationModule_ProvideDeviceLocationManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDeviceLocationManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideDeviceLocationManager()}.
     */
    public static IDeviceLocationManager proxyProvideDeviceLocationManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDeviceLocationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
