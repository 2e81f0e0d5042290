/*
 * The host assigns the public callbacks field; Callbacks has one method for a finished payment's
 * result and one for a cancellation, and REQUEST_CODE is the constant zero.
 */
package payment;

import androidx.fragment.app.Fragment;

/**
 * A payment's screen that hands the payment's end to its host: its result once it is finished, or
 * that it was cancelled (ui/base/PaymentDispatchingObserver kind 1 follows its PaymentState.Status).
 */
public final class PaymentFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    public Callbacks callbacks;

    public interface Callbacks {
        void onResult(Object result);

        void onCancel();
    }
}
