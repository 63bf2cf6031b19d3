package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.IOnlineStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideOnlineStatusManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideOnlineStatusManagerFactory implements Factory<IOnlineStatusManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideOnlineStatusManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IOnlineStatusManager get() {
        return provideInstance(module);
    }

    /**
     * provideOnlineStatusManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IOnlineStatusManager provideInstance(ApplicationModule module) {
        return proxyProvideOnlineStatusManager(module);
    }

    public static ApplicationModule_ProvideOnlineStatusManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideOnlineStatusManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideOnlineStatusManager()}.
     */
    public static IOnlineStatusManager proxyProvideOnlineStatusManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideOnlineStatusManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
