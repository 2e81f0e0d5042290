/*
 * Holds the view references passed to its constructor and does no inflation or lookup itself.
 * getRoot returns root, and all references are final, so a binding always refers to the same
 * views. The constructor takes its arguments in the same order as the fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.payment.sdk.ui.view.card.CardNumberInput;
import com.yandex.payment.sdk.ui.view.card.CvnInput;
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;

/**
 * The views of the card entry form: the number, expiration date and CVN inputs, the spacers
 * between them, the scanner button and the error text.
 */
public final class CardFormBinding implements ViewBinding {
    public final View root;
    public final CardNumberInput cardNumberInput;
    public final ExpirationDateInput expirationDateInput;
    public final CvnInput cvnInput;
    /**
     * Typed as a plain View, so any kind of view can serve as the scanner button.
     */
    public final View cardScanner;
    /**
     * This spacer and the next are plain Views placed between the inputs.
     */
    public final View cardNumberToExpirationDateSpace;
    public final View expirationDateToCvnSpace;
    /**
     * A TextView, so the form's error message can be set as text.
     */
    public final TextView errorText;

    public CardFormBinding(View root, CardNumberInput cardNumberInput, ExpirationDateInput expirationDateInput, CvnInput cvnInput, View cardScanner, View cardNumberToExpirationDateSpace, View expirationDateToCvnSpace, TextView errorText) {
        this.root = root;
        this.cardNumberInput = cardNumberInput;
        this.expirationDateInput = expirationDateInput;
        this.cvnInput = cvnInput;
        this.cardScanner = cardScanner;
        this.cardNumberToExpirationDateSpace = cardNumberToExpirationDateSpace;
        this.expirationDateToCvnSpace = expirationDateToCvnSpace;
        this.errorText = errorText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
