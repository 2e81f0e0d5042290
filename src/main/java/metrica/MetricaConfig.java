/*
 * Fixes sdkKey to null and passes the other four settings unchanged to AppConfig.
 */
package metrica;

import android.app.Application;

/**
 * The application's analytics settings; it gives no SDK key.
 */
public final class MetricaConfig extends AppConfig {

    public MetricaConfig(Application application, String appVersion, String apiKey, String rtmProjectName) {
        super(application, appVersion, apiKey, rtmProjectName, null);
    }
}
