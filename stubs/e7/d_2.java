// Stands for com.google.android.gms.common.GoogleApiAvailabilityLight: d is its instance, c isGooglePlayServicesAvailable.
package e7;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class d_2 {
    public static final d_2 d = new d_2();

    private d_2() {
    }

    public int c(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
    }
}
