/*
 * Runs the TV confirmation. onCreate reads the event reporter and the cookie, and obtains a
 * TvAuthViewModel scoped to the fragment. It then subscribes TvAccountConsumer to the model's
 * result and TvErrorConsumer to its errors. On a first creation it shows a dialog whose confirm,
 * decline and cancel go to ConfirmClickListener, DismissClickListener and CancelListener. The
 * fields are public so that the consumers and listeners can read eventReporter, viewModel and
 * returnErrorAsResult.
 */
package com.yandex.passport.internal.ui.tv;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.Cookie;

/**
 * Asks to confirm signing the TV in with the account of the cookie: confirming authorizes by the
 * cookie and ends the activity with the account, declining or cancelling ends it cancelled; a failed
 * sign-in asks to retry.
 */
public final class TvAuthFragment extends Fragment {
    public static final String TAG = "TvAuthFragment";
    public static final String KEY_COOKIE = "passport-cookie";

    public EventReporter2 eventReporter;
    public TvAuthViewModel viewModel;
    /**
     * Read in onCreate from KEY_COOKIE; AuthInWebViewActivity adds this fragment only when it has
     * a cookie.
     */
    public Cookie cookie;
    /** Ends the activity with the error's text (result 5) instead of offering a retry; no caller in the tree sets it. */
    public boolean returnErrorAsResult;

    public static TvAuthFragment newInstance(Cookie cookie) {
        TvAuthFragment fragment = new TvAuthFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_COOKIE, cookie);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns the host activity through requireActivity, so it throws when the fragment is not
     * attached.
     */
    public final FragmentActivity d0() {
        return requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
        this.eventReporter = component.getEventReporter();
        this.cookie = requireArguments().getParcelable(KEY_COOKIE);
        // The factory lets the model be built with constructor arguments. ViewModelProvider
        // returns the existing model after a recreation and calls create only when none is held.
        this.viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // This provider only ever asks for TvAuthViewModel, so the unchecked cast matches
                // the requested class.
                return (T) new TvAuthViewModel(component.getAuthByCookieUseCase(), component.getEventReporter());
            }
        }).get(TvAuthViewModel.class);
        // The observers are registered with the fragment itself as owner, and anew on each
        // onCreate.
        this.viewModel.resultLiveData.observe(this, new TvAccountConsumer(0, this));
        this.viewModel.errorEvent.observe(this, new TvErrorConsumer(0, this));
        // Shown only when savedInstanceState is null, so a recreated fragment does not open the
        // prompt a second time.
        if (savedInstanceState == null) {
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.passport_tv_auth_confirm_text)
                    .setPositiveButton(R.string.passport_tv_auth_confirm_button, new ConfirmClickListener(this))
                    .setNegativeButton(R.string.passport_tv_auth_cancel_button, new DismissClickListener(this))
                    .setOnCancelListener(new CancelListener(this))
                    .show();
        }
    }
}
