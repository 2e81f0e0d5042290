/*
 * Reacts to state changes for auth and payment screens; kind chooses the target fragment and how
 * the observed value is cast. The auth SDK branch collects error codes on the shared view model.
 * The native-to-browser branch opens the observed URI in a browser. The payment, browser-payment,
 * web-payment and link branches turn view model states into view visibility or calls on the
 * fragment's callbacks. Most branches check the view model or callbacks field and end in a thrown
 * exception when it is null, so those fields must be set before the first change is delivered.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.browser.BrowserUtils;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserFragment;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import com.yango.eats.R;

import bindcard.PaymentFragment;
import bindcard.PaymentViewModel;
import browserpay.BrowserPaymentFragment;
import link.LinkFragment;
import link.LinkViewModel;
import payment.ui.binding.BindFragmentBinding;
import paymentbinding.LinkFragmentBinding;
import paymentui.ButtonCallbacks;
import sbpstate.ChallengerState;
import webpay.WebPaymentFragment;
import webstate.WebViewModel;

// The other screens' kinds of the shared authsdk FragmentStateObserver (all but the SBP challenger's 4).
public final class ScreensFragmentStateObserver implements androidx.lifecycle.Observer {
    public final int kind;
    /**
     * Each branch casts this to a different class, so kind and target must be paired correctly or
     * the first change throws ClassCastException.
     */
    public final Object target;

    public ScreensFragmentStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind is final, so a given observer takes the same branch on every change.
        switch (this.kind) {
            case 0:
                AuthSdkFragment authSdkFragment = (AuthSdkFragment) this.target;
                // The observed value must be an AuthError; only its errorCode is kept.
                AuthError authError = (AuthError) obj;
                int authSdkMarker = AuthSdkFragment.MARKER;
                ii.l_2.f("this$0", authSdkFragment);
                // A null commonViewModel ends in a thrown exception rather than dropping the
                // error, so the view model must be set before errors are observed.
                AuthSdkViewModel authSdkViewModel = authSdkFragment.commonViewModel;
                if (authSdkViewModel == null) {
                    ii.l_2.m("commonViewModel");
                    throw null;
                }
                ii.l_2.e("it", authError);
                // Each reported error code is collected in pendingAccounts; ActionDispatcher later
                // sends this list back as FLOW_ERRORS.
                authSdkViewModel.pendingAccounts.add(authError.errorCode);
                return;
            case 1:
                NativeToBrowserFragment nativeToBrowserFragment = (NativeToBrowserFragment) this.target;
                // The observed Uri is passed to the browser intent exactly as given.
                Uri uri = (Uri) obj;
                String tag = NativeToBrowserFragment.TAG;
                ii.l_2.f("this$0", nativeToBrowserFragment);
                Context context = nativeToBrowserFragment.f0();
                ii.l_2.e("uri", uri);
                // Request code 1001 identifies the browser return in the fragment's result
                // handling, so it must match there.
                nativeToBrowserFragment.startActivityForResult(BrowserUtils.createBrowserIntent(context, uri, null, true), 1001);
                return;
            case 3:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                // Whatever the state, the binding root and the activity container are passed on
                // first, even for states that are ignored further down.
                PaymentViewModel.State paymentState = (PaymentViewModel.State) obj;
                int paymentMarker = PaymentFragment.companionMarker;
                ii.l_2.f("this$0", paymentFragment);
                ii.l_2.e("state", paymentState);
                // The binding root is passed together with the activity-level container before any
                // state is applied.
                BindFragmentBinding binding = (BindFragmentBinding) paymentFragment.getBinding();
                // The container is looked up from the root view, so it can lie outside this
                // fragment's own layout. requireView throws IllegalStateException if the fragment
                // has no view.
                View view = paymentFragment.requireView().getRootView().findViewById(R.id.container_layout);
                ii.l_2.e("requireView().rootView.f…Id(R.id.container_layout)", view);
                com.facebook.x_2.b(binding.root, (ViewGroup) view);
                // Content shows header and scroll area and hides the progress view; Loading does
                // the reverse. 8 is View.GONE and 0 is View.VISIBLE.
                if (paymentState instanceof PaymentViewModel.State.Content) {
                    ProgressResultView progressResultView = ((BindFragmentBinding) paymentFragment.getBinding()).progressResultView;
                    ii.l_2.e("binding.progressResultView", progressResultView);
                    progressResultView.setVisibility(8);
                    View headerView = ((BindFragmentBinding) paymentFragment.getBinding()).headerView;
                    ii.l_2.e("binding.headerView", headerView);
                    headerView.setVisibility(0);
                    View scrollView = ((BindFragmentBinding) paymentFragment.getBinding()).scrollView;
                    ii.l_2.e("binding.scrollView", scrollView);
                    scrollView.setVisibility(0);
                    return;
                }
                if (paymentState instanceof PaymentViewModel.State.Loading) {
                    ProgressResultView progressResultView2 = ((BindFragmentBinding) paymentFragment.getBinding()).progressResultView;
                    ii.l_2.e("binding.progressResultView", progressResultView2);
                    progressResultView2.setVisibility(0);
                    ((BindFragmentBinding) paymentFragment.getBinding()).progressResultView.setState(new ProgressResultView.State.Loading(R.string.paymentsdk_loading_title, true));
                    View headerView2 = ((BindFragmentBinding) paymentFragment.getBinding()).headerView;
                    ii.l_2.e("binding.headerView", headerView2);
                    headerView2.setVisibility(8);
                    View scrollView2 = ((BindFragmentBinding) paymentFragment.getBinding()).scrollView;
                    ii.l_2.e("binding.scrollView", scrollView2);
                    scrollView2.setVisibility(8);
                    return;
                }
                // Success and Error are handed to the callbacks; callbacks must be attached before
                // state arrives or this throws.
                if (paymentState instanceof PaymentViewModel.State.Success) {
                    PaymentFragment.Callbacks successCallbacks = paymentFragment.callbacks;
                    if (successCallbacks != null) {
                        successCallbacks.onSuccess(((PaymentViewModel.State.Success) paymentState).result);
                        return;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                }
                if (paymentState instanceof PaymentViewModel.State.Error) {
                    PaymentFragment.Callbacks errorCallbacks = paymentFragment.callbacks;
                    if (errorCallbacks != null) {
                        errorCallbacks.onError(((PaymentViewModel.State.Error) paymentState).error);
                        return;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                }
                // Any other state is ignored and the current view visibility stays as it was.
                return;
            case 5:
                BrowserPaymentFragment browserPaymentFragment = (BrowserPaymentFragment) this.target;
                // This observes the same WebViewModel.State type as kind 6, but here a missing
                // callbacks object throws instead of being skipped.
                WebViewModel.State browserState = (WebViewModel.State) obj;
                int browserMarker = BrowserPaymentFragment.companionMarker;
                ii.l_2.f("this$0", browserPaymentFragment);
                ii.l_2.e("state", browserState);
                // OpenUri passes the URI as a string to the host; Close asks the host to close.
                // Other states do nothing.
                if (browserState instanceof WebViewModel.State.OpenUri) {
                    // callbacks must be set before OpenUri or Close arrives; either state
                    // otherwise ends in a thrown exception.
                    BrowserPaymentFragment.Callbacks openCallbacks = browserPaymentFragment.callbacks;
                    if (openCallbacks == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                    // The host receives the URI as text, not as a Uri object.
                    String uriString = ((WebViewModel.State.OpenUri) browserState).uri.toString();
                    ii.l_2.e("state.uri.toString()", uriString);
                    openCallbacks.onOpenUrl(uriString);
                    return;
                }
                if (browserState instanceof WebViewModel.State.Close) {
                    BrowserPaymentFragment.Callbacks closeCallbacks = browserPaymentFragment.callbacks;
                    if (closeCallbacks != null) {
                        closeCallbacks.onClose();
                        return;
                    } else {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                }
                return;
            case 6:
                WebPaymentFragment webPaymentFragment = (WebPaymentFragment) this.target;
                WebViewModel.State webState = (WebViewModel.State) obj;
                int webMarker = WebPaymentFragment.companionMarker;
                ii.l_2.f("this$0", webPaymentFragment);
                ii.l_2.e("state", webState);
                WebPaymentFragment.PaymentCallbacks paymentCallbacks = webPaymentFragment.callbacks;
                // Unlike the browser case, a missing callbacks object here is silently skipped
                // instead of throwing.
                if (paymentCallbacks != null) {
                    // OpenUri is delivered through onMessage here, not through an open-URL call.
                    if (webState instanceof WebViewModel.State.OpenUri) {
                        String webUriString = ((WebViewModel.State.OpenUri) webState).uri.toString();
                        ii.l_2.e("state.uri.toString()", webUriString);
                        paymentCallbacks.onMessage(webUriString);
                        return;
                    } else {
                        if (webState instanceof WebViewModel.State.Close) {
                            paymentCallbacks.onClose();
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                // Kinds 2 and 4, and every value outside 0, 1, 3, 5 and 6, reach this branch, so
                // they must carry a LinkFragment target.
                LinkFragment linkFragment = (LinkFragment) this.target;
                LinkViewModel.State linkState = (LinkViewModel.State) obj;
                int linkMarker = LinkFragment.companionMarker;
                ii.l_2.f("this$0", linkFragment);
                ii.l_2.e("it", linkState);
                // Loading disables the button so the action cannot be repeated while work is in
                // progress.
                if (ii.l_2.a(linkState, LinkViewModel.State.Loading.INSTANCE)) {
                    ButtonCallbacks loadingCallbacks = linkFragment.callbacks;
                    if (loadingCallbacks == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                    loadingCallbacks.setButtonEnabled(false);
                    return;
                }
                // Failed re-enables the button but puts it in the disabled state; an error is
                // shown only when a reason resource is present, otherwise processing just ends.
                if (linkState instanceof LinkViewModel.State.Failed) {
                    ButtonCallbacks failedCallbacks = linkFragment.callbacks;
                    if (failedCallbacks == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                    failedCallbacks.setButtonEnabled(true);
                    ButtonCallbacks failedStateCallbacks = linkFragment.callbacks;
                    if (failedStateCallbacks == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                    failedStateCallbacks.setButtonState(PaymentButtonView.State.Disabled.INSTANCE);
                    // The reason is a string resource id, and null means no message is available.
                    Integer reasonStringRes = ((LinkViewModel.State.Failed) linkState).reasonStringRes;
                    if (reasonStringRes != null) {
                        // errorCode is read from the fragment when the failure arrives, so the
                        // code it holds at that moment is shown with the reason.
                        String errorCode = linkFragment.errorCode;
                        LinkFragment.Callbacks errorCallbacks = linkFragment.callbacks;
                        if (errorCallbacks == null) {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                        // getString resolves the resource id through the fragment's context.
                        String reason = linkFragment.getString(reasonStringRes.intValue());
                        ii.l_2.e("getString(state.reasonStringRes)", reason);
                        // The reason string and the stored errorCode go to the default showError;
                        // the trailing 4 is passed through as given.
                        ButtonCallbacks.DefaultImpls.showError(errorCallbacks, reason, errorCode, 4);
                    } else {
                        linkFragment.finishProcessing();
                    }
                } else if (linkState instanceof LinkViewModel.State.Ready) {
                    // Personal info is reported before the button is enabled, and only when the
                    // config enables it.
                    if (linkFragment.personalInfoConfig.isEnabled()) {
                        LinkFragment.Callbacks infoCallbacks = linkFragment.callbacks;
                        if (infoCallbacks == null) {
                            ii.l_2.m("callbacks");
                            throw null;
                        }
                        // The personal info is read from the view in the binding at the moment
                        // Ready arrives.
                        infoCallbacks.onPersonalInfo(((LinkFragmentBinding) linkFragment.getBinding()).personalInfoView.getPersonalInfo());
                    }
                    ButtonCallbacks readyCallbacks = linkFragment.callbacks;
                    if (readyCallbacks == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                    // For Ready the button is enabled and then given the Enabled state. Failed
                    // uses the same order but ends in the Disabled state.
                    readyCallbacks.setButtonEnabled(true);
                    ButtonCallbacks readyStateCallbacks = linkFragment.callbacks;
                    if (readyStateCallbacks == null) {
                        ii.l_2.m("callbacks");
                        throw null;
                    }
                    // A custom label uses the fragment's buttonText; otherwise the default label
                    // is shown.
                    readyStateCallbacks.setButtonState(new PaymentButtonView.State.Enabled(((LinkViewModel.State.Ready) linkState).customLabel ? new PaymentButtonView.Label.Custom(linkFragment.buttonText) : PaymentButtonView.Label.Default.INSTANCE));
                    // finishProcessing runs only after the button is set up for Ready. On Failed
                    // it runs only when no reason resource is given.
                    linkFragment.finishProcessing();
                    return;
                }
                // Any other link state leaves the button and processing unchanged.
                return;
        }
    }
}
