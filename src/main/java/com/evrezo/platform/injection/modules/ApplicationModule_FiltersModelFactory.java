/*
 * Adapts ApplicationModule's filtersModel provider to Dagger's Factory interface: get() passes
 * through provideInstance to the proxy, which calls the module method and rejects null. No
 * instance is kept, and filtersModel() calls new, so each get() yields a new FiltersModel unless
 * caching wraps this factory.
 */
package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.IFiltersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#filtersModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_FiltersModelFactory implements Factory<IFiltersModel> {
    private final ApplicationModule module;

    public ApplicationModule_FiltersModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IFiltersModel get() {
        return provideInstance(module);
    }

    public static IFiltersModel provideInstance(ApplicationModule module) {
        return proxyFiltersModel(module);
    }

    public static ApplicationModule_FiltersModelFactory create(ApplicationModule module) {
        return new ApplicationModule_FiltersModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#filtersModel()}.
     */
    public static IFiltersModel proxyFiltersModel(ApplicationModule instance) {
        // Throws NullPointerException with this message for a null result.
        return Preconditions.checkNotNull(
                instance.filtersModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
