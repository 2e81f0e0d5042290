/*
 * Builds an SmsResendTimer started at the current elapsedRealtime, with a callback that records
 * each label and ticking flag. It then advances the Robolectric main looper by 30 s and checks the
 * first and the last report.
 */
package com.yandex.passport.internal.ui.domik.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The call step offers the SMS code only after the 30 s countdown, which its label shows. */
@RunWith(RobolectricTestRunner.class)
public class SmsResendTimerTest {
    @Test
    public void countsDownThenOffersSms() {
        List<String> labels = new ArrayList<>();
        List<Boolean> ticking = new ArrayList<>();
        // These parameters are Kotlin function types that return Unit, so the Java lambdas return
        // Unit.INSTANCE.
        new SmsResendTimer(RuntimeEnvironment.getApplication(), (text, isTicking) -> {
            labels.add(text);
            ticking.add(isTicking);
            return Unit.INSTANCE;
        }, SystemClock.elapsedRealtime(), () -> Unit.INSTANCE);

        assertEquals("Get a code by SMS in 30 s", labels.get(0));
        assertTrue(ticking.get(0));

        // idleFor moves the shadow clock forward and runs every task due within the 30 s. Only the
        // last report is checked, because the timer may report many ticks in between.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Get a code by SMS", labels.get(labels.size() - 1));
        assertFalse(ticking.get(ticking.size() - 1));
    }
}
