/*
 * Returns whether the start was handed to the system.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/** Starting another app's screen: no intent or no app that takes it starts nothing. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean startActivity(Activity activity, Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
