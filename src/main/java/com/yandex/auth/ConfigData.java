/*
 * Holds a legacy authentication config that arrives as Java-serialized bytes, optionally inside a
 * Bundle under the "config" key, and turns it into passport login and auth properties. from()
 * rebuilds the object while refusing any class outside a fixed allowlist, and returns null on any
 * failure. toLoginProperties() builds its account filter through toFilter(), which picks
 * environments from the credentials present, the auth-mode bits and the listed services.
 * toProperties() registers credentials per environment and returns null when no credential pair is
 * set.
 */
package com.yandex.auth;

import android.os.Bundle;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.api.Uid;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.legacy.LegacyLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;

public class ConfigData implements Serializable {
    /**
     * Must match the value in stored streams; if it changes, old bytes fail with
     * InvalidClassException, which from() turns into null.
     */
    private static final long serialVersionUID = -6198543586016091535L;
    private static final String KEY_CONFIG = "config";

    boolean mUidRequired;

    /**
     * Bit mask of allowed auth modes, see LegacyAccountType
     */
    int mAuthMode;

    /**
     * OAuth client ID
     */

    String mClientId;

    /**
     * OAuth client secret
     */
    String mClientSecret;

    String mOauthHost;

    String mClientAuthority;

    String mClid;

    Theme mTheme;

    /**
     * Selects the test environment instead of production
     */
    Affinity mAffinity;

    /**
     * Client package name
     */
    String mPackageName;

    /**
     * Client app version
     */
    String mAppVersion;

    boolean mOauthSecure;

    String mDeviceId;
    String mUuid;

    /**
     * Gates which environments are allowed: LOGIN enables the non-team one, TEAM the team one, and
     * null counts as neither.
     */
    Service[] mServices;

    /**
     * Client credentials for the team environment, checked by isTeamEnvironmentAllowed() and
     * registered by toProperties().
     */
    String mYtClientId;
    String mYtClientSecret;
    String mYtOauthHost;
    boolean mYtOauthSecure;

    String mXtokenClientId;
    String mXtokenClientSecret;
    String mYtXtokenClientId;
    String mYtXtokenClientSecret;

    boolean mSkipAccountList;
    boolean mSkipSingleAccount;
    boolean mShowSelectedAccount;

    boolean mIsDebugApp;


    boolean mKit;
    String mPaymentClientId;
    String mPaymentClientSecret;
    String mPaymentOauthHost;
    boolean mPaymentOauthSecure;

    String mAccountContractAuthority;

    int mErrorCode;
    String mErrorMessage;

    /**
     * Passed through only by toProperties(), and only when non-null.
     */
    String mGeoLocation;
    byte[] mCaptchaImage;
    String mCaptchaKey;
    String mCaptchaAnswer;
    String mSelectedPassword;

    String mRegistratorHost;
    String mEulaUrl;
    String mRetailToken;

    boolean mHandleLinksSelf;

    public enum Theme {
        DARK,
        LIGHT,
        KIT,
        ERIKA_LIGHT,
        ERIKA,
        MUSIC,
        MUSIC_UA
    }

    public enum Affinity {
        PROD,
        TEST
    }

    public enum Service {
        LOGIN,
        TEAM,
        PAYMENT,
    }

    /**
     * Deserialization does not run this constructor, so a config from from() holds only the
     * stream's values, with Java defaults (false, 0, null) for fields absent from the stream.
     */
    private ConfigData() {
        mClientAuthority = null;
        mOauthSecure = true;
        mYtOauthSecure = true;
        mPaymentOauthSecure = true;
        mAuthMode = 2;
        mTheme = Theme.LIGHT;
        mSkipAccountList = false;
        mSkipSingleAccount = false;
        mShowSelectedAccount = false;
        mKit = false;
        mRetailToken = null;
        mHandleLinksSelf = false;
    }

    public static ConfigData from(final Bundle extras) {
        // Returns null both for missing extras and for extras without a "config" byte array.
        if (extras == null) {
            return null;
        }
        final byte[] bytes = extras.getByteArray(KEY_CONFIG);
        return bytes != null
                ? from(bytes)
                : null;
    }

