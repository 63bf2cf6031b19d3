package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.ISessionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideSessionModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideSessionModelFactory implements Factory<ISessionModel> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideSessionModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ISessionModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ISessionModel provideInstance(ApplicationModule module) {
        return proxyProvideSessionModel(module);
    }

    public static ApplicationModule_ProvideSessionModelFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSessionModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideSessionModel()}.
     */
    public static ISessionModel proxyProvideSessionModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSessionModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
