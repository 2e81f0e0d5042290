/*
 * Shows a progress layout while the view model takes the account, whose login is already known, on
 * to password entry. setupView turns loading on first. It starts navigation only when there is no
 * saved state, so recreation after a configuration change does not navigate a second time.
 */
package com.yandex.passport.internal.ui.domik.relogin;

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
 * The step of an account that signs in again: its login is known, so the step goes on to the
 * password at once and shows progress meanwhile.
 */
public final class ReloginFragment extends BaseDomikFragment<ReloginViewModel, AuthTrack> {
    public static final String TAG = ReloginFragment.class.getCanonicalName();

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newReloginViewModel();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment machinery, as fragment
        // views require.
        return inflater.inflate(R.layout.passport_fragment_domik_account_pulling, parent, false);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        setLoading(true);
        if (savedInstanceState == null) {
            ReloginViewModel.navigateToPassword(viewModel, currentTrack);
        }
    }
}
