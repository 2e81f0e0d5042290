/*
 * Declares most flags with their keys and defaults, including nested groups for reporting, social
 * buttons and URL lists. Several fields are aliases of the same flag object, so they share one key
 * and one resolved value. Static fields and static blocks run in textual order, so an alias must
 * come after the flag it copies, or it is initialized to null. Two flags with the same key would
 * read the same stored text.
 */
package com.yandex.passport.internal.flags;

import kotlin.collections.EmptyList;
import com.yandex.passport.internal.ui.domik.webam.WebAmRegType;
import app.pelledex.CollectionUtils;
import time.Seconds;

public final class ZentavioFlags {
    public static final BooleanFlag androidWebScope;
    /**
     * The key lists that ExperimentOverrideFlagResolver reads to switch boolean flags on or off by
     * key.
     */
    public static final StringListFlag disableFeatures;
    public static final StringListFlag enableFeatures;
    /**
     * The three lite-registration query flags default to false and have upper-case aliases further
     * down.
     */
    public static final BooleanFlag liteRegQueryName = new BooleanFlag("lite_reg_query_name", false);
    public static final BooleanFlag liteRegQueryPassword = new BooleanFlag("lite_reg_query_password", false);
    public static final BooleanFlag liteRegQueryPhone = new BooleanFlag("lite_reg_query_phone", false);
    public static final BooleanFlag makeSubscriptionsGreatAgain;
    public static final IntFlag maxPushSubscriptionInterval;
    public static final BooleanFlag modernPushSubscriber;
    public static final EnumFlag<NativeToBrowserMode> nativeToBrowserExp;
    public static final BooleanFlag newDesignOn = new BooleanFlag("new_design_on", false);
    public static final BooleanFlag newLogoOn = new BooleanFlag("new_logo_on", false);
    public static final BooleanFlag qrBottomsheetNewDesignOn = new BooleanFlag("qr_bottomsheet_new_design_on", false);
    public static final BooleanFlag regCallConfirmOn = new BooleanFlag("reg_call_confirm_on", false);
    public static final BooleanFlag registrationLoginCreation = new BooleanFlag("registration_login_creation", false);
    /**
     * Unlike the other design flags here, this one defaults to true.
     */
    public static final BooleanFlag scopesScreenNewDesign = new BooleanFlag("scopes_screen_new_design", true);
    public static final BooleanFlag skipInitialLoading;
    public static final BooleanFlag socialRegistration = new BooleanFlag("social_registration", false);
    public static final BooleanFlag turnAuthBySmsCodeOn = new BooleanFlag("turn_auth_by_sms_code_on", false);
    public static final BooleanFlag turnMagiclinkForAll = new BooleanFlag("turn_magiclink_for_all", false);
    public static final BooleanFlag turnMailingAcceptOn = new BooleanFlag("turn_mailing_accept_on", true);
    public static final BooleanFlag turnNeophonishRegOn = new BooleanFlag("turn_neophonish_reg_on", true);
    public static final BooleanFlag turnSocialNativeFbOn = new BooleanFlag("turn_social_native_fb_on", true);
    public static final BooleanFlag turnSocialNativeGgOn = new BooleanFlag("turn_social_native_gg_on", true);
    public static final BooleanFlag turnSocialNativeVkOn = new BooleanFlag("turn_social_native_vk_on", true);
    public static final BooleanFlag turnSsoOff = new BooleanFlag("turn_sso_off", false);
    public static final BooleanFlag turnSuperliteRegFromIdentifierOn = new BooleanFlag("turn_superlite_reg_from_identifier_on", true);
    public static final BooleanFlag turnSuperliteRegFromPhoneOn = new BooleanFlag("turn_superlite_reg_from_phone_on", true);
    public static final BooleanFlag turnSuperliteRegOn = new BooleanFlag("turn_superlite_reg_on", false);
    public static final BooleanFlag webAmOn = new BooleanFlag("web_am_on", true);
    public static final EnumFlag<WebAmRegType> webAmRegType;
    public static final BooleanFlag webCardAnimation;
    public static final StringListFlag webSupportedLangs;
    /**
     * Assigned in the static block only after skipInitialLoading is set, so both names refer to
     * one flag.
     */
    public static final BooleanFlag SKIP_INIT;
    /**
     * These aliases are valid only because their targets are declared above. For example,
     * UNSUBSCRIBE_MAILING and showUnsubscribeMailing both resolve "turn_mailing_accept_on", whose
     * default is true.
     */
    public static final BooleanFlag ASK_LITE_REG_PHONE = liteRegQueryPhone;
    public static final BooleanFlag ASK_LITE_REG_USERNAME = liteRegQueryName;
    public static final BooleanFlag ASK_LITE_REG_PASSWORD = liteRegQueryPassword;
    public static final BooleanFlag UNSUBSCRIBE_MAILING = turnMailingAcceptOn;
    public static final BooleanFlag SHOW_UNSUBSCRIBE_MAILING = turnMailingAcceptOn;
    public static final BooleanFlag unsubscribeMailing = turnMailingAcceptOn;
    public static final BooleanFlag showUnsubscribeMailing = turnMailingAcceptOn;
    public static final BooleanFlag LITE_REGISTRATION = new BooleanFlag("lite_registration", false);
    public static final BooleanFlag LOGOUT_PUSH_UNSUBSCRIBE = new BooleanFlag("logout_push_unsubscribe", false);
    public static final BooleanFlag SCHEDULE_PUSH_SUBSCRIPTION = new BooleanFlag("schedule_push_subscription", false);
    public static final BooleanFlag unsubscribeFlag = turnMailingAcceptOn;

