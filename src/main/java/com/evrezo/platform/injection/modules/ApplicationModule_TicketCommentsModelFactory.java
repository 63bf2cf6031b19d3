package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.ITicketCommentsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#ticketCommentsModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_TicketCommentsModelFactory implements Factory<ITicketCommentsModel> {
    private final ApplicationModule module;

    public ApplicationModule_TicketCommentsModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ITicketCommentsModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ITicketCommentsModel provideInstance(ApplicationModule module) {
        return proxyTicketCommentsModel(module);
    }

    public static ApplicationModule_TicketCommentsModelFactory create(ApplicationModule module) {
        return new ApplicationModule_TicketCommentsModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#ticketCommentsModel()}.
     */
    public static ITicketCommentsModel proxyTicketCommentsModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.ticketCommentsModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
