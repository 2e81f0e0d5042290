/*
 * Card-binding view model that passes the payment to a callback supplied by the caller instead of
 * calling an API itself.
 */
package bindcard;

import bindings.BindCardRequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ixvolia.PaymentMappers;

import payment.kit.PaymentAction;
import payment.kit.PaymentInfo;
import payment.RawCardInfo;

import kotlin.Unit;

import util.CardUtils;

public final class CustomPaymentViewModel extends PaymentViewModel {
    public final Function1<PaymentAction, Unit> action;

    @SuppressWarnings("unchecked")
    public CustomPaymentViewModel(Function1<? super PaymentAction, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "action");
        this.action = (Function1<PaymentAction, Unit>) function1;
    }

    @Override
    public final void startPayment(BindCardRequest bindCardRequest) {
        // Only Loading and Clear are sent here; nothing in this class moves the state further.
        this.states.k(PaymentViewModel.PaymentStatus.Loading.INSTANCE);
        this.actions.k(PaymentViewModel.Action.Clear.INSTANCE);
        // Raw request fields are wrapped in RawCardInfo, turned into card info by CardUtils, then
        // mapped to a PaymentInfo.
        PaymentInfo paymentInfo = PaymentMappers.toPaymentMethod(CardUtils.createNewCardInfo(new RawCardInfo(bindCardRequest.cardNumber, bindCardRequest.expirationMonth, bindCardRequest.expirationYear, bindCardRequest.cvn, true, 0)));
        // The original request travels with the mapped info inside StartPayment.
        this.action.invoke(new PaymentAction.StartPayment(paymentInfo, bindCardRequest));
    }
}
