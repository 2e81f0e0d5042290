/*
 * Checks TimeToInteractiveTracker. Frame timings are fed to its frame callback after the test sets
 * a start time, and the interactive time must appear only once main-looper time has moved on with
 * no further frames.
 */
package com.yandex.pulse.mvi.tracker

import android.os.Looper
import app.di.CallbackAdapter
import clock.TimeSourceImpl
import framemetrics.FrameTiming
import metrics.DurationMillis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimeToInteractiveTrackerTest {

    @Test
    fun pageIsInteractiveAtTheLastFrameEndOnceFramesGoQuiet() {
        val tracker = TimeToInteractiveTracker(CallbackAdapter(7, null), TimeSourceImpl(), 16, 100)
        // The start of 1000 is where the second frame begins.
        tracker.startState = DurationMillis(1000)

        // A frame before the first drawn frame counts for the end, not for the blocking time.
        tracker.frameCallback.onFrameTimings(listOf(FrameTiming(990, 5), FrameTiming(1000, 40), FrameTiming(1100, 10)))
        // 50 ms of looper time is too early for a result, so the test then adds 60 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertNull(tracker.interactiveState)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        // 1110 is where the last frame ends: it starts at 1100 and lasts 10.
        assertEquals(DurationMillis(1110), tracker.interactiveState)
        assertEquals(24, tracker.startTime)
    }
}
