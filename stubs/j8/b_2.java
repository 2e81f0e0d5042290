// Stands for com.google.android.gms.wallet.AutoResolveHelper (the wallet isn't served): c is RESULT_ERROR; resolveTask hands a failed task's status to the activity's result.
package j8;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public static final int c = 1;

    private b_2() {
    }

    public static void resolveTask(i8.Task<?> task, Activity activity, int requestCode) {
        task.a.addOnCompleteListener(done -> {
            // Success sends nothing; AutoResolveHelper would deliver RESULT_OK with the result.
            if (done.isSuccessful()) {
                return;
            }
            Exception error = done.getException();
            // Never starts a resolution, which AutoResolveHelper would.
            Status status = error instanceof ApiException ? new Status(((ApiException) error).getStatusCode()) : Status.RESULT_INTERNAL_ERROR;
            Intent data = new Intent().putExtra("com.google.android.gms.common.api.AutoResolveHelper.status", status);
            PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
            try {
                if (result != null) {
                    result.send(activity, c, data);
                }
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone; nobody waits for the result.
            }
        });
    }
}
