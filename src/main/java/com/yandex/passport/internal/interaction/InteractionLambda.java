/*
 * Builds the Intent of a screen from a Context. kind chooses the builder, and target is cast to
 * the type that builder needs.
 */
package com.yandex.passport.internal.interaction;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.internal.ui.social.authenticators.NativeMailPasswordAuthenticator;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;
import com.yandex.passport.legacy.async.ThrowingFunction;

/**
 * Intent builders merged under one class: kind picks the screen, and target's type must match.
 * Kind 4: the mail-password (IMAP) login screen of a NativeMailPasswordAuthenticator.
 */
public final class InteractionLambda implements ThrowingFunction<Context, Intent> {
    public final int kind;
    public final Object target;

    public InteractionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Intent apply(Context context) {
        switch (kind) {
            case 4:
                return MailGIMAPActivity.createIntent(context, ((NativeMailPasswordAuthenticator) target).loginProperties);
            default:
                // An unknown kind fails when apply runs, not when the object is made, so the
                // mistake shows only once an intent is built. A target of the wrong type for kind
                // 4 fails with ClassCastException instead.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
