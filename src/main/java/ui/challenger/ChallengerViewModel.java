/*
 * Holds the state of a payment challenge screen where the user enters a code to verify.
 * verifySbpToken reads the current challenge, marks actions as Processing, and sends the code with
 * the challenge id, amount id and type to the payment service. resultCallback turns the answer
 * into messages or a verification status. The screen observes actions, messages, uiState,
 * challenge and verificationResult, and cancel, retry and resetState only push values into these.
 */
package ui.challenger;

import androidx.fragment.app.o_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u_2;

import app.payments.PaymentApi;

import viewmodel.BaseViewModel;

import ixvolia.Callback;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;
import com.yango.eats.R;

import kotlin.jvm.functions.Function1;

import ii.Intrinsics;

import bindings.ChallengeType;
import bindings.GuessResult;
import bindings.TokenData;
import challenger.VerifyCallback;

import payment.kit.ChallengeInfo;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;

import app.card.bind.CardBindingPresenter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import sbpstate.ChallengerState;

public final class ChallengerViewModel extends BaseViewModel {
    /**
     * Starts at Idle and is set to Processing while a code is being checked; either callback sets
     * it back to Idle.
     */
    public final u_2<ChallengerState> actions = new u_2<>(ChallengerState.Idle.INSTANCE);
    /**
     * The amount and challenge being answered; verifySbpToken does nothing while this holds no
     * value.
     */
    public final MutableLiveData<Pair<PaymentInfo.AmountInfo, ChallengeInfo>> challenge;
    public final MutableLiveData<Pair<ChallengerInputView.InputType, Function1>> inputHandlers;
    /**
     * One-off events for the screen: text hints, errors, wrong code and cancel.
     */
    public final u_2<Message> messages;
    public final PaymentApi paymentApi;
    public final VerifyCallback resultCallback;
    public final MutableLiveData<UiState> uiState;
    /**
     * Receives Correct or Incorrect when a check ends without the wrong-code message.
     */
    public final u_2<ChallengeInfo.Status> verificationResult;

