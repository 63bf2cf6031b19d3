package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.IRouteFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideRouteFetcher()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideRouteFetcherFactory implements Factory<IRouteFetcher> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRouteFetcherFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IRouteFetcher get() {
        return provideInstance(module);
    }

    /**
     * provideRouteFetcher() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IRouteFetcher provideInstance(ApplicationModule module) {
        return proxyProvideRouteFetcher(module);
    }

    public static ApplicationModule_ProvideRouteFetcherFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideRouteFetcherFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideRouteFetcher()}.
     */
    public static IRouteFetcher proxyProvideRouteFetcher(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRouteFetcher(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
