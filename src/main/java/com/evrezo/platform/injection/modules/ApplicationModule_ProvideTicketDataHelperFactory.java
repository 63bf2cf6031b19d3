package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.models.ticketExecution.utils.ITicketDataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideTicketDataHelper()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideTicketDataHelperFactory implements Factory<ITicketDataHelper> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideTicketDataHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ITicketDataHelper get() {
        return provideInstance(module);
    }

    /**
     * provideTicketDataHelper() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static ITicketDataHelper provideInstance(ApplicationModule module) {
        return proxyProvideTicketDataHelper(module);
    }

    public static ApplicationModule_ProvideTicketDataHelperFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTicketDataHelperFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideTicketDataHelper()}.
     */
    public static ITicketDataHelper proxyProvideTicketDataHelper(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTicketDataHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
