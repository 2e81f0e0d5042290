/*
 * Routes a view click to one of two screen actions picked by the type given at construction. Type
 * 8 runs the retry action held by a SlothUiController, and type 10 sends a back click to the
 * PaymentActivity that hosts a PaymentStepFragment. Each case casts target without checking, so a
 * mismatched type and target throw ClassCastException on click. Any other type makes the click do
 * nothing.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.webview.AuthWebViewClient;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.WebViewController;
import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import paymentscreens.PaymentStepFragment;
import paymentui.PaymentActivity;

// The other screens' types of the shared authsdk NavigationClickListener (8, 10; the wizard's 1 to 3
// are in domik/ZentavioNavigationClickListener, the mail login's 4 and 5 in social/gimap/GimapNavigationClickListener).
public final class ScreensNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type and target are fixed for the listener's life, and the pair must match, for example 8
     * with a SlothUiController or 10 with a PaymentStepFragment.
     */
    public ScreensNavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 8: {
                SlothUiController webViewUi = (SlothUiController) target;
                String tag = SlothUiController.TAG;
                Intrinsics.checkNotNullParameter(webViewUi, "this$0");
                Function0<Unit> retryAction = webViewUi.retryAction;
                // With no retry action set, the click does nothing.
                if (retryAction != null) {
                    retryAction.invoke();
                    return;
                }
                return;
            }
            case 10: {
                Fragment fragment = (PaymentStepFragment) target;
                int marker = PaymentStepFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PaymentActivity) fragment.requireActivity()).onBackClick();
                return;
            }
        }
    }
}
