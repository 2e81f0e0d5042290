/*
 * Adapts a Runnable to Choreographer and ignores the frame time. Frame callbacks fire once, so
 * each post runs the task once.
 */
package frames;

import android.view.Choreographer;

/**
 * Runs a task when the next frame starts.
 */
public final class FrameCallback implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
