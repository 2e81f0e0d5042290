/*
 * An immutable pair of a context and a client id.
 */
package splash;

import android.content.Context;

/**
 * The splash component of one client: the client id it was launched for, in the app's context.
 */
public final class ClientSplashComponent implements RaldeLinComponent {
    public final Context context;
    public final String clientId;

    public ClientSplashComponent(Context context, String clientId) {
        // Keeps the application context rather than the one passed, so an activity passed in is
        // not held past its life.
        this.context = context.getApplicationContext();
        this.clientId = clientId;
    }
}
