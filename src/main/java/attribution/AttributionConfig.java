/*
 * Holds the Application, app token and environment used to set up attribution. It stores them as
 * given and applies no checks, so readers must apply both rules themselves.
 */
package attribution;

import android.app.Application;

/**
 * Attribution settings: the app token (empty turns attribution off) and the environment, 1 for
 * sandbox and any other value for production.
 */
public final class AttributionConfig {
    public final Application application;
    public final String appToken;
    public final int environment;

    public AttributionConfig(Application application, String appToken, int environment) {
        this.application = application;
        this.appToken = appToken;
        this.environment = environment;
    }
}
