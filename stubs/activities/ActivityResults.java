// Stands for the account module's helper that ends an activity with a prepared activity result.
package activities;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

public final class ActivityResults {
    private ActivityResults() {
    }

    public static void finishWithResult(Activity activity, ActivityResult result) {
        activity.setResult(result.getResultCode(), result.getData());
        activity.finish();
    }
}
