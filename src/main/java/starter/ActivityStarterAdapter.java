/*
 * Holds one ActivityLauncher fixed at construction; the class adds no behaviour of its own around
 * it.
 */
package starter;

import platform.activity.result.ActivityLauncher;

/**
 * Starts activities for the page through the screen's launcher.
 */
public final class ActivityStarterAdapter {
    public final ActivityLauncher launcher;

    public ActivityStarterAdapter(ActivityLauncher launcher) {
        this.launcher = launcher;
    }
}
