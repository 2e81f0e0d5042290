/*
 * Same as PersonalInfoWatcher: after every edit it invokes the view's t with no arguments. The
 * other two hooks are empty.
 */
package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.PersonalInfoView;

public final class PersonalInfoWatcherAlt implements TextWatcher {
    public final PersonalInfoView view;

    public PersonalInfoWatcherAlt(PersonalInfoView personalInfoView) {
        this.view = personalInfoView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The editable is not read, so t runs on every change, whatever the text.
        this.view.t.invoke();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
