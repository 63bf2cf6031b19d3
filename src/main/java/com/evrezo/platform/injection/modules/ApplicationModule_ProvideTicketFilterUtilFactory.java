package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.ITicketFilterUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideTicketFilterUtil()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideTicketFilterUtilFactory implements Factory<ITicketFilterUtil> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideTicketFilterUtilFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ITicketFilterUtil get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ITicketFilterUtil provideInstance(ApplicationModule module) {
        return proxyProvideTicketFilterUtil(module);
    }

    public static ApplicationModule_ProvideTicketFilterUtilFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTicketFilterUtilFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideTicketFilterUtil()}.
     */
    public static ITicketFilterUtil proxyProvideTicketFilterUtil(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTicketFilterUtil(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
