/*
 * Wraps the module's InstallReferrerService provider method in Dagger's Factory interface. get()
 * delegates to provideInstance, which delegates to the proxy, so all three entry points call the
 * module in the same way and run the same null check.
 */
package com.evrezo.platform.injection.modules;

import com.evrezo.platform.services.InstallReferrerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideInstallReferrerService()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideInstallReferrerServiceFactory implements Factory<InstallReferrerService> {
    /**
     * Set once in the constructor; every get() call asks this same module for its value.
     */
    private final ApplicationModule module;

    public ApplicationModule_ProvideInstallReferrerServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public InstallReferrerService get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static InstallReferrerService provideInstance(ApplicationModule module) {
        return proxyProvideInstallReferrerService(module);
    }

    public static ApplicationModule_ProvideInstallReferrerServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideInstallReferrerServiceFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideInstallReferrerService()}.
     */
    public static InstallReferrerService proxyProvideInstallReferrerService(ApplicationModule instance) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so a null never reaches an injection site.
        return Preconditions.checkNotNull(
                instance.provideInstallReferrerService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
