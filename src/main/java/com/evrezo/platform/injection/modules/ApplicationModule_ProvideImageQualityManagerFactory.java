package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.IImageQualityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideImageQualityManager()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideImageQualityManagerFactory implements Factory<IImageQualityManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideImageQualityManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IImageQualityManager get() {
        return provideInstance(module);
    }

    /**
     * provideImageQualityManager() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IImageQualityManager provideInstance(ApplicationModule module) {
        return proxyProvideImageQualityManager(module);
    }

    public static ApplicationModule_ProvideImageQualityManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideImageQualityManagerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideImageQualityManager()}.
     */
    public static IImageQualityManager proxyProvideImageQualityManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideImageQualityManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
