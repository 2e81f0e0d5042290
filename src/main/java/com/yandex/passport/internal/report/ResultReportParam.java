/*
 * Reports an operation's outcome under "result". A failure becomes "error:" plus its message;
 * anything else goes through a converter, which by default is String.valueOf via ToStringMapper.
 */
package com.yandex.passport.internal.report;

import base.AckResult;
import kotlin.jvm.functions.Function1;
import runtime.Intrinsics;

public final class ResultReportParam<T> implements ReportParameter {
    public final Function1<T, String> convert;
    public final String name;
    public final String value;

    public ResultReportParam(Object obj) {
        this(obj, ToStringMapper.INSTANCE);
    }

    public ResultReportParam(Object obj, Function1<? super T, String> function1) {
        Intrinsics.f("convert", function1);
        this.convert = (Function1<T, String>) function1;
        this.name = "result";
        // A Throwable passed directly counts as an error. Otherwise AckResult.exceptionOrNull
        // decides whether obj holds a failure.
        Throwable error = obj instanceof Throwable ? (Throwable) obj : AckResult.exceptionOrNull(obj);
        // The value is computed once, here. An error with message "timeout" gives "error:timeout",
        // and a null message gives "error:null".
        this.value = error == null ? function1.invoke((T) obj) : "error:" + error.getMessage();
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
        return true;
    }
}
