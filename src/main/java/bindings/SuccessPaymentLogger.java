/*
 * Success step of runCheckPolling: it sends a success_payment analytics event and returns the
 * PaymentResult unchanged. It sits in map before flatMapError, on the success path of the chain.
 */
package bindings;

public final class SuccessPaymentLogger extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final SuccessPaymentLogger INSTANCE = new SuccessPaymentLogger();

    public SuccessPaymentLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentResult paymentResult = (PaymentResult) obj;
        ii.l_2.f("result", paymentResult);
        AnalyticsEvents.EventFactory.createSimpleEvent("success_payment").send();
        return obj;
    }
}