    public static ConfigData from(final byte[] bytes) {
        ObjectInputStream inputStream = null;
        try {
            inputStream = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
                // Only the config and the types of its fields are read; any other class is refused.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Enum must be listed because the serialized form of each enum type also names
                    // java.lang.Enum as its superclass.
                    if (!Arrays.asList(ConfigData.class.getName(), Theme.class.getName(), Affinity.class.getName(), Service.class.getName(),
                            Service[].class.getName(), byte[].class.getName(), Enum.class.getName()).contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "not a legacy config class");
                    }
                    return super.resolveClass(desc);
                }
            };
            // A stream whose top object is an allowed class other than ConfigData, such as a
            // Theme, passes resolveClass but fails this cast, which is caught below.
            return (ConfigData) inputStream.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // Any failure is logged and reported as null rather than thrown.
            LegacyLogger.logError("from: can't deserialize legacy config", e);
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private com.yandex.passport.internal.entities.AccountFilter toFilter() {
        boolean teamEnvironmentAllowed = isTeamEnvironmentAllowed();
        boolean nonTeamEnvironmentAllowed = isNonTeamEnvironmentAllowed();

        int authMode = mAuthMode;
        com.yandex.passport.internal.entities.AccountFilter.Builder builder = new com.yandex.passport.internal.entities.AccountFilter.Builder();
        // With both allowed, the non-team environment is primary and team is secondary; for
        // example, LOGIN and TEAM services, both credential pairs, bit 4 allowed and not the only
        // bit, and affinity TEST give TESTING plus TEAM_PRODUCTION.
        if (teamEnvironmentAllowed && nonTeamEnvironmentAllowed) {
            builder.setEnvironment(getNonTeamEnvironment());
            builder.setSecondaryEnvironment(getTeamEnvironment());
        } else if (teamEnvironmentAllowed) {
            builder.setEnvironment(getTeamEnvironment());
        } else {
            builder.setEnvironment(getNonTeamEnvironment());
        }

        // When bit 16 is the only one, only PHONISH accounts are required and the other type bits
        // are not consulted.
        if (LegacyAccountType.isOnlyAllowed(authMode, 16)) {
            builder.setRequiredType(AccountType.PHONISH);
        } else {
            if (LegacyAccountType.isAllowed(authMode, 16)) {
                builder.includeType(AccountType.PHONISH);
            }
            if (LegacyAccountType.isAllowed(authMode, 32)) {
                builder.includeType(AccountType.MAILISH);
            }
            // SOCIAL accounts are excluded unless bit 8 is allowed.
            if (!LegacyAccountType.isAllowed(authMode, 8)) {
                builder.excludeType(AccountType.SOCIAL);
            }
        }

        return builder.build();
    }

    public com.yandex.passport.internal.properties.LoginProperties toLoginProperties(final boolean request) {
        com.yandex.passport.internal.properties.LoginProperties.Builder builder = new com.yandex.passport.internal.properties.LoginProperties.Builder();
        builder.setFilter(toFilter());

        builder.setLegacyPacketPath("passport/legacy_am");

        if (mPackageName != null) {
            builder.setPackageName(mPackageName);
            // A set package name with no version yields an empty version string rather than none.
            builder.setPackageVersion(mAppVersion != null ? mAppVersion : "");
        }

        // Only DARK is mapped; any other theme, including null, leaves the builder's theme
        // unchanged.
        if (mTheme == Theme.DARK) {
            builder.setTheme(ThemeMode.DARK);
        }

        if (request) {
            builder.setLegacyAmRequest(true);
        }

        return builder.build();
    }

    private Environment getNonTeamEnvironment() {
        // A null affinity counts as production, since only TEST selects testing.
        return mAffinity != Affinity.TEST ? Environment.PRODUCTION : Environment.TESTING;
    }

    private Environment getTeamEnvironment() {
        return Environment.TEAM_PRODUCTION;
    }

    private boolean isNonTeamEnvironmentAllowed() {
        // Unlike toProperties(), the filter needs both credentials, the LOGIN service, and an auth
        // mode that is not team-only.
        return mClientId != null && mClientSecret != null &&
                !LegacyAccountType.isOnlyAllowed(mAuthMode, 4) &&
                mServices != null && Arrays.asList(mServices).contains(Service.LOGIN);
    }

    private boolean isTeamEnvironmentAllowed() {
        return mYtClientId != null && mYtClientSecret != null &&
                LegacyAccountType.isAllowed(mAuthMode, 4) &&
                mServices != null && Arrays.asList(mServices).contains(Service.TEAM);
    }

    public AuthProperties toProperties() {
        AuthProperties.Builder builder = new AuthProperties.Builder();
        boolean haveCredentials = false;

        // Non-team credentials are registered whenever both values are set, whatever the services
        // or auth mode.
        if (mClientId != null && mClientSecret != null) {
            Environment environment = getNonTeamEnvironment();
            String encryptedId = mClientId;
            String encryptedSecret = mClientSecret;
            haveCredentials = true;
            builder.setCredentials(environment, encryptedId, encryptedSecret);
        }

        // Team credentials need the full team check, so a config with only team credentials but no
        // TEAM service yields null.
        if (mYtClientId != null && mYtClientSecret != null && isTeamEnvironmentAllowed()) {
            Environment environment = getTeamEnvironment();
            String encryptedId = mYtClientId;
            String encryptedSecret = mYtClientSecret;
            haveCredentials = true;
            builder.setCredentials(environment, encryptedId, encryptedSecret);
        }

        // With no credential pair registered, no properties are produced.
        if (!haveCredentials) {
            return null;
        }

        if (mPackageName != null) {
            builder.setPackageName(mPackageName);
            builder.setPackageVersion(mAppVersion != null ? mAppVersion : "");
        }

        if (mClid != null) {
            builder.setClid(mClid);
        }

        if (mGeoLocation != null) {
            builder.setGeoLocation(mGeoLocation);
        }

        return builder.build();
    }
}
