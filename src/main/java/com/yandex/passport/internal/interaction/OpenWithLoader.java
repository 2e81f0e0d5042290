/*
 * Adds nothing to the finder it extends: it takes the same context and callback and behaves the
 * same way.
 */
package com.yandex.passport.internal.interaction;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** The open-with dialog's name for the mail-app finder. */
public final class OpenWithLoader extends OpenWithInteractor {
    public OpenWithLoader(Context context, Function1 onItems) {
        super(context, onItems);
    }
}
