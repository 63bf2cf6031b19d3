/*
 * Adapts ApplicationModule's certificationModel provider to Dagger's Factory interface: get() goes
 * through provideInstance to the proxy, which calls the module method and rejects null. The
 * factory keeps no instance, and certificationModel() calls new, so each get() yields a fresh
 * CertificationsModel; sharing one needs caching outside this class.
 */
package com.evrezo.platform.injection.modules;

import com.evrezo.platform.data.interfaces.ICertificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the provider method {@link ApplicationModule#certificationModel()}.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule_CertificationModelFactory implements Factory<ICertificationModel> {
    private final ApplicationModule module;

    public ApplicationModule_CertificationModelFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ICertificationModel get() {
        return provideInstance(module);
    }

    public static ICertificationModel provideInstance(ApplicationModule module) {
        return proxyCertificationModel(module);
    }

    public static ApplicationModule_CertificationModelFactory create(ApplicationModule module) {
        return new ApplicationModule_CertificationModelFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#certificationModel()}.
     */
    public static ICertificationModel proxyCertificationModel(ApplicationModule instance) {
        // Throws NullPointerException with this message if the provider ever yields null.
        return Preconditions.checkNotNull(
                instance.certificationModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
