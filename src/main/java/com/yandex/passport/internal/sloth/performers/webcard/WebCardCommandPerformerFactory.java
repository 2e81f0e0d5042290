/*
 * Dagger factory for WebCardSlothPerformBinder. It keeps one Provider for each of six command
 * performers and, on each get, asks every provider for its performer. It then passes them to the
 * binder constructor in a fixed order, so the constructor parameters, the fields and the binder
 * arguments must stay in the same positional order.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebCardCommandPerformerFactory implements Factory {

    /**
     * The type argument of each Provider shows which performer the field supplies.
     */
    public final Provider<BeginChangePasswordFlowCommandPerformer> beginChangePasswordPerformer;
    public final Provider<SetPopupSizeCommandPerformer> setPopupSizePerformer;
    /**
     * Holds the phone-region-code performer provider.
     */
    public final Provider<PhoneRegionCodeCommandPerformer> flowPerformer;
    public final Provider<GetExperimentsCommandPerformer> experimentsPerformer;
    /**
     * Holds the custom EULA strings performer provider.
     */
    public final Provider<CustomEulaStringsCommandPerformer> popupSizeCommandPerformer;
    /**
     * Holds the request-login-credentials performer provider.
     */
    public final Provider<RequestLoginCredentialsCommandPerformer> analyticsPerformer;

    public WebCardCommandPerformerFactory(
            Provider<BeginChangePasswordFlowCommandPerformer> beginChangePasswordPerformer,
            Provider<SetPopupSizeCommandPerformer> setPopupSizePerformer,
            Provider<PhoneRegionCodeCommandPerformer> phoneRegionCodePerformer,
            Provider<GetExperimentsCommandPerformer> experimentsPerformer,
            Provider<CustomEulaStringsCommandPerformer> englishLocalePerformer,
            Provider<RequestLoginCredentialsCommandPerformer> analyticsPerformerPerformer
    ) {
        this.beginChangePasswordPerformer = beginChangePasswordPerformer;
        this.setPopupSizePerformer = setPopupSizePerformer;
        this.flowPerformer = phoneRegionCodePerformer;
        this.experimentsPerformer = experimentsPerformer;
        this.popupSizeCommandPerformer = englishLocalePerformer;
        this.analyticsPerformer = analyticsPerformerPerformer;
    }

    @Override
    public final Object get() {
        // Each call invokes get on all six providers, left to right. Whether the binders share
        // performers depends on what those providers return. Changing the argument order here
        // breaks the match with the binder's parameters.
        return new WebCardSlothPerformBinder(this.beginChangePasswordPerformer.get(), this.setPopupSizePerformer.get(), this.flowPerformer.get(), this.experimentsPerformer.get(), this.popupSizeCommandPerformer.get(), this.analyticsPerformer.get());
    }
}
