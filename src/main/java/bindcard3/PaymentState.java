/*
 * Holds the card binding screen's state in three holders: screen (Idle, Loading, Success,
 * Failure), button (Disabled, Enabled, Hidden) and events (Clear, ShowUrl). The constructor picks
 * the starting state from the saved "ARG_VERIFY_CARD_ID" value. With a non-blank id it sets
 * Loading, hides the button and asks the payment service to confirm that card, sending the outcome
 * through CardErrorCallback. Otherwise it sets Idle with the button Disabled. A CVN listener on
 * the callback holder turns received URLs into ShowUrl events and clears events when no CVN is
 * needed.
 */
package bindcard3;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.card.bind.CardBindingPresenter;
import app.card.bind.CardBindingRouter;
import app.card.bind.DispatchErrorResult;
import app.card.bind.DispatchPaymentResult;
import app.payments.PaymentApi;
import app.payment2.CvnCallbackHolder;

import payment.kit.BoundCard;
import payment.kit.CvnListener;
import payment.kit.PaymentError;

import runtime.Intrinsics;

import kotlin.text.StringsKt;

public final class PaymentState extends ViewModel {

    public final PaymentApi paymentApi;

    public final u_2<ScreenState> screenState;
    public final u_2<ButtonState> buttonState;
    public final u_2<EventState> eventState;

    /**
     * States that carry no data are single shared instances, so they can be compared by identity;
     * only Failure, Success and ShowUrl hold a payload.
     */
    public static abstract class ButtonState {

        public static final class Disabled extends ButtonState {
            public static final Disabled instance = new Disabled();
        }

        public static final class Enabled extends ButtonState {
            public static final Enabled instance = new Enabled();
        }

        public static final class Hidden extends ButtonState {
            public static final Hidden instance = new Hidden();
        }
    }

    public static abstract class EventState {

        public static final class Clear extends EventState {
            public static final Clear instance = new Clear();
        }

        public static final class ShowUrl extends EventState {

            public final String url;

            public ShowUrl(String str) {
                this.url = str;
            }
        }
    }

    public static abstract class ScreenState {

        public static final class Failure extends ScreenState {

            public final PaymentError error;

            public Failure(PaymentError paymentError) {
                Intrinsics.f("error", paymentError);
                this.error = paymentError;
            }
        }

        public static final class Idle extends ScreenState {
            public static final Idle instance = new Idle();
        }

        public static final class Loading extends ScreenState {
            public static final Loading instance = new Loading();
        }

        public static final class Success extends ScreenState {

            public final BoundCard card;

            public Success(BoundCard boundCard) {
                Intrinsics.f("card", boundCard);
                this.card = boundCard;
            }
        }
    }

    public PaymentState(PaymentApi paymentApi, CvnCallbackHolder cvnCallbackHolder, SavedStateHandle savedStateHandle) {
        Intrinsics.f("paymentApi", paymentApi);
        Intrinsics.f("paymentCallbacksHolder", cvnCallbackHolder);
        Intrinsics.f("savedStateHandle", savedStateHandle);
        this.paymentApi = paymentApi;
        this.screenState = new u_2<>();
        this.buttonState = new u_2<>();
        this.eventState = new u_2<>();
        // The id is read from the saved state handle, which the factory seeds with the fragment's
        // default Bundle; if the key is absent the value is null.
        String str = (String) savedStateHandle.get("ARG_VERIFY_CARD_ID");
        // The listener is registered before any confirmation request starts, so a URL arriving
        // during confirmation reaches eventState. onCvnCancelled and onCvnCompleted do nothing
        // here, and screenState is left to the confirmation callback.
        cvnCallbackHolder.setDelegate(new CvnListener() {

            @Override
            public final void onCvnCancelled() {
            }

            @Override
            public final void onCvnCompleted() {
            }

            @Override
            public final void onCvnNotRequired() {
                PaymentState.this.eventState.k(EventState.Clear.instance);
            }

            @Override
            public final void onUrlReceived(Uri uri) {
                u_2<EventState> mutableLiveData = PaymentState.this.eventState;
                String url = uri.toString();
                Intrinsics.e("url.toString()", url);
                mutableLiveData.k(new EventState.ShowUrl(url));
            }
        }, false);
        // Verification starts only when a card id was passed in
        if (!(str == null || StringsKt.isBlank(str))) {
            this.screenState.k(ScreenState.Loading.instance);
            this.buttonState.k(ButtonState.Hidden.instance);
            CardBindingPresenter presenter = paymentApi.getSettings();
            Intrinsics.f("value", str);
            CardErrorCallback callback = new CardErrorCallback(this);
            // The chain runs confirmPayment on the router's service, then dispatches the result or
            // error through completion. completion wraps the presenter's resultHandler and the
            // CardErrorCallback, and the flow listener given to confirmPayment wraps the same
            // completion.
            CardBindingPresenter.UriResultCallback completion = new CardBindingPresenter.UriResultCallback(presenter.resultHandler, callback);
            CardBindingRouter router = presenter.router;
            CardBindingRouter.BindingFlowListener listener = new CardBindingRouter.BindingFlowListener(completion);
            router.service.confirmPayment(str, listener).then(new DispatchPaymentResult(completion)).catchError(new DispatchErrorResult(completion));
        } else {
            // Unlike the loading path, the button stays present but starts Disabled.
            this.screenState.k(ScreenState.Idle.instance);
            this.buttonState.k(ButtonState.Disabled.instance);
        }
    }
}
