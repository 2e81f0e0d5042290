/*
 * Maps a View click to one of three actions, chosen by the integer type given at construction:
 * types 0 and 1 call the accept and retry handlers of an AuthSdkFragment's presenter, and type 7
 * cancels through an SbpChallengerActivity's view model. The target is cast to the class that the
 * type expects, so type and target must be paired; any other type makes the click do nothing,
 * because the switch has no default.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type 7 is the SBP challenger's branch; the other screens' types stand in
     * ScreensActionClickListener.
     */
    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each branch's cast throws ClassCastException if target is not the class the type
        // expects, and checkNotNullParameter throws when target is null.
        switch (type) {
            case 0: {
                AuthSdkFragment fragment = (AuthSdkFragment) target;
                int marker = AuthSdkFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                (fragment.viewModel).onAccept();
                return;
            }
            case 1: {
                AuthSdkFragment fragment = (AuthSdkFragment) target;
                int marker = AuthSdkFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AuthSdkPresenter viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.onRetry();
                } else {
                    // Reached when the presenter field is not yet set; the Kotlin helper throws
                    // UninitializedPropertyAccessException naming the field, so the throw after it
                    // never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            case 7: {
                SbpChallengerActivity sbpChallengerActivity = (SbpChallengerActivity) target;
                int marker = SbpChallengerActivity.MARKER;
                Intrinsics.checkNotNullParameter(sbpChallengerActivity, "this$0");
                sbpChallengerActivity.getViewModel().cancel();
                return;
            }
        }
    }
}
