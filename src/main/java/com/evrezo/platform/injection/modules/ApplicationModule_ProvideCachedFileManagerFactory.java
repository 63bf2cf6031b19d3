package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideCachedFileManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideCachedFileManagerFactory implements Factory<ICachedFileManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideCachedFileManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ICachedFileManager get() {
        return provideInstance(module);
    }

    /**
     * provideCachedFileManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static ICachedFileManager provideInstance(ApplicationModule module) {
        return proxyProvideCachedFileManager(module);
    }

    public static ApplicationModule_ProvideCachedFileManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideCachedFileManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideCachedFileManager()}.
     */
    public static ICachedFileManager proxyProvideCachedFileManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCachedFileManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
