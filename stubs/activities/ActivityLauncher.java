// Stand-in for androidx.core.content.ContextCompat.startActivity under a shrunk name.
package activities;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(Context context, Intent intent) {
        ContextCompat.startActivity(context, intent, null);
    }
}
