/*
 * Shows the one-time code screen and submits the typed code for login. onViewCreated finds the
 * field, wires the Next button, clears errors whenever the text changes, and sends the keyboard's
 * Done key to submitCode. submitCode runs an AuthTask with the current track and the code in the
 * background, through the TOTP interaction held by TotpViewModel. The interaction's loading flag
 * is raised before the task starts and lowered in both outcome branches. onResume focuses the
 * field and asks for the soft keyboard.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.interaction.AuthTask;
import com.yandex.passport.internal.interaction.TotpLoginInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioNextClickListener;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.util.TextWatcherWrapper;
import com.yandex.passport.legacy.async.AsyncTask;
import com.yandex.passport.legacy.async.CallableTask;


/**
 * One-Time Password fragment
 */

public class TotpFragment extends BaseDomikFragment {
    public static final int FRAGMENT_ID = 2;
    public EditText editText;

    @Override
    public final int getZentavioStage() {
        return 13;
    }

    @Override
    public final BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getZentavioComponent().newTotpViewModel();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(getZentavioComponent().getZentavioDesignProvider().totpLayout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // editText is only assigned here, so submitCode and onResume depend on the view having
        // been created first.
        editText = view.findViewById(R.id.edit_totp);
        this.buttonNext.setOnClickListener(new ZentavioNextClickListener(8, this));
        // Any edit hides the errors on screen, so the message from a failed attempt goes away as
        // soon as the user types again.
        this.editText.addTextChangedListener(new TextWatcherWrapper(editable -> hideErrors()));
        this.editText.setOnEditorActionListener(new TotpEditorActionListener(this));
    }

    @Override
    public final boolean isOtpErrorCode(String errorCode) {
        // Returns true only for these three exact strings; because equals is called on the
        // literals, a null code gives false instead of throwing.
        return "rfc_otp.invalid".equals(errorCode) ||
                "fake.rfc_otp.captcha.required".equals(errorCode) ||
                "rfc_otp.empty".equals(errorCode);
    }

    public final void submitCode() {
        // The code is sent as typed, with no trimming or length check, so an empty field is still
        // submitted.
        String otpValue = this.editText.getText().toString();
        TotpViewModel totpViewModel = (TotpViewModel) this.viewModel;
        AuthTrack authTrack = (AuthTrack) this.currentTrack;
        final TotpLoginInteraction totpLoginInteraction = totpViewModel.interaction;
        // Loading is raised before the task is built, so progress shows from the moment of submit
        // until one of the two branches below lowers it.
        totpLoginInteraction.loadingData.setValue(Boolean.TRUE);
        AuthTask authTask = new AuthTask(totpLoginInteraction, authTrack, otpValue);
        CallableTask<ZentavioResult> callableTask = new CallableTask<>(authTask);
        // The task starts at submit, and its handle is kept by the interaction.
        // Both outcomes end the loading and go to the interaction's callback with the same track.
        totpLoginInteraction.addCallback(new AsyncTask<>(callableTask).submit(result -> {
            totpLoginInteraction.loadingData.setValue(Boolean.FALSE);
            totpLoginInteraction.totpCallback.onSuccess(authTrack, result);
        }, error -> {
            totpLoginInteraction.loadingData.setValue(Boolean.FALSE);
            // Only the error code produced by errorMapper reaches the callback; the exception
            // itself is not passed on.
            totpLoginInteraction.totpCallback.error(totpLoginInteraction.errorMapper.exceptionToErrorCode(error));
        }));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.editText.requestFocus();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; when the lookup gives null,
        // the keyboard request is skipped.
        InputMethodManager inputMethodService = (InputMethodManager) requireContext().getSystemService("input_method");
        if (inputMethodService != null) {
            // SHOW_IMPLICIT marks this as an implicit request, which the system may decline, for
            // example when a hardware keyboard is in use.
            inputMethodService.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
