package com.evrezo.platform.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideContext()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }

    /**
     * provideContext() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static Context provideInstance(ApplicationModule module) {
        return proxyProvideContext(module);
    }

    public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideContext()}.
     */
    public static Context proxyProvideContext(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
