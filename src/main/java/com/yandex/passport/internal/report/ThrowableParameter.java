/*
 * Report parameter "throwable" that holds the exception's stack trace text, captured once at
 * construction; it is always visible.
 */
package com.yandex.passport.internal.report;

import android.util.Log;

public final class ThrowableParameter implements ReportParameter {
    public final String value;

    public ThrowableParameter(Throwable throwable) {
        this.value = Log.getStackTraceString(throwable);
    }

    @Override
    public final String getName() {
        return "throwable";
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
