package com.evrezo.platform.injection.modules;

import com.evrezo.platform.utils.interfaces.IDateTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideDateTools()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideDateToolsFactory implements Factory<IDateTools> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDateToolsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IDateTools get() {
        return provideInstance(module);
    }

    /**
     * provideDateTools() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IDateTools provideInstance(ApplicationModule module) {
        return proxyProvideDateTools(module);
    }

    public static ApplicationModule_ProvideDateToolsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDateToolsFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideDateTools()}.
     */
    public static IDateTools proxyProvideDateTools(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDateTools(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
