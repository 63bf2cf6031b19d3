package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#mapSearchTicketModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_MapSearchTicketModelFactory implements Factory<IMapSearchTicketModel> {
    private final ApplicationModule module;

    public ApplicationModule_MapSearchTicketModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IMapSearchTicketModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static IMapSearchTicketModel provideInstance(ApplicationModule module) {
        return proxyMapSearchTicketModel(module);
    }

    public static ApplicationModule_MapSearchTicketModelFactory create(ApplicationModule module) {
        return new ApplicationModule_MapSearchTicketModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#mapSearchTicketModel()}.
     */
    public static IMapSearchTicketModel proxyMapSearchTicketModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.mapSearchTicketModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
