package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.INotificationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideNotificationsManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideNotificationsManagerFactory implements Factory<INotificationsManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideNotificationsManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public INotificationsManager get() {
        return provideInstance(module);
    }

    /**
     * provideNotificationsManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static INotificationsManager provideInstance(ApplicationModule module) {
        return proxyProvideNotificationsManager(module);
    }

    public static ApplicationModule_ProvideNotificationsManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideNotificationsManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideNotificationsManager()}.
     */
    public static INotificationsManager proxyProvideNotificationsManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideNotificationsManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
