/*
 * A progress-only step. Its view model comes from the component's newExternalActionViewModel, it
 * inflates the account pulling layout, and it turns loading on as soon as the view is set up.
 * Nothing in this class turns loading off again, so leaving this step is up to its view model or
 * the router.
 */
package com.yandex.passport.internal.ui.domik.extaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

/**
 * The step shown while an action outside the wizard (sign-in by cookie) runs: it only shows
 * progress; its view model holds the cookie sign-in's collaborators.
 */
public final class ExternalActionFragment extends BaseDomikFragment<AuthByCookieViewModel, AuthTrack> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newExternalActionViewModel();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_account_pulling, parent, false);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        // Loading is switched on during setup, so the step shows progress the moment its view
        // exists.
        setLoading(true);
    }
}
