/*
 * Adapts ApplicationModule's activityTracker provider to Dagger's Factory interface: get() calls
 * provideInstance, which calls the proxy, which invokes the module method and rejects a null
 * result. Nothing is cached here, so each get() calls the module method again, which returns the
 * module's tracker field.
 */
package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.managers.interfaces.IActivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#activityTracker()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_ActivityTrackerFactory implements Factory<IActivityTracker> {
    private final ApplicationModule module;

    public ApplicationModule_ActivityTrackerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IActivityTracker get() {
        return provideInstance(module);
    }

    public static IActivityTracker provideInstance(ApplicationModule module) {
        return proxyActivityTracker(module);
    }

    public static ApplicationModule_ActivityTrackerFactory create(ApplicationModule module) {
        return new ApplicationModule_ActivityTrackerFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#activityTracker()}.
     */
    public static IActivityTracker proxyActivityTracker(ApplicationModule instance) {
        // Dagger's check throws NullPointerException with this message when the provider yields
        // null.
        return Preconditions.checkNotNull(
                instance.activityTracker(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
