/*
 * Keeps the build and device identity fields and composes the user agent string once, at
 * construction, from them and the running Android release.
 */
package app.core;

import android.os.Build;

/**
 * The app's name, version and build with the device make and model; value is the user agent the
 * app's own requests send.
 */
public final class AppInfo {
    public final String appId;
    public final String version;
    public final String build;
    public final String buildType;
    public final String whitelabelId;
    public final String manufacturer;
    public final String model;
    public final String value;

    public AppInfo(String appId, String version, String build, String buildType, String whitelabelId, String manufacturer, String model) {
        this.appId = appId;
        this.version = version;
        this.build = build;
        this.buildType = buildType;
        this.whitelabelId = whitelabelId;
        this.manufacturer = manufacturer;
        this.model = model;
        // For appId app, version 1.2, build 345, maker Maker, model M1, release 14, build type
        // release and whitelabel wl, the result is app/1.2.345 (Maker M1; Android 14) release wl;
        // a null field appears as the text null.
        this.value = appId + "/" + version + "." + build + " (" + manufacturer + " " + model + "; Android "
                + Build.VERSION.RELEASE + ") " + buildType + " " + whitelabelId;
    }
}
