package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.IPastTicketsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#pastTicketModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_PastTicketModelFactory implements Factory<IPastTicketsModel> {
    private final ApplicationModule module;

    public ApplicationModule_PastTicketModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IPastTicketsModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static IPastTicketsModel provideInstance(ApplicationModule module) {
        return proxyPastTicketModel(module);
    }

    public static ApplicationModule_PastTicketModelFactory create(ApplicationModule module) {
        return new ApplicationModule_PastTicketModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#pastTicketModel()}.
     */
    public static IPastTicketsModel proxyPastTicketModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.pastTicketModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
