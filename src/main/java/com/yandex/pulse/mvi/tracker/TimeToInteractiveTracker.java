/*
 * Holds the configuration and mutable timing state of a time-to-interactive tracker: a start
 * offset, a timeout, a clock, a listener, and a TimeoutHandler driven by a callback that
 * references this tracker.
 */
package com.yandex.pulse.mvi.tracker;

import androidx.annotation.Keep;

import inputdelay.FrameTimingListener;
import callbacks.HandlerCallback;

import clock.TimeSource;
import clock.TimeSourceImpl;

import timing.TimeoutHandler;

import app.di.CallbackAdapter;

import metrics.DurationMillis;

public class TimeToInteractiveTracker {
    public final long startTimeOffset;
    public final long timeoutMs;
    public DurationMillis startState;
    public DurationMillis interactiveState;
    public final Listener tracker;
    public final TimeSource clock;
    public long startTime;
    public final FrameTimingListener frameCallback = new FrameTimingListener(this);
    @Keep private final TimeoutHandler.Callback mHandlerCallback = new HandlerCallback(this);
    public final TimeoutHandler handler = new TimeoutHandler(mHandlerCallback);
    public long timeout = -1;

    public interface Listener {
    }

    /**
     * callbackAdapter is stored as the Listener, so CallbackAdapter must implement that interface;
     * j becomes the start offset and j_3 the timeout.
     */
    public TimeToInteractiveTracker(CallbackAdapter callbackAdapter, TimeSourceImpl timeSource, long j, long j_3) {
        this.tracker = callbackAdapter;
        this.clock = timeSource;
        this.startTimeOffset = j;
        this.timeoutMs = j_3;
    }
}
