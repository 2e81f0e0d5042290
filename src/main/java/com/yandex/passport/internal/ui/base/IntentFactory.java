/*
 * Pairs a function that builds an Intent from a Context with a request code. createIntent runs the
 * function and rethrows any Exception it raises as an unchecked IllegalStateException.
 */
package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.legacy.async.ThrowingFunction;

public final class IntentFactory {
    public final int requestCode;
    public final ThrowingFunction<Context, Intent> intentFactory;

    public IntentFactory(ThrowingFunction<Context, Intent> intentFactory, int requestCode) {
        this.intentFactory = intentFactory;
        this.requestCode = requestCode;
    }

    public final Intent createIntent(Context context) {
        try {
            return intentFactory.apply(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
