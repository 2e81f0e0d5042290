/*
 * Base for an SMS code step. Next sends the trimmed code and the current track to the view model,
 * which must implement Interaction. The resend button goes through ResendButtonController and
 * ResendSmsCallback to resendSms. An SmsCodeSentCallback observes every send result the view model
 * publishes; the send made before the step opened is taken from the arguments and handed to it
 * first.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.authbytrack.SmsCodeSentCallback;
import com.yandex.passport.internal.ui.util.ResendButtonController;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

/**
 * A step that asks for the code sent by SMS; it can ask for the code again once the resend
 * countdown has run out. The step's view model checks and resends the code.
 */
public abstract class BaseSmsFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseDomikFragment<V, T> {
    public static final int REQUEST_CODE = 100;
    public static final int CLASS_ID = 0;
    public ConfirmationCodeInput codeInput;
    public Button buttonResend;
    public ResendButtonController resendTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_sms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeInput = view.findViewById(R.id.edit_code);
        buttonResend = view.findViewById(R.id.button_resend);
        // The code and the track are read at click time, so the latest text and currentTrack are
        // used; spaces around the code are trimmed before it is checked.
        buttonNext.setOnClickListener(v -> getInteraction().verifySms(codeInput.getText().toString().trim(), currentTrack));
        // ResendSmsCallback wraps the method reference into the Kotlin function type the
        // controller takes, so a resend press ends in resendSms.
        resendTimer = new ResendButtonController(buttonResend, new ResendSmsCallback(this::resendSms));
        SmsCodeSentCallback codeSent = new SmsCodeSentCallback(2, this);
        // The code sent before this step opened counts down like a resent one.
        codeSent.a(requireArguments().getParcelable(RegRouter.KEY_PHONE_CONFIRMATION_RESULT));
        // Bound to the view's lifecycle owner, so the observer lives as long as this view rather
        // than the whole fragment.
        getInteraction().getResultLiveData().observe(getViewLifecycleOwner(), codeSent);
    }

    /** The step's time ran out: it closes, back to the step before it. */
    public void onAutoDismiss() {
        getParentFragmentManager().popBackStack();
    }

    public void resendSms() {
        // Resends for the track that is current when the call is made, not the one from when the
        // view was created.
        getInteraction().resendSms(currentTrack);
    }

    @SuppressWarnings("unchecked")
    public final Interaction<T> getInteraction() {
        return (Interaction<T>) viewModel;
    }

    /**
     * What the step's view model does with the code: checks it, and sends it again.
     */
    public interface Interaction<T extends BaseTrack> {
        /**
         * Receives the code already trimmed by the caller, together with the track being
         * confirmed.
         */
        void verifySms(String code, T track);

        void resendSms(T track);

        /**
         * The step observes this for every new send result, including resends.
         */
        ValueLiveData<SmsSendResult> getResultLiveData();
    }
}
