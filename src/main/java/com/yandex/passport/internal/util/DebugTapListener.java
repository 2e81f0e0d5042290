/*
 * Counts taps that arrive less than 500 ms after the previous one and calls the owner's
 * showDebugInfo once ten such fast intervals occur in a row, then starts counting again.
 */
package com.yandex.passport.internal.util;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Opens debug info after ten quick taps.
 * @see ViewProvider#showDebugInfo(android.content.Context)
 */
public final class DebugTapListener implements View.OnClickListener {

    // first tap is always good
    public long lastTapTime;

    // ignore first one
    public short tapCount;

    @NonNull
    public final ViewProvider owner;

    public DebugTapListener(@NonNull ViewProvider owner) {
        this.owner = owner;
        this.lastTapTime = 0;
        this.tapCount = 0;
    }

    @Override
    public void onClick(View v) {
        final long currentTime = SystemClock.elapsedRealtime();

        // The first tap never counts, so eleven taps are needed. Example: taps at 0, 300 and 700
        // ms give counts 0, 1 and 2. A gap of 500 ms or more resets the count to 0.
        if (currentTime - lastTapTime < 500) {
            tapCount += 1;
            if (tapCount == 10) {
                owner.showDebugInfo(v.getContext());
                // Reset so that a further run of fast taps is needed before the debug info opens
                // again.
                tapCount = 0;
            }
        } else {
            tapCount = 0;
        }
        lastTapTime = currentTime;
    }
}
