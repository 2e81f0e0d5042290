package com.yandex.passport.internal.ui.domik.common;

import android.os.Bundle;
import android.os.SystemClock;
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
import com.yandex.passport.internal.ui.domik.call.SmsResendTimer;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import kotlin.Unit;

/**
 * A step that asks for the code sent by SMS; it can ask for the code again once the resend
 * countdown has run out. The step's view model checks and resends the code.
 */
public abstract class BaseSmsFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseDomikFragment<V, T> {
    public static final int REQUEST_CODE = 100;
    public ConfirmationCodeInput codeInput;
    public Button buttonResend;
    public SmsResendTimer resendTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_sms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeInput = view.findViewById(R.id.edit_code);
        buttonResend = view.findViewById(R.id.button_resend);
        buttonNext.setOnClickListener(v -> getInteraction().verifySms(codeInput.getText().toString().trim(), currentTrack));
        buttonResend.setOnClickListener(v -> resendSms());
        startResendTimer();
        Object sent = requireArguments().getParcelable(RegRouter.KEY_PHONE_CONFIRMATION_RESULT);
        if (sent instanceof SmsSendResult.CodeSent) {
            codeInput.setCodeLength(((SmsSendResult.CodeSent) sent).codeLength);
        }
        getInteraction().getResultLiveData().observe(getViewLifecycleOwner(), this::onCodeSent);
    }

    /**
     * A new code was sent: its length applies to the input, and the resend countdown starts over.
     */
    public final void onCodeSent(SmsSendResult result) {
        if (result instanceof SmsSendResult.CodeSent) {
            codeInput.setCodeLength(((SmsSendResult.CodeSent) result).codeLength);
            startResendTimer();
        }
    }

    /**
     * The resend button stays off while the countdown runs and shows the seconds left.
     */
    public final void startResendTimer() {
        resendTimer = new SmsResendTimer(requireContext(), (text, ticking) -> {
            buttonResend.setText(text);
            buttonResend.setEnabled(!ticking);
            return Unit.INSTANCE;
        }, SystemClock.elapsedRealtime(), () -> Unit.INSTANCE);
    }

    public void resendSms() {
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
        void verifySms(String code, T track);

        void resendSms(T track);

        ValueLiveData<SmsSendResult> getResultLiveData();
    }
}
