/*
 * A preference provider that opens named SharedPreferences files in private mode.
 */
package client;

import android.content.Context;
import android.content.SharedPreferences;

import storage.PreferenceProvider;

/**
 * The app's private preferences files, opened by name from the application context.
 */
public final class NetworkClient implements PreferenceProvider {
    public final Context context;

    public NetworkClient(Context context) {
        // Only the application context is kept, so this object does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public final SharedPreferences getPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
