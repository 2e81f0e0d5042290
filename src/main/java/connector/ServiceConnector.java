/*
 * Holds only the context it was given, stored as passed and not converted to the application
 * context.
 */
package connector;

import android.content.Context;

/**
 * Connects to the app's services from one context.
 */
public final class ServiceConnector {
    public final Context context;

    public ServiceConnector(Context context) {
        this.context = context;
    }
}
