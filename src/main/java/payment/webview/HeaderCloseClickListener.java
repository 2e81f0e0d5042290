/*
 * Click listener that runs a stored zero-argument action. actionType picks a branch, but both
 * branches invoke the same action once and return, so each click runs it exactly once.
 */
package payment.webview;

import android.view.View;

import com.yandex.payment.sdk.ui.view.HeaderView;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;

public final class HeaderCloseClickListener implements View.OnClickListener {
    public final int actionType;

    public final Function0 action;

    public HeaderCloseClickListener(int actionType, Function0 action) {
        this.actionType = actionType;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Function0 action = this.action;
        // Only 0 selects the first branch; any other value, negative included, falls to default.
        switch(actionType) {
            case 0:
            {
                Intrinsics.f("$action", action);
                action.invoke();
                return;
            }
            default:
            {
                int i = HeaderView.r;
                Intrinsics.f("$onCloseButtonClick", action);
                action.invoke();
                return;
            }
        }
    }
}