    /**
     * Reporting toggles. All default to true except reporting_bouncer and reporting_sloth.
     */
    public static final class ReportingFlags {
        public static final BooleanFlag reporting = new BooleanFlag("reporting", true);
        public static final BooleanFlag reportingAccountUpgrade = new BooleanFlag("reporting_account_upgrade", true);
        public static final BooleanFlag reportingBackend = new BooleanFlag("reporting_backend", true);
        public static final BooleanFlag reportingBouncer = new BooleanFlag("reporting_bouncer", false);
        public static final BooleanFlag reportingChallenge = new BooleanFlag("reporting_challenge", true);
        public static final BooleanFlag reportingExperiments = new BooleanFlag("reporting_experiments", true);
        public static final BooleanFlag reportingPush = new BooleanFlag("reporting_push", true);
        public static final BooleanFlag reportingSloth = new BooleanFlag("reporting_sloth", false);
        public static final BooleanFlag reportingUserInfo = new BooleanFlag("reporting_user_info", true);
        public static final BooleanFlag reportingXTokenAction = new BooleanFlag("reporting_x_token_action", true);
    }

    /**
     * The social-button hide flags all default to false.
     */
    public static final class SocialButtonFlags {
        public static final BooleanFlag hideFacebookSocialButton = new BooleanFlag("hide_facebook_social_button", false);
        public static final BooleanFlag hideGoogleSocialButton = new BooleanFlag("hide_google_social_button", false);
        public static final BooleanFlag hideMailruSocialButton = new BooleanFlag("hide_mailru_social_button", false);
        public static final BooleanFlag hideOkSocialButton = new BooleanFlag("hide_ok_social_button", false);
        public static final BooleanFlag hideTwitterSocialButton = new BooleanFlag("hide_twitter_social_button", false);
        public static final BooleanFlag hideVkSocialButton = new BooleanFlag("hide_vk_social_button", false);
    }

    public static final class UrlBackupFlags {
        /**
         * These are assigned in the static block below, each defaulting to an empty list.
         */
        public static final StringListFlag applinkUrlBackup;
        public static final StringListFlag backendUrlBackup;
        public static final StringListFlag frontendUrlBackup;
        public static final StringListFlag socialUrlBackup;
        public static final StringListFlag webAmUrlBackup;

        static {
            EmptyList emptyList = EmptyList.INSTANCE;
            backendUrlBackup = new StringListFlag("backend_url_backup", emptyList);
            webAmUrlBackup = new StringListFlag("web_am_url_backup", emptyList);
            frontendUrlBackup = new StringListFlag("frontend_url_backup", emptyList);
            socialUrlBackup = new StringListFlag("social_url_backup", emptyList);
            applinkUrlBackup = new StringListFlag("applink_url_backup", emptyList);
        }
    }

    public static final class UrlFlags {
        /**
         * Reading any of these first triggers initialization of UrlBackupFlags, so each alias
         * receives the constructed backup flag rather than null.
         */
        public static final StringListFlag backendUrls = UrlBackupFlags.backendUrlBackup;
        public static final StringListFlag webamUrls = UrlBackupFlags.webAmUrlBackup;
        public static final StringListFlag frontendUrls = UrlBackupFlags.frontendUrlBackup;
        public static final StringListFlag socialUrls = UrlBackupFlags.socialUrlBackup;
        public static final StringListFlag applinkUrls = UrlBackupFlags.applinkUrlBackup;
    }

    static {
        // A single empty list is shared as the default of both feature lists.
        EmptyList emptyList = EmptyList.INSTANCE;
        enableFeatures = new StringListFlag("enable_features", emptyList);
        disableFeatures = new StringListFlag("disable_features", emptyList);
        // The default is converted from a Seconds value to milliseconds and narrowed to int by the
        // cast. The key comes from the IntFlag constructor.
        maxPushSubscriptionInterval = new IntFlag((int) Seconds.toMillis(Seconds.of(4, 0, 0, 14)));
        skipInitialLoading = new BooleanFlag("skip_initial_loading", false);
        // Must stay after the preceding line. Moving it earlier would leave SKIP_INIT null.
        SKIP_INIT = skipInitialLoading;
        // Stored values index into NativeToBrowserMode.values(). The default is OFF.
        nativeToBrowserExp = new EnumFlag<>("native_to_browser_exp", NativeToBrowserMode.OFF, NativeToBrowserMode.values());
        // This list of language codes is the result whenever no source supplies valid JSON array
        // text.
        webSupportedLangs = new StringListFlag("web_supported_langs", CollectionUtils.asList(new String[]{"ru", "en", "tr", "kk", "uz", "az", "fr", "iw", "he", "pt", "fi", "es", "es-la", "hy", "ar", "tg"}));
        // Stored numbers index into WebAmRegType.values(), so the order of those constants defines
        // their meaning. The default is Portal.
        webAmRegType = new EnumFlag<>("web_am_reg_type", WebAmRegType.Portal, WebAmRegType.values());
        webCardAnimation = new BooleanFlag("web_card_animation", false);
        androidWebScope = new BooleanFlag("android_web_scope", true);
        modernPushSubscriber = new BooleanFlag("modern_push_subscriber", false);
        makeSubscriptionsGreatAgain = new BooleanFlag("make_subscriptions_great_again", false);
    }
}
