package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.view.View;



import com.yandex.passport.internal.ui.authsdk.AuthSdkFragment;
import com.yandex.passport.internal.ui.authsdk.AuthSdkPresenter;
import com.yandex.passport.internal.ui.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import ii.Intrinsics;


/**
 * One listener class serves several screens; kind selects the branch and target holds the object
 * that branch casts to, so the two must be paired to match or the cast throws ClassCastException
 * (the wizard's kinds 3 to 5 are in domik/ZentavioStepClickListener, kinds 0 and 6 in
 * ScreensDispatchingClickListener, 7 in AccessActionClickListener, 8 in push/PaymentExitClickListener).
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 8 have their own branches; any other value treats target as a Function0 and
        // invokes it.
        switch (this.kind) {
            case 1:
                BaseFragment viewUtils = (AuthSdkFragment) this.target;
                int i = AuthSdkFragment.MARKER;
                Intrinsics.f("this$0", viewUtils);
                ((AuthSdkPresenter) viewUtils.viewModel).onRetryClick();
                return;
            case 2:
                AuthSdkFragment authSdkFragment = (AuthSdkFragment) this.target;
                int i2 = AuthSdkFragment.MARKER;
                Intrinsics.f("this$0", authSdkFragment);
                AuthSdkPresenter authSdkPresenter = authSdkFragment.viewModel;
                // A null viewModel fails here with an error naming the field, not as a bare
                // NullPointerException.
                if (authSdkPresenter != null) {
                    authSdkPresenter.onAcceptClick();
                    return;
                } else {
                    Intrinsics.m("viewModel");
                    throw null;
                }
            default:
                Function0 action = (Function0) this.target;
                Intrinsics.f("$action", action);
                action.invoke();
                return;
        }
    }
}
