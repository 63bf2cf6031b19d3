package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideUpComingTicketsModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideUpComingTicketsModelFactory implements Factory<IUpComingTicketsModel> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideUpComingTicketsModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IUpComingTicketsModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static IUpComingTicketsModel provideInstance(ApplicationModule module) {
        return proxyProvideUpComingTicketsModel(module);
    }

    public static ApplicationModule_ProvideUpComingTicketsModelFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideUpComingTicketsModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideUpComingTicketsModel()}.
     */
    public static IUpComingTicketsModel proxyProvideUpComingTicketsModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUpComingTicketsModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
