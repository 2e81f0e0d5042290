/*
 * accept switches on kind and casts target, argument and value to the types that kind needs, so a
 * mismatched pairing throws ClassCastException only when the result arrives. Kind 1 expects a
 * Bitmap, the screen and a login string; kind 2 expects a ViewProvider, a Context and the text to
 * show.
 */
package com.yandex.passport.internal.network.requester;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yandex.passport.internal.ui.authsdk.AuthSdkScreen;
import com.yandex.passport.internal.util.ViewProvider;
import com.yandex.passport.legacy.async.Consumer;

/**
 * Result callback of a loaded picture merged by the optimiser; the kind names the caller. Kind 1
 * puts the account's avatar on the auth-SDK consent screen, unless another one was asked for
 * since (the view's tag keeps the login asked last). Kind 2 shows the debug information collected
 * again by the debug dialog's reload.
 */
public final class ReloadRequest implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ReloadRequest(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
                Bitmap bitmap = (Bitmap) value;
                AuthSdkScreen screen = (AuthSdkScreen) target;
                // TextUtils.equals treats two nulls as equal, so a null tag with a null argument
                // still sets the bitmap; a missing avatar view skips it.
                if (screen.avatar != null && TextUtils.equals((String) screen.avatar.getTag(), (String) argument)) {
                    screen.avatar.setImageBitmap(bitmap);
                }
                return;
            case 2:
                ((ViewProvider) target).show((Context) argument, (String) value);
                return;
            default:
                // Any other kind is reported when the result is delivered, not when the callback
                // is built.
                throw new IllegalStateException("No result callback for kind " + kind);
        }
    }
}
