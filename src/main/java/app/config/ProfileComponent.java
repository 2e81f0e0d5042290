/*
 * Declares what a build profile exposes: identity strings in two naming styles, the account type
 * and filter value, proxy, active and legacy switches, setup steps and the environment switch. The
 * interface fixes no call order; its implementations decide what each setup step and environment
 * call does.
 */
package app.config;

/**
 * The build profile: identity values of this build, the environment switch and the setup steps
 * that run before the app graph is used.
 */
public interface ProfileComponent {
    String getVersionName();

    String getVersionCode();

    String getBuildType();

    String versionName();

    String versionCode();

    String metricaApiKey();

    String appName();

    String attributionToken();

    String getAccountType();

    String getFilterValue();

    boolean isProxyEnabled();

    String getProxyLabel();

    boolean isActive();

    boolean isLegacyMode();

    void prepareBase();

    void setupNetwork();

    void setupPassport();

    void setupMetrics();

    void setupClient();

    void useProduction();

    void useTesting();
}
