/*
 * Runnable that calls refreshMethods on the view model; RemoveMethodCallback posts it with a delay
 * after a removal.
 */
package payment.select;

public final class RefreshRunnable implements Runnable {
    public final PaymentSelectViewModel this$0;

    public RefreshRunnable(PaymentSelectViewModel paymentSelectViewModel) {
        this.this$0 = paymentSelectViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.refreshMethods();
    }
}
