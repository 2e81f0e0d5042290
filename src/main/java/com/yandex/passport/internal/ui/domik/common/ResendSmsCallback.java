/*
 * Adapts a Runnable to a Kotlin no-argument function, so a Java method reference can be passed
 * where a Function0 is expected.
 */
package com.yandex.passport.internal.ui.domik.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the resend button runs: the SMS step's request for a new code (BaseSmsFragment.resendSms).
 */
public final class ResendSmsCallback implements Function0<Unit> {
    public final Runnable resendSms;

    public ResendSmsCallback(Runnable resendSms) {
        this.resendSms = resendSms;
    }

    @Override
    public Unit invoke() {
        this.resendSms.run();
        // Unit.INSTANCE is the value every Kotlin function returning Unit must give back.
        return Unit.INSTANCE;
    }
}
