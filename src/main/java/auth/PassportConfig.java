/*
 * Answers the AppFacade questions for the release build from three sources: system properties for
 * two urls, the profile for the app name, and fixed values for the rest. The url getters call
 * System.getProperty on every call and fall back to a fixed default, so a property set any time
 * before a call changes the answer. The account and panel getters return false, null or nothing,
 * so callers get no account data from here.
 */
package auth;

import android.widget.FrameLayout;

import app.config.ProfileComponent;

import com.yandex.passport.internal.Environment;

import facade.AppFacade;

/**
 * The release build's host settings: the account environment, the web front's url and the push backend's url.
 * The two urls come from the settings "app.webFrontUrl" and "app.pushAckUrl", so a run can point
 * them at this machine; the account module's base urls likewise come from the "app.passport.*Url" settings
 * (MainApplication.getNetworkCustomizer), one per kind, unset by default; "app.paymentApiUrl" (the page's card
 * API, PlatformActivity) and "app.manifestUrl" (the web-resource manifest, LazyManifestLoader) override the
 * URLs those give when set.
 */
public final class PassportConfig implements AppFacade {
    /**
     * Keys of system properties; of these, only WEB_FRONT_URL and PUSH_ACK_URL are read in this
     * class.
     */
    public static final String WEB_FRONT_URL = "app.webFrontUrl";
    public static final String PUSH_ACK_URL = "app.pushAckUrl";
    // The payment module's servers: the payment API (the card API's url when unset) and the SBP bank-app list.
    public static final String PAYMENT_API_URL = "app.paymentApiUrl";
    public static final String BANK_APPS_URL = "app.bankAppsUrl";
    public static final String WEB_AM_URL = "app.passport.webAmUrl";
    public static final String BACKEND_URL = "app.passport.backendUrl";
    public static final String FRONTEND_URL = "app.passport.frontendUrl";
    public static final String SOCIAL_URL = "app.passport.socialUrl";
    public static final String APP_LINK_URL = "app.passport.appLinkUrl";
    public static final String MANIFEST_URL = "app.manifestUrl";

    public final ProfileComponent profile;
    public final Environment environment;

    public PassportConfig(ProfileComponent profile) {
        this.profile = profile;
        // Fixed to PRODUCTION whatever the profile holds; the profile only supplies the app name.
        this.environment = Environment.PRODUCTION;
    }

    @Override
    public final String getUrls() {
        return System.getProperty(WEB_FRONT_URL, "https://food.example/");
    }

    @Override
    public final String getLocale() {
        // Reads the PUSH_ACK_URL setting the same way getUrls reads its own, with a separate
        // default.
        return System.getProperty(PUSH_ACK_URL, "https://food.example/push/ack");
    }

    @Override
    public final String getWhitelabelId() {
        // Asks the profile for the app name on each call.
        return profile.appName();
    }

    /**
     * This is the release build, so it talks to the production backends.
     */
    @Override
    public final boolean isProduction() {
        return true;
    }

    @Override
    public final Environment getPassportInfo() {
        return environment;
    }

    @Override
    public final String formatMessage(String message) {
        // Returns the message unchanged, with no formatting or lookup.
        return message;
    }

    /**
     * The release build has no debug panel, so the container stays empty.
     */
    @Override
    public final void attachTo(FrameLayout container) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final String getLogin() {
        // No account is known here, so this getter and the three after it always return null;
        // callers must cope with null.
        return null;
    }

    @Override
    public final String getAccountName() {
        return null;
    }

    @Override
    public final String getEmail() {
        return null;
    }

    @Override
    public final String getToken() {
        return null;
    }
}
