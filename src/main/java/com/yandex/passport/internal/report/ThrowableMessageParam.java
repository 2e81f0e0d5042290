/*
 * Reports a throwable's message under "throwable-message", and marks the parameter invisible when
 * the message has nothing to show.
 */
package com.yandex.passport.internal.report;

import kotlin.text.StringsKt;

public final class ThrowableMessageParam implements ReportParameter {
    public final boolean visible;
    public final String name;
    public final String value;

    public ThrowableMessageParam(Throwable th) {
        this.name = "throwable-message";
        String message = th.getMessage();
        // A null message becomes the empty string. The parameter is visible only when the message
        // is non-null and has a non-whitespace character, so "  " gives value "  " with visible
        // false.
        this.value = message == null ? "" : message;
        String message2 = th.getMessage();
        this.visible = message2 != null ? !StringsKt.isBlank(message2) : false;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }
}
