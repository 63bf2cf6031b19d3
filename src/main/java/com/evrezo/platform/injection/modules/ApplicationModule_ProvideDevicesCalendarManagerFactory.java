package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.IDevicesCalendarManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideDevicesCalendarManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideDevicesCalendarManagerFactory implements Factory<IDevicesCalendarManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDevicesCalendarManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IDevicesCalendarManager get() {
        return provideInstance(module);
    }

    /**
     * provideDevicesCalendarManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IDevicesCalendarManager provideInstance(ApplicationModule module) {
        return proxyProvideDevicesCalendarManager(module);
    }

    public static ApplicationModule_ProvideDevicesCalendarManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDevicesCalendarManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideDevicesCalendarManager()}.
     */
    public static IDevicesCalendarManager proxyProvideDevicesCalendarManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDevicesCalendarManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
