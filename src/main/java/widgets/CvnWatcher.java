package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import app.cards.form.CardInputEvent;
import com.yandex.payment.sdk.ui.view.CvnView;

/**
 * Reports CVN text changes to the view's listener.
 */
public final class CvnWatcher implements TextWatcher {
    public final CvnView view;

    public CvnWatcher(CvnView cvnView) {
        this.view = cvnView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CvnView cvnView = this.view;
        // A text change event with code 3 is sent, and then the view validates without showing an error.
        cvnView.eventListener.invoke(new CardInputEvent.TextChangeEvent(3));
        cvnView.validate(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
