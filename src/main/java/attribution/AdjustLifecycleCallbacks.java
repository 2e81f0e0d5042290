/*
 * Forwards every activity's resume to Adjust.onResume and every pause to Adjust.onPause; the other
 * five callbacks do nothing. It acts only once registered on the Application. Because it works per
 * activity, moving from one activity to another sends the first one's pause before the second
 * one's resume.
 */
package attribution;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Tells the attribution SDK when the app comes to the foreground and leaves it.
 */
public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
