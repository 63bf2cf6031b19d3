package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.ITicketViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideTicketViewUtils()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideTicketViewUtilsFactory implements Factory<ITicketViewUtils> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideTicketViewUtilsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ITicketViewUtils get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ITicketViewUtils provideInstance(ApplicationModule module) {
        return proxyProvideTicketViewUtils(module);
    }

    public static ApplicationModule_ProvideTicketViewUtilsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTicketViewUtilsFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideTicketViewUtils()}.
     */
    public static ITicketViewUtils proxyProvideTicketViewUtils(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTicketViewUtils(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
