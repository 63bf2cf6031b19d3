package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.ITicketExecutionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideTicketExecutionModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideTicketExecutionModelFactory implements Factory<ITicketExecutionModel> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideTicketExecutionModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ITicketExecutionModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ITicketExecutionModel provideInstance(ApplicationModule module) {
        return proxyProvideTicketExecutionModel(module);
    }

    public static ApplicationModule_ProvideTicketExecutionModelFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTicketExecutionModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideTicketExecutionModel()}.
     */
    public static ITicketExecutionModel proxyProvideTicketExecutionModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTicketExecutionModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
