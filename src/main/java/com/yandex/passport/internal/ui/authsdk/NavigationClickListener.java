/*
 * Dispatches View clicks by the type fixed at construction, and each type treats target as a
 * different object. Type 0 asks an AuthSdkFragment's presenter to change account, type 6 handles a
 * ResendButtonController press, type 7 brings a WebViewActivity out of its error state and reloads
 * the page, and type 9 retries through an SbpChallengerActivity's view model. Every other type
 * casts target to a Kotlin Function0 and runs it. The listener holds no state of its own and only
 * reads and writes fields of its target, so a mismatched type and target fails at the cast.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;
import android.webkit.WebView;

import com.yandex.passport.internal.ui.util.ResendButtonController;
import com.yandex.passport.internal.ui.webview.AuthWebViewClient;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.WebViewController;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AuthSdkFragment fragment = (AuthSdkFragment) target;
                int marker = AuthSdkFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                (fragment.viewModel).onChangeAccount(true);
                return;
            }
            case 6: {
                ResendButtonController actionTimer = (ResendButtonController) target;
                Intrinsics.checkNotNullParameter(actionTimer, "this$0");
                // The flag is set and the countdown is cancelled on every press, whether or not
                // the resend fires afterwards.
                actionTimer.clicked = true;
                actionTimer.cancel();
                // The action runs once the deadline has come, as the countdown then makes the
                // button clickable; an early click just cancels the timer.
                if (actionTimer.deadline <= System.currentTimeMillis()) {
                    actionTimer.onResend.invoke();
                    return;
                }
                return;
            }
            case 7: {
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int marker = WebViewActivity.MARKER;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                AuthWebViewClient webViewClient = webViewActivity.webViewClient;
                if (webViewClient != null) {
                    // The code checks webViewClient, viewController and webView only as each is
                    // reached, so a missing webView throws after this flag and the views below
                    // have already been changed.
                    webViewClient.errorShown = false;
                    WebViewController viewController = webViewActivity.viewController;
                    if (viewController != null) {
                        viewController.errorLayout.hide();
                        // 0 is View.VISIBLE and 8 is View.GONE. In fullscreen the back button and
                        // the progress view are hidden; otherwise both are shown. The back button
                        // may be absent, so it is null-checked, while the progress view is not.
                        viewController.container.setVisibility(0);
                        if (viewController.fullscreen) {
                            View backButton = viewController.backButton;
                            if (backButton != null) {
                                backButton.setVisibility(8);
                            }
                            viewController.progressView.setVisibility(8);
                        } else {
                            View backButton = viewController.backButton;
                            if (backButton != null) {
                                backButton.setVisibility(0);
                            }
                            viewController.progressView.setVisibility(0);
                        }
                        WebView webView = webViewActivity.webView;
                        if (webView != null) {
                            // The current page is reloaded only after the error layout is hidden
                            // and the container is visible again.
                            webView.reload();
                            return;
                        } else {
                            // The Kotlin helper throws UninitializedPropertyAccessException naming
                            // the unset field, so the throw after it never executes; the other two
                            // else branches work the same way.
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewController");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webViewClient");
                    throw null;
                }
            }
            case 9: {
                SbpChallengerActivity sbpChallengerActivity = (SbpChallengerActivity) target;
                int marker = SbpChallengerActivity.MARKER;
                Intrinsics.checkNotNullParameter(sbpChallengerActivity, "this$0");
                sbpChallengerActivity.getViewModel().retry();
                return;
            }
            default: {
                // Any type other than 0, 6, 7 and 9 lands here, unlisted values included, so
                // target must be a Function0 or the cast throws ClassCastException; whatever
                // invoke returns is discarded.
                Function0 action = (Function0) target;
                int marker = ProgressResultView.MARKER;
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
        }
    }
}
