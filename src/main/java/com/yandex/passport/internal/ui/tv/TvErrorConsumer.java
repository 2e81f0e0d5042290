/*
 * Observes TvAuthFragment's errorEvent. Every kind takes the default branch, which reads the code
 * of the AuthError. The cancel code is checked first, then the fragment's returnErrorAsResult
 * flag, and otherwise a retry dialog is shown. Both message paths take their resource id from the
 * view model's errors, looked up by the same code.
 */
package com.yandex.passport.internal.ui.tv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.PassportDialogBuilder;
import com.yandex.passport.internal.ui.util.ValueConsumer;

// The TV error branch of the shared ui/authsdk/AuthSdkActionConsumer: a failed TV sign-in ends
// cancelled, returns its message as the result, or asks to retry.
public final class TvErrorConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public TvErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                // The target must be a TvAuthFragment and the value an AuthError, or these casts
                // throw ClassCastException.
                TvAuthFragment tvFragment = (TvAuthFragment) target;
                AuthError tvError = (AuthError) value;
                String tvTag = TvAuthFragment.TAG;
                ii.l_2.f("this$0", tvFragment);
                ii.l_2.f("it", tvError);
                String errorCode = tvError.errorCode;
                // A user cancel finishes with RESULT_CANCELED and no error text or dialog.
                if (ii.l_2.a(errorCode, "fake.user.cancelled")) {
                    // This branch comes before returnErrorAsResult, so a cancel wins even when the
                    // flag is set.
                    Activity cancelledActivity = tvFragment.requireActivity();
                    cancelledActivity.setResult(0);
                    cancelledActivity.finish();
                    return;
                } else if (tvFragment.returnErrorAsResult) {
                    // viewModel is set in TvAuthFragment.onCreate before the errorEvent observer
                    // is registered. An unset field ends in throw null, a NullPointerException.
                    TvAuthViewModel tvViewModel = tvFragment.viewModel;
                    if (tvViewModel == null) {
                        ii.l_2.m("viewModel");
                        throw null;
                    }
                    // The error code maps to a string resource id, which is then resolved to text
                    // for the caller.
                    int messageId = tvViewModel.errors.getMessageId(errorCode);
                    Intent resultIntent = new Intent();
                    String message = tvFragment.getString(messageId);
                    ii.l_2.e("getString(messageId)", message);
                    Bundle errorBundle = new Bundle();
                    errorBundle.putString("passport-login-error-text", message);
                    resultIntent.putExtras(errorBundle);
                    Activity failedActivity = tvFragment.requireActivity();
                    // The caller gets result code 5 with the resolved text, not the resource id,
                    // under passport-login-error-text.
                    failedActivity.setResult(5, resultIntent);
                    failedActivity.finish();
                    return;
                } else {
                    // Otherwise a dialog offers retry or cancel; dismissing it goes to its own
                    // cancel listener.
                    Context context = tvFragment.requireContext();
                    // Retry reuses ConfirmClickListener, so it repeats the sign-in the way
                    // confirming the first prompt did.
                    PassportDialogBuilder dialogBuilder = new PassportDialogBuilder(context);
                    TvAuthViewModel dialogViewModel = tvFragment.viewModel;
                    if (dialogViewModel == null) {
                        ii.l_2.m("viewModel");
                        throw null;
                    }
                    dialogBuilder.setMessage(dialogViewModel.errors.getMessageId(errorCode));
                    dialogBuilder.setPositiveButton(R.string.passport_reg_try_again, new ConfirmClickListener(tvFragment));
                    DismissClickListener cancelClickListener = new DismissClickListener(tvFragment);
                    // Decline and cancel use the same listener classes as TvAuthFragment's first
                    // prompt, so leaving the retry dialog ends the activity as leaving that prompt
                    // does.
                    dialogBuilder.negativeButtonText = context.getText(R.string.passport_reg_cancel);
                    dialogBuilder.negativeButtonListener = cancelClickListener;
                    dialogBuilder.cancelListener = new CancelListener(tvFragment);
                    dialogBuilder.show();
                    return;
                }
        }
    }
}
