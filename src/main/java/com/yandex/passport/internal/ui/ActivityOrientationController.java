/*
 * Tracks holds on the activity's orientation as a list of OrientationLock objects; request only
 * calls lock. The saved orientation is valid only while the list is non-empty.
 */
package com.yandex.passport.internal.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.util.ArrayList;

/**
 * Keeps the activity in its current orientation while any screen part holds a lock, and gives the
 * activity back its own orientation when the last lock is closed.
 */
public final class ActivityOrientationController {
    public enum OrientationRequest {
        SLOTH,
        WEBCASE,
        ERROR_SLAB
    }

    public final Activity activity;
    public final ArrayList<OrientationLock> locks = new ArrayList<>();
    public int savedOrientation;

    public ActivityOrientationController(Activity activity) {
        this.activity = activity;
    }

    public final OrientationLock lock(OrientationRequest request) {
        // Only the first lock saves and locks. With two locks open, closing one leaves the
        // orientation locked, and closing the second restores it.
        if (locks.isEmpty()) {
            savedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        OrientationLock lock = new OrientationLock(this, request);
        locks.add(lock);
        return lock;
    }

    public final OrientationLock request(OrientationRequest request) {
        return lock(request);
    }

    final void release(OrientationLock lock) {
        // remove returns false for a lock that is not in the list, so a stray release never
        // restores the orientation early.
        if (locks.remove(lock) && locks.isEmpty()) {
            activity.setRequestedOrientation(savedOrientation);
        }
    }
}
