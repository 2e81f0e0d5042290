/*
 * Gathers SDK identity values for callers. It returns fixed version, build type and build number
 * strings, the account name and email from the AccountConfig's LoginHost, and the formatted web
 * view url from AccountConfig.buildAccountUrl. As a StringListSource it hands out the deeplink
 * schema list given at construction.
 */
package app.config;

import app.bridge.models.StringListSource;
import runtime.Intrinsics;

import java.util.List;

public final class SdkConfig implements StringListSource {

    public final List<String> deeplinkSchema;
    public final ProfileComponent buildCredentials;
    public final AccountConfig appConfig;

    public SdkConfig(List<String> deeplinkSchema, AccountConfig appConfig, ProfileComponent buildInfo) {
        Intrinsics.checkNotNullParameter("deeplinkSchema", deeplinkSchema);
        Intrinsics.checkNotNullParameter("appConfig", appConfig);
        Intrinsics.checkNotNullParameter("buildCredentials", buildInfo);
        this.deeplinkSchema = deeplinkSchema;
        this.appConfig = appConfig;
        this.buildCredentials = buildInfo;
    }

    public final String getSdkVersion() {
        this.buildCredentials.getVersionName();
        return "1.27.2";
    }
    public final String getBuildType() {
        this.buildCredentials.getBuildType();
        return "release";
    }
    public final String getSdkBuild() {
        this.buildCredentials.getVersionCode();
        return "38";
    }
    public final String getAccountScheme() {
        return appConfig.appFacade.getAccountName();
    }
    public final String getHostUrl() {
        return appConfig.appFacade.getEmail();
    }
    /**
     * Returns the formatted web view url from AccountConfig.buildAccountUrl, not an account type,
     * so it matches getProvider and baseUrl there.
     */
    public final String getAccountType() {
        return this.appConfig.buildAccountUrl();
    }

    @Override
    public final List<String> getItems() {
        // Returns the stored list object itself, so callers share it with this config.
        return this.deeplinkSchema;
    }
}
