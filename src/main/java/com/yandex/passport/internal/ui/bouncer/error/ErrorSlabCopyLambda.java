/*
 * Runs when the error slab's details image is clicked. It copies the date-time, app id, details
 * and device id texts to the clipboard through the slab's ClipboardController, one per line in
 * that order, then shows a short toast.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.content.Context;
import android.widget.Toast;

import app.pelledex.ViewExtensionsKt;

import uh.u_2;

import com.yandex.passport.R;
import com.yandex.passport.internal.clipboard.ClipboardController;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.ui.bouncer.error.ErrorSlab$performBind$4", f = "ErrorSlab.kt", l = {}, m = "invokeSuspend")
public final class ErrorSlabCopyLambda extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {

    public final ErrorSlab slab;
    public ErrorSlabCopyLambda(ErrorSlab errorSlab, kotlin.coroutines.Continuation<? super ErrorSlabCopyLambda> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.slab = errorSlab;
    }

    @Override
    public final Object invoke(Object object) {
        // Each call builds a fresh instance bound to the given continuation and runs o on it at
        // once.
        return new ErrorSlabCopyLambda(this.slab, (kotlin.coroutines.Continuation) object).o(u_2.a);
    }

    @Override
    public final Object o(Object object) {
        ViewExtensionsKt.throwOnFailure(object);
        ErrorSlab errorSlab = this.slab;
        ClipboardController clipboardController = errorSlab.clipboardController;
        ErrorSlabUi errorSlab2 = errorSlab.ui;
        ErrorSlabView errorSlabView = errorSlab2.detailsLayout;
        // The text views are read at click time, so the copied text matches what is on screen.
        clipboardController.copy(errorSlabView.datetimeText.getText() + "\n" + errorSlabView.appIdText.getText() + "\n" + errorSlabView.detailsText.getText() + "\n" + errorSlabView.deviceIdText.getText());
        Context context = errorSlab2.context;
        String string = context.getString(R.string.passport_error_slab_toast_text);
        ii.l_2.e("ui.ctx.getString(R.strin\u2026rt_error_slab_toast_text)", string);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, string, 0).show();
        return u_2.a;
    }
}
