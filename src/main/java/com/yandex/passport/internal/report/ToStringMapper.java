/*
 * Singleton function returning String.valueOf of its argument, so null becomes "null".
 * ResultReportParam uses it as its default converter.
 */
package com.yandex.passport.internal.report;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToStringMapper extends Lambda implements Function1 {
    public static final ToStringMapper INSTANCE = new ToStringMapper();

    public ToStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(obj);
    }
}
