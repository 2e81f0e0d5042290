/*
 * Declares the callbacks an activity forwards for permission results, activity results and new
 * intents, plus a pending-result check and a ResultTracker accessor.
 */
package platform.activity.result;

import android.content.Intent;

import splash.ResultTracker;

public interface ActivityCallbacks {
    boolean hasPendingResult();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent intent);
    ResultTracker getResultTracker();
}
