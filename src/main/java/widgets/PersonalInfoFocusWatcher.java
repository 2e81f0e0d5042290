/*
 * After each edit of a PersonalInfoView, calls its p with false. The before and on change hooks
 * are empty.
 */
package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.PersonalInfoView;

public final class PersonalInfoFocusWatcher implements TextWatcher {
    public final PersonalInfoView view;

    public PersonalInfoFocusWatcher(PersonalInfoView personalInfoView) {
        this.view = personalInfoView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = PersonalInfoView.u;
        // The argument false is passed on every edit, whatever the new text is.
        this.view.p(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
