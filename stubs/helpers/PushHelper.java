// Stands for the push SDK's helper bound to the application context (the maker's push SDK is not served).
package helpers;

import android.content.Context;

public final class PushHelper {
    public final Context context;

    public PushHelper(Context context) {
        this.context = context;
    }
}
