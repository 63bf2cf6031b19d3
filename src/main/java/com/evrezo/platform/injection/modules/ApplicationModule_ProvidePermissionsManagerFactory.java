package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#providePermissionsManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvidePermissionsManagerFactory implements Factory<IPermissionsManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidePermissionsManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IPermissionsManager get() {
        return provideInstance(module);
    }

    /**
     * providePermissionsManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IPermissionsManager provideInstance(ApplicationModule module) {
        return proxyProvidePermissionsManager(module);
    }

    public static ApplicationModule_ProvidePermissionsManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidePermissionsManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#providePermissionsManager()}.
     */
    public static IPermissionsManager proxyProvidePermissionsManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.providePermissionsManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
