package inputdelay;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yandex.metrica.impl.ob.TrackedView;

import frames.FrameCallback;

import metrics.DurationMillis;

import app.runnables.StartActivityAction;

/**
 * Tracks touches and, on the frame after a touch, schedules a first input delay report to its
 * {@link Sink}.
 */
public final class TouchTracker {

    /**
     * Delay after the next frame before the report runs.
     */
    public final long delayMillis;

    /**
     * Touch slop squared, taken from the view's configuration.
     */
    public int touchSlopSquared;

    /**
     * Down positions by pointer id
     */
    public final SparseArray<PointF> pointerPositions;

    /**
     * Whether delays are reported.
     */
    public boolean enabled;

    /**
     * Set once a touch has been posted.
     */
    public boolean tracking;

    /**
     * Receives the reported delays
     */
    public final Sink callback;

    /**
     * Posts delayed tap runnable
     */
    public final Handler handler;

    public interface Sink {

    }

    /**
     * The handler is bound to the main looper, so delayed reports run on the main thread whichever
     * thread builds the tracker.
     */
    public TouchTracker(StartActivityAction callback, long delayMillis) {
        this.enabled = true;
        this.pointerPositions = new SparseArray<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.delayMillis = delayMillis;
        this.tracking = false;
    }

    /**
     * Clears the recorded pointers, sets the {@link #tracking} flag and schedules a report on the
     * next frame.
     *
     * @param ev touch event
     * @param s event name
     */
    public final void postTouchEvent(
        MotionEvent ev,
        String s
    ) {
        SparseArray<PointF> pointerPositions1 = pointerPositions;
        // A new touch discards every recorded down position.
        pointerPositions1.clear();
        // Event time uses the uptime clock, matching SystemClock.uptimeMillis in DelayedTask.
        long eventTime = ev.getEventTime();
        DurationMillis timestamp = new DurationMillis(eventTime);
        this.tracking = true;
        DelayedTask runnable = new DelayedTask(this, timestamp, s, 0);
        // Choreographer.getInstance needs a thread with a looper, so this must run on one, such as
        // the main thread.
        Choreographer.getInstance()
            .postFrameCallback(new FrameCallback(runnable));
    }

    /**
     * Updates the touch slop and records the position of the event's pointer
     *
     * @param s view that received the event
     * @param view touch event
     */
    public final void recordPointer(TrackedView s, MotionEvent view) {
        ViewConfiguration configuration =
            ViewConfiguration.get(s.getContext());
        // This is read again on every call, so a changed configuration takes effect. Squaring lets
        // distances be compared without a square root: a slop of 8 gives 64.
        int slop = configuration.getScaledTouchSlop();
        touchSlopSquared = slop * slop;
        // For ACTION_POINTER_DOWN, this records the pointer that just went down. For every other
        // action, including moves, it records index 0.
        int actionIndex = view.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
            ? view.getActionIndex() : 0;
        int pointerId = view.getPointerId(actionIndex);
        float x = view.getX(actionIndex);
        float y = view.getY(actionIndex);
        PointF position = new PointF(x, y);
        // A later down with the same pointer id replaces the earlier position.
        pointerPositions.put(pointerId, position);
    }
}