    public ChallengerViewModel(PaymentApi paymentApi) {
        Intrinsics.f("paymentApi", paymentApi);
        this.paymentApi = paymentApi;
        this.messages = new u_2<>();
        this.uiState = new MutableLiveData<>(UiState.Idle.INSTANCE);
        this.challenge = new MutableLiveData<>();
        this.inputHandlers = new MutableLiveData<>();
        this.verificationResult = new u_2<>();
        // One callback serves every verifyCode call, and both branches first return actions to
        // Idle.
        this.resultCallback = new VerifyCallback() {
            @Override
            public final void onError(PaymentError paymentError) {
                PaymentError paymentError2 = paymentError;
                Intrinsics.f("error", paymentError2);
                ChallengerViewModel challengerViewModel = ChallengerViewModel.this;
                challengerViewModel.actions.l(ChallengerState.Idle.INSTANCE);
                // When the switch value is 3 the wait-for-internet text is shown, otherwise the
                // try-again text. An ErrorMessage with the error follows in both cases, so each
                // failure sends two messages.
                switch (s.g_2.b(paymentError2.kind)) {
                    case 3:
                        challengerViewModel.messages.l(ChallengerViewModel.Message.TextMessage.WaitInternet.INSTANCE);
                        break;
                    default:
                        challengerViewModel.messages.l(ChallengerViewModel.Message.TextMessage.TryAgain.INSTANCE);
                        break;
                }
                challengerViewModel.messages.l(new ChallengerViewModel.Message.ErrorMessage(paymentError2));
            }

            @Override
            public final void onSuccess(TokenData verifyResult) {
                GuessResult verifyResult2 = (GuessResult) verifyResult;
                Intrinsics.f("value", verifyResult2);
                ChallengeInfo.Status incorrect = ChallengeInfo.Status.Incorrect;
                ChallengeInfo.Status correct = ChallengeInfo.Status.Correct;
                // The guess's confidence field is used as the number of attempts left.
                int attemptsLeft = verifyResult2.confidence;
                ChallengerViewModel challengerViewModel = ChallengerViewModel.this;
                challengerViewModel.actions.l(ChallengerState.Idle.INSTANCE);
                int status = verifyResult2.guessStatus;
                // With no attempts left, the status must be 1 or 2: 0 throws, and any other value
                // throws NoWhenBranchMatchedException. Status 2 means Incorrect here, which sends
                // WrongCode and publishes no result.
                if (attemptsLeft == 0) {
                    o_2.c("<this>", status);
                    if (status == 0) {
                        throw null;
                    }
                    int index = status - 1;
                    ChallengeInfo.Status checkedStatus;
                    if (index != 0) {
                        if (index != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        checkedStatus = incorrect;
                    } else {
                        checkedStatus = correct;
                    }
                    if (checkedStatus != correct) {
                        challengerViewModel.messages.l(ChallengerViewModel.Message.WrongCode.INSTANCE);
                        return;
                    }
                }
                challengerViewModel.getClass();
                u_2<ChallengeInfo.Status> result = challengerViewModel.verificationResult;
                o_2.c("<this>", status);
                // The same mapping again: status 1 publishes Correct and status 2 publishes
                // Incorrect. Example: one attempt left with status 2 publishes Incorrect, while
                // zero attempts with status 2 already ended above with WrongCode.
                if (status == 0) {
                    throw null;
                }
                // The incorrect local is reused; for status 1 it is overwritten with Correct
                // before being published.
                if (--status != 0) {
                    if (status != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    incorrect = correct;
                }
                result.l(incorrect);
            }
        };
    }

    public final void verifySbpToken(String str) {
        Pair<PaymentInfo.AmountInfo, ChallengeInfo> pair = this.challenge.getValue();
        if (pair != null) {
            CardBindingPresenter service = this.paymentApi.getSettings();
            String str2 = pair.getFirst().id;
            // A missing amount id is sent as an empty string.
            String str3 = str2 == null ? "" : str2;
            ChallengeInfo challengeInfo = pair.getSecond();
            String str4 = challengeInfo.challengeId;
            ChallengeInfo.Type type = challengeInfo.type;
            Intrinsics.f("<this>", type);
            int ordinal = type.ordinal();
            ChallengeType challengeType;
            // Challenge type ordinal 0 is sent as randomAmount and 1 as smsChallenge; any other
            // ordinal throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                challengeType = ChallengeType.smsChallenge;
            } else {
                challengeType = ChallengeType.randomAmount;
            }
            // Processing is set before the request starts and stays until a callback resets it to
            // Idle.
            this.actions.k(ChallengerState.Processing.INSTANCE);
            service.verifyCode(str3, str4, str, challengeType, this.resultCallback);
        }
    }

    // Leaves the challenge: the screen finishes as cancelled.
    public final void cancel() {
        this.messages.l(Message.Cancelled.INSTANCE);
    }

    // The exit panel's confirm button.
    public final void onCancelClicked() {
        cancel();
    }

    // Starts the same challenge over: the input shows it afresh, with nothing in progress.
    public final void retry() {
        this.actions.k(ChallengerState.Idle.INSTANCE);
        // Setting the current value again still notifies the observers of challenge, even though
        // the value has not changed.
        this.challenge.setValue(this.challenge.getValue());
    }

    // The screen has shown a verification result; back to waiting for input.
    public final void resetState() {
        this.uiState.setValue(UiState.Idle.INSTANCE);
    }

    public interface Message {

        /**
         * Carries the failure itself and is sent after the text hint in onError.
         */
        public static final class ErrorMessage implements Message {
            public final PaymentError error;

            public ErrorMessage(PaymentError paymentError) {
                Intrinsics.f("error", paymentError);
                this.error = paymentError;
            }
        }

        public static final class Finished implements Message {
            public static final Finished INSTANCE = new Finished();
        }

        /**
         * Messages that carry only a string resource id for the screen to show.
         */
        public static abstract class TextMessage implements Message {
            public final int textRes;

            public TextMessage(int textRes) {
                this.textRes = textRes;
            }

            public static final class TryAgain extends TextMessage {
                public static final TryAgain INSTANCE = new TryAgain();

                public TryAgain() {
                    super(R.string.paymentsdk_challenger_try_again);
                }
            }

            public static final class WaitInternet extends TextMessage {
                public static final WaitInternet INSTANCE = new WaitInternet();

                public WaitInternet() {
                    super(R.string.paymentsdk_challenger_wait_internet);
                }
            }

            public static final class WrongAmount extends TextMessage {
                public static final WrongAmount INSTANCE = new WrongAmount();

                public WrongAmount() {
                    super(R.string.paymentsdk_challenger_wrong_amount);
                }
            }

            public static final class WrongSms extends TextMessage {
                public static final WrongSms INSTANCE = new WrongSms();

                public WrongSms() {
                    super(R.string.paymentsdk_challenger_wrong_sms);
                }
            }
        }

        /**
         * Sent instead of a verification result when no attempts are left and the code was wrong.
         */
        public static final class WrongCode implements Message {
            public static final WrongCode INSTANCE = new WrongCode();
        }

        public static final class Cancelled implements Message {
            public static final Cancelled INSTANCE = new Cancelled();
        }
    }

    /**
     * Only Idle is declared; the constructor and resetState set it.
     */
    public interface UiState {

        public static final class Idle implements UiState {
            public static final Idle INSTANCE = new Idle();
        }
    }
}
