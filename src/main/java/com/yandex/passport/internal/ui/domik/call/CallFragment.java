/*
 * Call-confirmation step of registration. setupView wires the code field, the Next button and the
 * use-SMS button, and starts an SmsResendTimer whose tick callback writes its text onto that
 * button and keeps it disabled while the countdown runs. A click on the button goes through
 * ScreensClickHandler type 0, which fires the timer's finish action (useSms) only once the
 * interval has passed. Pressing Next sends the entered code and the current track to the view
 * model's smsCodeInteraction.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import kotlin.Unit;

/**
 * Registration step where the phone is confirmed by a call: the code told in the call is entered
 * here. Once the countdown has run out, the code can be asked for by SMS instead.
 */
public final class CallFragment extends BaseDomikFragment<CallZentavioController, RegTrack> {
    public static final String TAG = CallFragment.class.getCanonicalName();
    public ConfirmationCodeInput codeInput;
    public Button buttonUseSms;
    public SmsResendTimer menuUseSmsWrapper;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        // The component argument is not used; the view model comes from the step's own component.
        return getZentavioComponent().newCallConfirmViewModel();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_sms, parent, false);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        codeInput = view.findViewById(R.id.edit_code);
        buttonUseSms = view.findViewById(R.id.button_resend);
        Object sent = requireArguments().getParcelable(RegRouter.KEY_PHONE_CONFIRMATION_RESULT);
        // The code length is set only when the arguments hold a CodeSent result; otherwise the
        // input keeps its own default length.
        if (sent instanceof SmsSendResult.CodeSent) {
            codeInput.setCodeLength(((SmsSendResult.CodeSent) sent).codeLength);
        }
        codeInput.setListener(new ConfirmationCodeListener(this));
        buttonNext.setOnClickListener(v -> proceed());
        // Type 0 tells the shared click handler to treat this fragment as the call step.
        buttonUseSms.setOnClickListener(new ScreensClickHandler(0, this));
        // The countdown starts at the moment the view is set up, so a recreated view starts it
        // over.
        menuUseSmsWrapper = new SmsResendTimer(requireContext(), (text, ticking) -> {
            buttonUseSms.setText(text);
            buttonUseSms.setEnabled(!ticking);
            return Unit.INSTANCE;
        }, SystemClock.elapsedRealtime(), () -> {
            UseSmsCoroutineKt.useSms(viewModel, currentTrack);
            return Unit.INSTANCE;
        });
    }

    public void proceed() {
        submitCode();
    }

    public void submitCode() {
        // The code is read from the input at the moment of the call, not kept in a field.
        viewModel.smsCodeInteraction.verify(currentTrack, codeInput.getCode(), false);
    }

    /**
     * The code being typed again hides the error of the last one.
     */
    public void clearCodeInput() {
        hideErrors();
    }

    @Override
    public boolean isFieldErrorSupported(String errorCode) {
        // A case-sensitive prefix test: only codes beginning with "code" count as field errors,
        // and a null code would throw.
        return errorCode.startsWith("code");
    }
}
