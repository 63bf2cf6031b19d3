package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.ISingleTicketModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#singleTicketModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_SingleTicketModelFactory implements Factory<ISingleTicketModel> {
    private final ApplicationModule module;

    public ApplicationModule_SingleTicketModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ISingleTicketModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ISingleTicketModel provideInstance(ApplicationModule module) {
        return proxySingleTicketModel(module);
    }

    public static ApplicationModule_SingleTicketModelFactory create(ApplicationModule module) {
        return new ApplicationModule_SingleTicketModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#singleTicketModel()}.
     */
    public static ISingleTicketModel proxySingleTicketModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.singleTicketModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
