/*
 * Handles secondary-button clicks by the type fixed at construction: types 0 and 1 call onCancel
 * on an AuthSdkFragment's presenter, type 7 cancels through an SbpChallengerActivity's view model,
 * and any other type runs target as a Kotlin Function0. Type and target are set together, and
 * target is cast to the class that the type expects.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SecondaryActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int checkboxState = 3;
        switch (type) {
            case 0: {
                AuthSdkFragment fragment = (AuthSdkFragment) target;
                int marker = AuthSdkFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                (fragment.viewModel).onCancel();
                return;
            }
            case 1: {
                AuthSdkFragment fragment = (AuthSdkFragment) target;
                int marker = AuthSdkFragment.MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike type 0, this branch copies the presenter into a local and, when it is not
                // yet set, throws UninitializedPropertyAccessException naming viewModel instead of
                // calling through the field directly.
                AuthSdkPresenter viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.onCancel();
                } else {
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
            default: {
                // Every type besides 0, 1 and 7 reaches this branch, so a type paired with a
                // target that is not a Function0 fails here with ClassCastException.
                Function0 action = (Function0) target;
                int marker = ProgressResultView.MARKER;
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
        }
    }
}
