/*
 * Carries appName, appVersion and appBuild unchanged, with no checks, so any of them may be null;
 * GooglePayMiddleware keeps one as appInfo.
 */
package billing;

/**
 * The host app's name, version and build as the Google Pay middleware is given them.
 */
public final class AppInfoParams {
    public final String appName;
    public final String appVersion;
    public final String appBuild;

    public AppInfoParams(String appName, String appVersion, String appBuild) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
    }
}
