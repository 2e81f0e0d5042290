/*
 * Reacts to LiveData changes for three screens chosen by type. For type 1, a Boolean hides or
 * shows an SMS fragment's next button and adjusts the scroll padding. For type 2, a payment button
 * state locks or unlocks the payment button. Any other type turns a link view model state into a
 * result callback. Each case casts target and value, so the observer must be registered on
 * LiveData of the matching value type, and the payment and link cases need their fragment's
 * callbacks set before the first value arrives.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;
import com.yandex.passport.legacy.LegacyDrawables;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import bindcard3.PaymentFragment;
import bindcard3.PaymentState;


import common.NullChecks;

import link.LinkFragment;
import link.LinkViewModel;

import payment.ui.ResultCallbacks;

import app.pelledex.ViewExtensionsKt;

import webview.WebViewEntry;

// The other screens' types of the shared AutoLoginStateObserver: 1 SMS fragment, 2 payment
// fragment, anything else link fragment.
public final class ScreensStateObserver implements Observer {
    /**
     * Only 1 and 2 pick their own screens; every other value falls to the link case, so an
     * unexpected type is cast to LinkFragment rather than ignored.
     */
    public final int type;
    public final Object target;

    public ScreensStateObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                BaseSmsFragment baseSmsFragment = (BaseSmsFragment) target;
                Boolean bool2 = (Boolean) value;
                int smsClassId = BaseSmsFragment.CLASS_ID;
                // The next button is hidden only in landscape while the flag is true; otherwise it
                // is shown and the scroll view gets the full bottom padding back.
                if (LegacyDrawables.isLandscape(baseSmsFragment.buttonNext) && bool2.booleanValue()) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    baseSmsFragment.buttonNext.setVisibility(8);
                    // Without the button the scroll view needs less bottom space, so the smaller
                    // padding resource is applied.
                    ViewExtensionsKt.updateBottomPadding(baseSmsFragment.scrollView, R.dimen.passport_zentavio_bottom_scrollable_padding_without_button);
                    return;
                } else {
                    baseSmsFragment.buttonNext.setVisibility(0);
                    ViewExtensionsKt.updateBottomPadding(baseSmsFragment.scrollView, R.dimen.passport_zentavio_bottom_scrollable_padding_full);
                    return;
                }
            case 2:
                PaymentFragment paymentFragment = (PaymentFragment) target;
                // The cast throws ClassCastException if the LiveData emits anything other than a
                // ButtonState.
                PaymentState.ButtonState buttonState = (PaymentState.ButtonState) value;
                int none = PaymentFragment.NONE;
                NullChecks.checkParameter("this$0", paymentFragment);
                // A null state throws here, before any callback is touched.
                NullChecks.checkExpression("state", buttonState);
                // callbacks must be set before states arrive; each access throws if it is still
                // null.
                if (buttonState instanceof PaymentState.ButtonState.Enabled) {
                    WebViewEntry webViewEntry = paymentFragment.callbacks;
                    if (webViewEntry == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    // This unlocks the button without changing its drawn state, so the button
                    // keeps whatever state it had.
                    webViewEntry.setButtonLocked(false);
                    return;
                }
                // Disabled and Hidden both lock the button; they differ only in the state it is
                // drawn with.
                if (buttonState instanceof PaymentState.ButtonState.Disabled) {
                    WebViewEntry webViewEntry2 = paymentFragment.callbacks;
                    if (webViewEntry2 == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    webViewEntry2.setButtonLocked(true);
                    WebViewEntry webViewEntry3 = paymentFragment.callbacks;
                    if (webViewEntry3 != null) {
                        webViewEntry3.setButtonState(PaymentButtonView.State.Disabled.INSTANCE);
                        return;
                    } else {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                }
                if (buttonState instanceof PaymentState.ButtonState.Hidden) {
                    WebViewEntry webViewEntry4 = paymentFragment.callbacks;
                    if (webViewEntry4 == null) {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                    webViewEntry4.setButtonLocked(true);
                    WebViewEntry webViewEntry5 = paymentFragment.callbacks;
                    if (webViewEntry5 != null) {
                        // Hidden locks the button but still draws it as active with the default
                        // label.
                        webViewEntry5.setButtonState(new PaymentButtonView.State.Active(PaymentButtonView.Label.Default.INSTANCE));
                        return;
                    } else {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                }
                // Other button states leave the button unchanged.
                return;
            default:
                LinkFragment linkFragment = (LinkFragment) target;
                // A null state matches none of the instanceof checks below and is ignored, because
                // only the fragment is null-checked.
                LinkViewModel.State state = (LinkViewModel.State) value;
                int linkClassId = LinkFragment.CLASS_ID;
                NullChecks.checkParameter("this$0", linkFragment);
                // Each terminal link state is forwarded once to the matching callback; unknown
                // states are ignored.
                if (state instanceof LinkViewModel.State.Success) {
                    String str = ((LinkViewModel.State.Success) state).value;
                    ResultCallbacks resultCallbacks = linkFragment.callbacks;
                    if (resultCallbacks != null) {
                        resultCallbacks.onSuccess(str);
                        return;
                    } else {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                }
                if (state instanceof LinkViewModel.State.Failure) {
                    String str2 = ((LinkViewModel.State.Failure) state).value;
                    ResultCallbacks resultCallbacks2 = linkFragment.callbacks;
                    if (resultCallbacks2 != null) {
                        resultCallbacks2.onError(str2);
                        return;
                    } else {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                }
                // Cancel carries no value, so only onCancel is called.
                if (state instanceof LinkViewModel.State.Cancel) {
                    ResultCallbacks resultCallbacks3 = linkFragment.callbacks;
                    if (resultCallbacks3 != null) {
                        resultCallbacks3.onCancel();
                        return;
                    } else {
                        NullChecks.throwUninitialized("callbacks");
                        throw null;
                    }
                }
                return;
        }
    }
}
