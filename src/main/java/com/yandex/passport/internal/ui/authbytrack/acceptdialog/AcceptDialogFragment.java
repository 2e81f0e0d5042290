/*
 * DialogFragment that inflates the accept layout and binds its two buttons to shared listeners,
 * each built with this fragment as target. Accept uses ScreensNextButtonClickListener kind 2, and
 * decline uses ScreensDispatchingClickListener kind 0. d0 gives those listeners the host activity,
 * and t0 dismisses the dialog.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.R;
import com.yandex.passport.internal.push.ScreensNextButtonClickListener;

/**
 * Asks whether to sign in by the track before it is used: accepting sets the host's
 * AcceptDialogViewModel.acceptedState, declining its dismissTrigger; either closes the dialog.
 */
public final class AcceptDialogFragment extends DialogFragment {
    public static final String TAG = "AcceptDialogFragment";

    public final FragmentActivity d0() {
        // requireActivity throws IllegalStateException when the fragment is detached, so listeners
        // may call this only while it is attached.
        return requireActivity();
    }

    public final void t0() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two buttons answer the question.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passport_dialog_accept_auth, container, false);
        // The kind picks the action inside each shared listener. The fragment is passed so the
        // listener can reach d0 and t0.
        view.findViewById(R.id.button_accept_auth).setOnClickListener(new ScreensNextButtonClickListener(2, this));
        view.findViewById(R.id.button_decline_auth).setOnClickListener(new ScreensDispatchingClickListener(0, this));
        return view;
    }
}
