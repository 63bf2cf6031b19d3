package com.evrezo.platform.injection.modules;

import com.evrezo.platform.connectivity.services.interfaces.IAmazonUploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideAmazonUploadService()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideAmazonUploadServiceFactory implements Factory<IAmazonUploadService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAmazonUploadServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IAmazonUploadService get() {
        return provideInstance(module);
    }

    /**
     * provideAmazonUploadService() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IAmazonUploadService provideInstance(ApplicationModule module) {
        return proxyProvideAmazonUploadService(module);
    }

    public static ApplicationModule_ProvideAmazonUploadServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAmazonUploadServiceFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideAmazonUploadService()}.
     */
    public static IAmazonUploadService proxyProvideAmazonUploadService(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAmazonUploadService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
