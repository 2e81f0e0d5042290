/*
 * On every edit of the CVN field, reports a text-change event tagged 3 through g and then calls b
 * with false. It does no filtering, formatting or duplicate check, so programmatic text changes
 * also produce events.
 */
package payform.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.card.CvnInput;

import app.cards.form.CardInputEvent;

public final class CvnTextWatcher implements TextWatcher {
    public final CvnInput input;

    public CvnTextWatcher(CvnInput cvnInput) {
        this.input = cvnInput;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.input.g.invoke(new CardInputEvent.TextChangeEvent(3));
        this.input.b(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
