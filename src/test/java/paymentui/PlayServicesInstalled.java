/*
 * A Robolectric shadow that replaces the named Play services availability class, so that in tests
 * which load it every availability check returns 0 whatever context is passed.
 */
package paymentui;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The test device with Play services installed and up to date (Robolectric's has none). */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailabilityLight")
public class PlayServicesInstalled {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
