/*
 * One click listener class serves several screens. The id given at construction picks a branch,
 * and target must be the type that branch casts it to, or the cast throws ClassCastException.
 * Depending on the branch, a click retries a page load, runs a menu action, opens system settings
 * or runs an action row's callback.
 */
package app.webview;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yandex.passport.internal.ui.webview.WebViewActivity;

import actions.ActionListAdapter;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import menu.MenuHelper;
import kotlin.Unit;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ViewClickDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                WebViewPresenter webViewPresenter = (WebViewPresenter) target;
                Intrinsics.f("this$0", webViewPresenter);
                // Id 0 is the error view's retry button; the presenter's state becomes whatever
                // its retry transition returns.
                webViewPresenter.state = webViewPresenter.state.retry();
                return;
            case 3:
                MenuHelper menuHelper = (MenuHelper) target;
                Intrinsics.f("this$0", menuHelper);
                ((Function0) menuHelper.action).invoke();
                return;
            case 4:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int activityInit = WebViewActivity.INIT_MARKER;
                Intrinsics.f("this$0", webViewActivity);
                Intent intent = new Intent("android.settings.SETTINGS");
                // Opens the device's general settings screen, with no options bundle.
                ContextCompat.startActivity(webViewActivity, intent, null);
                return;
            // Any id but 0, 3 and 4 lands here, so target must then be an ActionViewHolder (the
            // password and identifier screens' branches are in ZentavioClickDispatcher).
            default:
                ActionListAdapter.ActionViewHolder actionViewHolder = (ActionListAdapter.ActionViewHolder) target;
                int holderInit = ActionListAdapter.ActionViewHolder.classInit;
                Intrinsics.f("this$0", actionViewHolder);
                Function0<Unit> onClick = actionViewHolder.onClick;
                // A row with no callback ignores the click.
                if (onClick != null) {
                    onClick.invoke();
                }
                return;
        }
    }
}
