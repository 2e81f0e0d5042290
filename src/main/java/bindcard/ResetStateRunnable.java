/*
 * Delayed task that sets the Dismissed status on an ApiPaymentViewModel.
 */
package bindcard;

public final class ResetStateRunnable implements Runnable {
    public final ApiPaymentViewModel viewModel;

    public ResetStateRunnable(ApiPaymentViewModel apiPaymentViewModel) {
        this.viewModel = apiPaymentViewModel;
    }

    @Override
    public final void run() {
        // Runs on the scheduling Handler, 1500 ms after Success or Failure.
        this.viewModel.states.k(PaymentViewModel.PaymentStatus.Dismissed.INSTANCE);
    }
}
