/*
 * Declares the payment operations the app calls: loading cards and bank lists, starting a binding
 * from a PaymentToken, launching the bind activity and attaching an SbpFlow listener. Results come
 * back asynchronously through Callback objects that carry either a value or a PaymentError.
 */
package app.payments;

import app.card.bind.CardBindingPresenter;

import app.payment2.RedirectUriListener;

import com.yandex.payment.sdk.ui.bind.BindGooglePayActivity$BindCallback;

import ixvolia.Callback;

import payment.kit.PaymentToken;
import payment.kit.BoundCard;
import payment.kit.DeepLinkTarget;
import payment.kit.IconBinder;
import payment.kit.OrderDetails;
import payment.kit.PaymentError;
import payment.kit.PaymentInfo;
import payment.kit.PaymentOption;
import payment.kit.PollingResult;
import payment.kit.PaymentResult;
import bindings.PaymentState;

import payment.sbp.SbpFlow;

import java.util.ArrayList;
import java.util.List;

public interface PaymentApi {

    /**
     * Handle delivered by startBinding; through it the caller reads state and history, cancels,
     * and calls startPayment, whose outcome arrives as a PollingResult or a PaymentError.
     */
    public interface AuthResult {
        boolean checkOption(PaymentOption option);

        PaymentState getState();

        ArrayList getHistory();

        void cancel();

        void setRedirectUriListener(RedirectUriListener listener);

        void startPayment(PaymentInfo paymentInfo, String value, Callback<PollingResult, PaymentError> callback);
    }

    /**
     * Starts binding a card; the bound card or the error reaches the completion.
     */
    public interface Presenter {
        void bindCard(Callback<BoundCard, PaymentError> completion);
    }

    public interface CardsCallback {
        void onCardsLoaded(Callback<BoundCard, PaymentError> callback);
    }

    public interface GooglePayLauncher {
        void launch(IconBinder iconBinder, BindGooglePayActivity$BindCallback bindCallback);
    }

    CardBindingPresenter getSettings();

    GooglePayLauncher getGooglePayLauncher();

    /**
     * Delivers URI deep-link targets, unlike the two bank-list methods below, which deliver plain
     * DeepLinkTarget lists.
     */
    void loadCards(Callback<List<DeepLinkTarget.UriTarget>, PaymentError> callback);

    PaymentResult<List<PaymentInfo>> getCardsFlow();

    void setCallback(SbpFlow.Listener listener);

    /**
     * On success the callback receives the AuthResult used for later payment steps.
     */
    void startBinding(PaymentToken params, OrderDetails imageBinder, boolean flag, Callback<AuthResult, PaymentError> callback);

    /**
     * Same callback shape as getInstalledBankList, so one handler can serve both lists.
     */
    void getOtherBankList(Callback<List<DeepLinkTarget>, PaymentError> callback);

    void getInstalledBankList(Callback<List<DeepLinkTarget>, PaymentError> callback);
}
