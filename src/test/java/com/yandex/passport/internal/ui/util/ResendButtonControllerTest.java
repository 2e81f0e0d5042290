/*
 * Checks how ResendButtonController reacts to a click relative to its deadline, using a
 * Robolectric Button and a ResendSmsCallback that counts resend requests in an AtomicInteger. Each
 * test sets the public deadline field before start(), then clicks and reads the counter and
 * timerActive.
 */
package com.yandex.passport.internal.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import com.yandex.passport.internal.ui.domik.common.ResendSmsCallback;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A click on the resend button asks for a new code only once the deadline has passed; a click before it only stops the countdown. */
@RunWith(RobolectricTestRunner.class)
public class ResendButtonControllerTest {
    /**
     * Counts how often the callback asked for a resend; JUnit builds a new instance for each test,
     * so the count starts at zero every time.
     */
    private final AtomicInteger resent = new AtomicInteger();
    private final Button button = new Button(RuntimeEnvironment.getApplication());
    private final ResendButtonController controller = new ResendButtonController(button, new ResendSmsCallback(resent::incrementAndGet));

    @Test
    public void anEarlyClickStopsTheCountdownWithoutResending() {
        controller.deadline = System.currentTimeMillis() + 60_000;
        controller.start();

        button.performClick();

        assertEquals(0, resent.get());
        assertFalse(controller.timerActive);
    }

    @Test
    public void aClickAfterTheDeadlineResends() {
        // One millisecond in the past, so the deadline has already passed when start() runs.
        controller.deadline = System.currentTimeMillis() - 1;
        controller.start();

        button.performClick();

        assertEquals(1, resent.get());
    }
}
