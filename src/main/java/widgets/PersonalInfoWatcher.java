/*
 * Calls the PersonalInfoView's function t after every edit, ignoring the edited text. The before
 * and on change hooks are empty.
 */
package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.PersonalInfoView;

public final class PersonalInfoWatcher implements TextWatcher {
    public final PersonalInfoView view;

    public PersonalInfoWatcher(PersonalInfoView personalInfoView) {
        this.view = personalInfoView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs on each change, including ones set by code rather than typed.
        this.view.t.invoke();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
