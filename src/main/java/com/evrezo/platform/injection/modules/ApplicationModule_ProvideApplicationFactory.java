package com.evrezo.platform.injection.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideApplication()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideInstance(module);
    }

    /**
     * provideApplication() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static Application provideInstance(ApplicationModule module) {
        return proxyProvideApplication(module);
    }

    public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideApplication()}.
     */
    public static Application proxyProvideApplication(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
