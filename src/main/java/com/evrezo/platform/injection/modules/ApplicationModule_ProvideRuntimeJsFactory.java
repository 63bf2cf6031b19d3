package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.models.ticketExecution.ticketjs.IRuntimeJs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideRuntimeJs()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideRuntimeJsFactory implements Factory<IRuntimeJs> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRuntimeJsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IRuntimeJs get() {
        return provideInstance(module);
    }

    /**
     * provideRuntimeJs() returns a field set in the module constructor, so every call yields the same instance.
     */
    public static IRuntimeJs provideInstance(ApplicationModule module) {
        return proxyProvideRuntimeJs(module);
    }

    public static ApplicationModule_ProvideRuntimeJsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideRuntimeJsFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideRuntimeJs()}.
     */
    public static IRuntimeJs proxyProvideRuntimeJs(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRuntimeJs(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
