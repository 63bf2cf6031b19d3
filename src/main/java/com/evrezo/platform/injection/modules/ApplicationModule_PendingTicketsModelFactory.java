package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.IPendingTicketsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#pendingTicketsModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_PendingTicketsModelFactory implements Factory<IPendingTicketsModel> {
    private final ApplicationModule module;

    public ApplicationModule_PendingTicketsModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IPendingTicketsModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static IPendingTicketsModel provideInstance(ApplicationModule module) {
        return proxyPendingTicketsModel(module);
    }

    public static ApplicationModule_PendingTicketsModelFactory create(ApplicationModule module) {
        return new ApplicationModule_PendingTicketsModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#pendingTicketsModel()}.
     */
    public static IPendingTicketsModel proxyPendingTicketsModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.pendingTicketsModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
