/*
 * Drives one skip control from two places: createMenu and onItemSelected handle the options-menu
 * entry, bindView wires the layout's button. isEnabled is read at each create or bind, not
 * observed afterwards.
 */
package menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.yandex.passport.R;

import app.webview.ViewClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The skip entry of a lite-registration step, in the options menu and as the layout's skip button:
 * offered while isEnabled holds; the menu entry reports the skip, then both run the action.
 */
public final class MenuHelper {
    public final Function0<Unit> action;
    public final Function0<Boolean> isEnabled;
    public final Function0<Unit> onSkip;

    public MenuHelper(Function0<Unit> action, Function0<Boolean> isEnabled, Function0<Unit> onSkip) {
        this.action = action;
        this.isEnabled = isEnabled;
        this.onSkip = onSkip;
    }

    public final void createMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.passport_social_reg, menu);
        // Visibility is fixed when the menu is created; a later change of isEnabled shows only
        // once the menu is recreated.
        menu.findItem(R.id.action_skip).setVisible(isEnabled.invoke());
    }

    public final boolean onItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_skip) {
            // Any item other than the skip entry returns false and runs neither callback.
            return false;
        }
        onSkip.invoke();
        action.invoke();
        return true;
    }

    public final void bindView(View view) {
        View skipButton = view.findViewById(R.id.button_skip);
        // A layout without a button_skip view is left untouched, with no error.
        if (skipButton != null) {
            skipButton.setOnClickListener(new ViewClickDispatcher(3, this));
            skipButton.setVisibility(isEnabled.invoke() ? View.VISIBLE : View.GONE);
        }
    }
}
