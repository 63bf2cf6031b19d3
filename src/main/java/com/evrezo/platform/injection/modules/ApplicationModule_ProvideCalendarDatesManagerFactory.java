package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.ICalendarDatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideCalendarDatesManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideCalendarDatesManagerFactory implements Factory<ICalendarDatesManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideCalendarDatesManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ICalendarDatesManager get() {
        return provideInstance(module);
    }

    /**
     * provideCalendarDatesManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static ICalendarDatesManager provideInstance(ApplicationModule module) {
        return proxyProvideCalendarDatesManager(module);
    }

    public static ApplicationModule_ProvideCalendarDatesManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideCalendarDatesManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideCalendarDatesManager()}.
     */
    public static ICalendarDatesManager proxyProvideCalendarDatesManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCalendarDatesManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
