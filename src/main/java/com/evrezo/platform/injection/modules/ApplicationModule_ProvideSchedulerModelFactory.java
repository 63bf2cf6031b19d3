package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.ISchedulerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#provideSchedulerModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ProvideSchedulerModelFactory implements Factory<ISchedulerModel> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideSchedulerModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ISchedulerModel get() {
        return provideInstance(module);
    }

    /**
     * The module builds a new instance on every call; the component's DoubleCheck keeps one.
     */
    public static ISchedulerModel provideInstance(ApplicationModule module) {
        return proxyProvideSchedulerModel(module);
    }

    public static ApplicationModule_ProvideSchedulerModelFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSchedulerModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideSchedulerModel()}.
     */
    public static ISchedulerModel proxyProvideSchedulerModel(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSchedulerModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
