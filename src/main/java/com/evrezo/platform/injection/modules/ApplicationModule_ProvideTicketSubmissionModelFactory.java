/*
 * Lets Dagger obtain an ITicketSubmissionModel through its Factory interface by calling the
 * module's provider method. Callers can use get() on a factory instance or the static
 * provideInstance or proxy methods; all of them end in the same module call and null check.
 */
package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.ITicketSubmissionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideTicketSubmissionModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideTicketSubmissionModelFactory implements Factory<ITicketSubmissionModel> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideTicketSubmissionModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ITicketSubmissionModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ITicketSubmissionModel provideInstance(ApplicationModule module) {
        return proxyProvideTicketSubmissionModel(module);
    }

    /**
     * Only calls the constructor, so each call returns a new factory bound to the given module.
     */
    public static ApplicationModule_ProvideTicketSubmissionModelFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTicketSubmissionModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideTicketSubmissionModel()}.
     */
    public static ITicketSubmissionModel proxyProvideTicketSubmissionModel(ApplicationModule instance) {
        // A null from provideTicketSubmissionModel() fails here with a NullPointerException
        // carrying this message rather than being handed to dependents.
        return Preconditions.checkNotNull(
                instance.provideTicketSubmissionModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
