package app.webview;

import android.view.View;

import com.yandex.payment.sdk.ui.view.HeaderView;

import kotlin.jvm.functions.Function0;
import ii.Intrinsics;

/**
 * Like ViewClickDispatcher, id selects the branch and target must match it; any id but 0 expects
 * a Function0 (the account and payment screens' branches are in ScreenActionClickListener).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ActionClickListener(int id, Object target) {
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
                webViewPresenter.state = webViewPresenter.state.cancel();
                return;
            // target here is the callback itself, not a fragment.
            default:
                Function0 onBackButtonClick = (Function0) target;
                int headerInit = HeaderView.r;
                Intrinsics.f("$onBackButtonClick", onBackButtonClick);
                onBackButtonClick.invoke();
                return;
        }
    }
}
