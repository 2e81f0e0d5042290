// Stands for Play services app-set's service client (play-services-appset is not served); the app-set service of Play services can't be bound here.
package appset;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import connection.TaskApiCall;

import tasks.CompletableTask;

public final class LayoutInflater2 {
    public final Context context;
    public final Availability availability = new Availability();

    public LayoutInflater2(Context context) {
        this.context = context;
    }

    public CompletableTask execute(int method, TaskApiCall call) {
        CompletableTask task = new CompletableTask<>();
        call.call.accept(task);
        return task;
    }

    public static final class Availability {
        public int checkAvailability(Context context, int minApkVersion) {
            return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
        }
    }
}
