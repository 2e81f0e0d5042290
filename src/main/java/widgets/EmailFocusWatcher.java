/*
 * Revalidates an EmailView after every edit by calling validate(false), the same flag the card
 * number watcher uses while typing.
 */
package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.EmailView;

public final class EmailFocusWatcher implements TextWatcher {
    public final EmailView view;

    public EmailFocusWatcher(EmailView emailView) {
        this.view = emailView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the static EmailView.DEFAULT_VALUE; the value is not used.
        int i = EmailView.DEFAULT_VALUE;
        // Runs on every change, including text set by code, since TextWatcher fires for both.
        this.view.validate(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
