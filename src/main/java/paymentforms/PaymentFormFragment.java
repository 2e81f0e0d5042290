/*
 * Base for form screens whose view model type must implement FormModel, so the action button can
 * call onActionClick on whatever getViewModel returns.
 */
package paymentforms;

import androidx.fragment.app.Fragment;

/**
 * A payment form screen: the host's action button goes to the form's view model.
 */
public abstract class PaymentFormFragment<VM extends PaymentFormFragment.FormModel> extends Fragment {
    public static final int MARKER = 0;

    public abstract VM getViewModel();

    /** The form's view model as the action button reaches it. */
    public interface FormModel {
        void onActionClick();
    }
}
