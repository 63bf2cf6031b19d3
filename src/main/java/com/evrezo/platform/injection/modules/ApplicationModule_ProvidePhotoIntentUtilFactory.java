package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.IPhotoIntentUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#providePhotoIntentUtil()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvidePhotoIntentUtilFactory implements Factory<IPhotoIntentUtil> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidePhotoIntentUtilFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IPhotoIntentUtil get() {
        return provideInstance(module);
    }

    /**
     * providePhotoIntentUtil() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IPhotoIntentUtil provideInstance(ApplicationModule module) {
        return proxyProvidePhotoIntentUtil(module);
    }

    public static ApplicationModule_ProvidePhotoIntentUtilFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidePhotoIntentUtilFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#providePhotoIntentUtil()}.
     */
    public static IPhotoIntentUtil proxyProvidePhotoIntentUtil(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.providePhotoIntentUtil(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
