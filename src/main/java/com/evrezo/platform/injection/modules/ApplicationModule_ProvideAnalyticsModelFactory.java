package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.models.AnalyticsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideAnalyticsModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideAnalyticsModelFactory implements Factory<AnalyticsModel> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAnalyticsModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static AnalyticsModel provideInstance(ApplicationModule module) {
        return proxyProvideAnalyticsModel(module);
    }

    public static ApplicationModule_ProvideAnalyticsModelFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAnalyticsModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideAnalyticsModel()}.
     */
    public static AnalyticsModel proxyProvideAnalyticsModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAnalyticsModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
