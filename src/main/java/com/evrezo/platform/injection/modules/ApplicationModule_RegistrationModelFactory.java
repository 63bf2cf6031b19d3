package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.IRegistrationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#registrationModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_RegistrationModelFactory implements Factory<IRegistrationModel> {
    private final ApplicationModule module;

    public ApplicationModule_RegistrationModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IRegistrationModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static IRegistrationModel provideInstance(ApplicationModule module) {
        return proxyRegistrationModel(module);
    }

    public static ApplicationModule_RegistrationModelFactory create(ApplicationModule module) {
        return new ApplicationModule_RegistrationModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#registrationModel()}.
     */
    public static IRegistrationModel proxyRegistrationModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.registrationModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
