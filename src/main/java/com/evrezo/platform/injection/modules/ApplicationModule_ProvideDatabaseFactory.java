package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.db.IHawkDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideDatabase()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideDatabaseFactory implements Factory<IHawkDatabase> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDatabaseFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IHawkDatabase get() {
        return provideInstance(module);
    }

    /**
     * provideDatabase() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IHawkDatabase provideInstance(ApplicationModule module) {
        return proxyProvideDatabase(module);
    }

    public static ApplicationModule_ProvideDatabaseFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDatabaseFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideDatabase()}.
     */
    public static IHawkDatabase proxyProvideDatabase(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDatabase(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
