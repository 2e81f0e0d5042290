/*
 * Tests DismissHelper's timer on a set-up AppCompatActivity, moving time forward by idling the
 * main looper with ShadowLooper. The helper gets the activity, an optional saved bundle, a
 * callback that counts dismissals and a 5000 ms limit.
 */
package com.yandex.passport.internal.ui.autologin;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DismissHelperTest {

    @Test
    public void dismissesWhenTheTimeIsUpWhileResumed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AtomicInteger dismissed = new AtomicInteger();
        new DismissHelper(controller.get(), null, () -> {
            dismissed.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        }, 5000);

        // 4000 of the 5000 ms pass, which is too early to dismiss.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals(0, dismissed.get());
        // The next 1000 ms reach the limit exactly, and the callback runs once.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, dismissed.get());
    }

    @Test
    public void pauseStopsTheTimerAndTheSavedStartTimeCountsAfterRecreation() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AtomicInteger dismissed = new AtomicInteger();
        Bundle saved = new Bundle();
        // A saved create_time 3000 ms in the past leaves 2000 of the 5000 ms from the moment the
        // helper is built.
        saved.putLong("create_time", SystemClock.elapsedRealtime() - 3000);
        new DismissHelper(controller.get(), saved, () -> {
            dismissed.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        }, 5000);

        controller.pause();
        // 2500 ms pass while paused, more than the 2000 left, yet nothing fires because pause
        // stops the timer.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(0, dismissed.get());
        // Resumed past the deadline: the remaining time is already spent.
        controller.resume();
        // Runs only tasks that are already due, so the dismissal must be due as soon as the
        // activity resumes.
        ShadowLooper.idleMainLooper();
        assertEquals(1, dismissed.get());
    }
}
