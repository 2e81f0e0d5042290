/*
 * An immutable bundle of analytics start-up settings; every field is final and set once by the
 * constructor. sdkKey may be null, as MetricaConfig always passes null.
 */
package metrica;

import android.app.Application;

/**
 * What the analytics SDK is started with: the app's version, its API key, the project name of its
 * performance reports and an optional SDK key.
 */
public class AppConfig {
    public final Application application;
    public final String appVersion;
    public final String apiKey;
    public final String rtmProjectName;
    public final String sdkKey;

    public AppConfig(Application application, String appVersion, String apiKey, String rtmProjectName, String sdkKey) {
        this.application = application;
        this.appVersion = appVersion;
        this.apiKey = apiKey;
        this.rtmProjectName = rtmProjectName;
        this.sdkKey = sdkKey;
    }
}
