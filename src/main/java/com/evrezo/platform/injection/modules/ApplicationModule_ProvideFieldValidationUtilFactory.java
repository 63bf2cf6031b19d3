package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideFieldValidationUtil()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideFieldValidationUtilFactory implements Factory<IFieldValidationUtils> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideFieldValidationUtilFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IFieldValidationUtils get() {
        return provideInstance(module);
    }

    /**
     * provideFieldValidationUtil() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IFieldValidationUtils provideInstance(ApplicationModule module) {
        return proxyProvideFieldValidationUtil(module);
    }

    public static ApplicationModule_ProvideFieldValidationUtilFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideFieldValidationUtilFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideFieldValidationUtil()}.
     */
    public static IFieldValidationUtils proxyProvideFieldValidationUtil(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideFieldValidationUtil(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
