package app.config;

import bradenix.BradeNixConfig;
import com.yandex.passport.internal.analytics.AnalyticsUtils;
import runtime.Intrinsics;
import util.EnumOrdinals;
import ui.login.LoginHost;

/**
 * Holds the account settings for this build; the two flags are set to constants, so whatever the
 * build info reports is ignored.
 */
public final class AccountConfig {

    public final boolean active;
    public final ProfileComponent buildCredentials;
    public final LoginHost appFacade;
    public final boolean legacyMode;
    public final BradeNixConfig proxyHolder;
    /** Read by the checkout's readiness; no build sets them, so they stay false and 0. */
    public boolean maybePlusAvailable;
    public int theme;

    public AccountConfig(ProfileComponent buildInfo, LoginHost configProvider, BradeNixConfig environmentProvider) {
        Intrinsics.checkNotNullParameter("buildCredentials", buildInfo);
        Intrinsics.checkNotNullParameter("appFacade", configProvider);
        Intrinsics.checkNotNullParameter("proxyHolder", environmentProvider);
        this.buildCredentials = buildInfo;
        this.appFacade = configProvider;
        this.proxyHolder = environmentProvider;
        // Both flags are fixed for this build.
        buildInfo.isActive();
        this.active = true;
        buildInfo.isLegacyMode();
        this.legacyMode = false;
    }

    /**
     * Returns the first value from SourceHasher.values(2) whose name maps to "neophonish"; it
     * throws if none does, so the phonish case named in the message is never returned here.
     */
    public final int getAccountType() {
        this.buildCredentials.getAccountType();
        for (int accountType : EnumOrdinals.values(2)) {
            if (Intrinsics.areEqual(AnalyticsUtils.phonishTypeName(accountType), "neophonish")) {
                return accountType;
            }
        }
        throw new IllegalStateException("unknown account type. only phonish and neophonish allowed");
    }

    /**
     * Reads the url from the proxy holder's urls and passes it through the login host's
     * formatMessage.
     */
    public final String buildAccountUrl() {
        String str = this.proxyHolder.getUrls().getWebViewUrl();
        return this.appFacade.formatMessage(str);
    }

    /**
     * The url of the web front, whose session the account flows set up.
     */
    public final String baseUrl() {
        return buildAccountUrl();
    }

    public final String getProvider() {
        return buildAccountUrl();
    }

    /**
     * 1 phonish, 2 neophonish; phonish accounts reach the web front by token, not by cookies.
     */
    public final int authType() {
        return getAccountType();
    }

    /**
     * This build gives the web front cookies; only a phonish account (authType 1) goes by token.
     */
    public final boolean isTokenAuthEnabled() {
        return false;
    }

    public final boolean isDefaultEnvironment() {
        return Intrinsics.areEqual(this.appFacade.getPassportInfo(), com.yandex.passport.internal.Environment.PRODUCTION);
    }
}
