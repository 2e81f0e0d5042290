/*
 * Handles three unrelated clicks in one listener, choosing the action from the integer type given
 * at construction. Type 5 sends a back press to a WebViewActivity, type 6 cancels through the
 * SbpChallengerActivity view model, and any other type runs the target as a no-argument function.
 * The target must have the class its type expects, or the cast in onClick throws
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.view.View;

import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;
import com.yandex.payment.sdk.ui.view.HeaderView;

import kotlin.jvm.functions.Function0;

import ii.l_2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick and therefore the class target is cast to.
     */
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        String login = null;
        Object target = this.target;
        switch (type) {
            case 5:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int activityInitMarker = WebViewActivity.INIT_MARKER;
                l_2.f("this$0", webViewActivity);
                webViewActivity.onBackPressed();
                return;
            case 6:
                SbpChallengerActivity sbpChallengerActivity = (SbpChallengerActivity) target;
                int challengerInitMarker = SbpChallengerActivity.INIT_MARKER;
                l_2.f("this$0", sbpChallengerActivity);
                sbpChallengerActivity.getViewModel().onCancelClicked();
                return;
            // Every type other than 5 or 6, for example 0, treats target as the header action
            // callback.
            default:
                Function0 onActionButtonClick = (Function0) target;
                int headerInitMarker = HeaderView.INIT_MARKER;
                l_2.f("$onActionButtonClick", onActionButtonClick);
                onActionButtonClick.invoke();
                return;
        }
    }
}
