/*
 * Base type for the activity's step fragments; it adds no behaviour beyond the MARKER constant.
 */
package paymentscreens;

import androidx.fragment.app.Fragment;

/**
 * A step of the payment activity's flow; its back button returns through the activity's
 * onBackClick.
 */
public abstract class PaymentStepFragment extends Fragment {
    public static final int MARKER = 0;
}
