/*
 * Immutable parcelable track of the login branch. The constructor takes every field, and each
 * with... method returns a copy with one or two fields changed. writeToParcel and the Parcel
 * constructor keep one field order so the track can travel in a Bundle. analyticsFromValue and
 * account are mutable and outside the constructor, so every copy path carries them over by hand,
 * and the parcel writes them last. getIdentifierForDisplay picks the label for the screens, and
 * getEnvironment prefers the uid's environment over the properties' primary one.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.ResponseType;
import com.yandex.passport.internal.properties.LoginProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Track of the login branch: who is logging in (login, uid, phone) and how (the auth methods the
 * backend offered, password, one-time code, browser).
 */
public final class AuthTrack extends BaseTrack {
    public static final Companion Companion = new Companion();
    /**
     * Parcel rebuilds tracks through the private Parcel constructor, which must read fields in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<AuthTrack> CREATOR = new Parcelable.Creator<AuthTrack>() {
        @Override
        public AuthTrack createFromParcel(Parcel in) {
            return new AuthTrack(in);
        }

        @Override
        public AuthTrack[] newArray(int size) {
            return new AuthTrack[size];
        }
    };

    /**
     * When set, its environment overrides the properties' primary environment in getEnvironment.
     */
    public final Uid uid;
    public final String displayLogin;
    public final String maskedLogin;
    public final String displayName;
    public final String avatarUrl;
    public final String country;
    public final String gccCountry;
    public final String firstName;
    public final String lastName;
    public final String source;
    public final String lastTrackId;
    public final String origin;
    public final String extra;
    public final String accountType;
    public final String code;
    /**
     * May be null; the parcel tells null (size -1) apart from an empty list (size 0).
     */
    public final List<ResponseType> responseTypes;
    public final int mode;
    public final int sourceFlags;
    public final boolean newLogo;
    public final boolean phoneConfirmed;
    public final boolean nativeToBrowser;
    public final boolean unsubscribeMailing;
    public final boolean isRelogin;
    /**
     * Default analytics value of a fresh track; SMARTLOCK_LOGIN differs only in its from value.
     */
    public static final AnalyticsFromValue PASSWORD_LOGIN = new AnalyticsFromValue("password", 3, false);
    public static final AnalyticsFromValue SMARTLOCK_LOGIN = new AnalyticsFromValue("smartlock", 3, false);
    /**
     * Not final and not a constructor parameter, so copies and the parcel must carry it
     * separately.
     */
    public AnalyticsFromValue analyticsFromValue = PASSWORD_LOGIN;
    /** The known account that signs in again (relogin); null for a new login. */
    public PassportAccount account;

    public static final class Companion {
        /**
         * Starts a track that holds only the properties and the source; every other field is null,
         * zero or false, and the analytics value is PASSWORD_LOGIN.
         */
        public AuthTrack create(LoginProperties properties, String source) {
            return new AuthTrack(properties, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    source, null, null, null, null, null, null, 0, 0, false, false, false, false, false);
        }
    }

    public AuthTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber, Uid uid,
                     String displayLogin, String maskedLogin, String displayName, String avatarUrl, String country, String gccCountry,
                     String firstName, String lastName, String source, String lastTrackId, String origin, String extra,
                     String accountType, String code, List<ResponseType> responseTypes, int mode, int sourceFlags, boolean newLogo,
                     boolean phoneConfirmed, boolean nativeToBrowser, boolean unsubscribeMailing, boolean isRelogin) {
        // References are stored as given, so responseTypes is the caller's list itself, not a
        // copy.
        super(properties, trackId, login, password, phoneNumber);
        this.uid = uid;
        this.displayLogin = displayLogin;
        this.maskedLogin = maskedLogin;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.country = country;
        this.gccCountry = gccCountry;
        this.firstName = firstName;
        this.lastName = lastName;
        this.source = source;
        this.lastTrackId = lastTrackId;
        this.origin = origin;
        this.extra = extra;
        this.accountType = accountType;
        this.code = code;
        this.responseTypes = responseTypes;
        this.mode = mode;
        this.sourceFlags = sourceFlags;
        this.newLogo = newLogo;
        this.phoneConfirmed = phoneConfirmed;
        this.nativeToBrowser = nativeToBrowser;
        this.unsubscribeMailing = unsubscribeMailing;
        this.isRelogin = isRelogin;
    }

    /**
     * Reads in writeToParcel's order: properties, the four base strings, uid, fourteen strings,
     * the types, two ints, five flags, and then, after this() returns, the analytics value and the
     * account. Changing one side alone shifts every later read.
     */
    private AuthTrack(Parcel in) {
        this(LoginProperties.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(), in.readString(),
                (Uid) in.readParcelable(Uid.class.getClassLoader()), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), readTypes(in),
                in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0,
                in.readInt() != 0);
        // These trailing values can only be read after this(), which must come first, so they
        // overwrite the defaults set by the field initializers.
        String fromValue = in.readString();
        int requestCode = in.readInt();
        // A negative request code becomes null, mirroring the -1 written for a null code.
        analyticsFromValue = new AnalyticsFromValue(fromValue, requestCode < 0 ? null : requestCode, in.readInt() != 0);
        account = in.readParcelable(PassportAccount.class.getClassLoader());
    }

    /**
     * A size of -1 gives null and 0 an empty list; a size of 2 followed by ordinals 1 and 0 gives
     * [values()[1], values()[0]]. Reordering the ResponseType constants changes what a parcelled
     * ordinal means.
     */
    private static List<ResponseType> readTypes(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        List<ResponseType> types = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            types.add(ResponseType.values()[in.readInt()]);
        }
        return types;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        properties.writeToParcel(out, flags);
        out.writeString(trackId);
        out.writeString(login);
        out.writeString(password);
        out.writeString(phoneNumber);
        out.writeParcelable(uid, flags);
        // The order of this array is the read order in the Parcel constructor.
        for (String s : new String[]{displayLogin, maskedLogin, displayName, avatarUrl, country, gccCountry, firstName, lastName,
                source, lastTrackId, origin, extra, accountType, code}) {
            out.writeString(s);
        }
        // -1 marks a null list, so readTypes returns null rather than an empty list.
        out.writeInt(responseTypes == null ? -1 : responseTypes.size());
        if (responseTypes != null) {
            for (ResponseType type : responseTypes) {
                out.writeInt(type.ordinal());
            }
        }
        out.writeInt(mode);
        out.writeInt(sourceFlags);
        out.writeInt(newLogo ? 1 : 0);
        out.writeInt(phoneConfirmed ? 1 : 0);
        out.writeInt(nativeToBrowser ? 1 : 0);
        out.writeInt(unsubscribeMailing ? 1 : 0);
        out.writeInt(isRelogin ? 1 : 0);
        out.writeString(analyticsFromValue.getFromValue());
        // A null request code is written as -1, and the reader maps any negative value back to
        // null.
        out.writeInt(analyticsFromValue.getRequestCode() == null ? -1 : analyticsFromValue.getRequestCode());
        out.writeInt(analyticsFromValue.isAutoLogin() ? 1 : 0);
        // Written last so that the Parcel constructor can read it after its this() call.
        out.writeParcelable(account, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The single copy path for the fields callers change; uid, names, country, source,
     * responseTypes and the other flags come from this track. The last two assignments are needed
     * because the constructor does not take these fields; without them a copy would fall back to
     * PASSWORD_LOGIN and a null account.
     */
    private AuthTrack copy(String trackId, String login, String password, String phoneNumber, String displayName,
                           String code, int mode, boolean nativeToBrowser, boolean unsubscribeMailing, boolean isRelogin) {
        AuthTrack track = new AuthTrack(properties, trackId, login, password, phoneNumber, uid, displayLogin, maskedLogin, displayName, avatarUrl,
                country, gccCountry, firstName, lastName, source, lastTrackId, origin, extra, accountType, code, responseTypes, mode,
                sourceFlags, newLogo, phoneConfirmed, nativeToBrowser, unsubscribeMailing, isRelogin);
        track.analyticsFromValue = analyticsFromValue;
        track.account = account;
        return track;
    }

    public AnalyticsFromValue getAnalyticsFromValue() {
        return analyticsFromValue;
    }

    /**
     * withTrackId(trackId) makes an unchanged copy; only that copy gets the new value, and this
     * track keeps its own.
     */
    public AuthTrack withAnalyticsFromValue(AnalyticsFromValue analyticsFromValue) {
        AuthTrack track = withTrackId(trackId);
        track.analyticsFromValue = analyticsFromValue;
        return track;
    }

    @Override
    public Environment getEnvironment() {
        // A known uid fixes the environment; without one the properties' filter decides.
        return uid != null ? uid.environment : properties.filter.primaryEnvironment;
    }

    @Override
    public AuthTrack toZentavioTrack() {
        return this;
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * For steps that cannot go on without a login: a null login throws IllegalStateException
     * instead of being returned.
     */
    public String requireLogin() {
        if (login == null) {
            throw new IllegalStateException("login is null");
        }
        return login;
    }

    /**
     * What the screens show for this account: the name the backend gave, else the masked or entered
     * login, else the phone number.
     */
    /**
     * The identifier for a screen in the given language; the phone stands as it was entered.
     */
    public String getIdentifierForDisplay(String language) {
        // The language is not used, so the result is the same as the form without arguments.
        return getIdentifierForDisplay();
    }

    /**
     * Falls through displayLogin, maskedLogin, login, phoneNumber in that order. With only the
     * login "user" and a phone set, it returns "user"; with all four null, it returns null.
     */
    public String getIdentifierForDisplay() {
        if (displayLogin != null) {
            return displayLogin;
        }
        if (maskedLogin != null) {
            return maskedLogin;
        }
        return login != null ? login : phoneNumber;
    }

    public AuthTrack withLogin(String login) {
        return withLogin(login, false);
    }

    /**
     * A new login drops the track that belonged to the old one, unless keepTrack.
     */
    public AuthTrack withLogin(String login, boolean keepTrack) {
        // withLogin("a") on a track with id "t1" gives a copy whose trackId is null, while
        // withLogin("a", true) keeps "t1".
        return copy(keepTrack ? trackId : null, login, password, phoneNumber, displayName, code, mode, nativeToBrowser,
                unsubscribeMailing, isRelogin);
    }

    public AuthTrack withPassword(String password) {
        // Keeps the current nativeToBrowser value.
        return withPassword(password, nativeToBrowser);
    }

    public AuthTrack withPassword(String password, boolean nativeToBrowser) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    /**
     * Alias of withPassword(password, nativeToBrowser).
     */
    public AuthTrack copyWith(String password, boolean nativeToBrowser) {
        return withPassword(password, nativeToBrowser);
    }

    /**
     * Keeps the password and changes only the browser flag.
     */
    public AuthTrack withNativeToBrowser(boolean nativeToBrowser) {
        return withPassword(password, nativeToBrowser);
    }

    /**
     * Each single-field with... method passes its parameter, which shadows the field of the same
     * name, into copy, and this track's values fill the rest.
     */
    public AuthTrack withTrackId(String trackId) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    public AuthTrack withPhoneNumber(String phoneNumber) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    public AuthTrack withDisplayName(String displayName) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    public AuthTrack withCode(String code) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    public AuthTrack withMode(int mode) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    public AuthTrack withUnsubscribeMailing(boolean unsubscribeMailing) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    public AuthTrack withRelogin(boolean isRelogin) {
        return copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
    }

    /**
     * Built directly because copy has no responseTypes parameter, so the analytics value and the
     * account are handed over here as copy does.
     */
    public AuthTrack withResponseTypes(List<ResponseType> responseTypes) {
        AuthTrack track = new AuthTrack(properties, trackId, login, password, phoneNumber, uid, displayLogin, maskedLogin, displayName, avatarUrl,
                country, gccCountry, firstName, lastName, source, lastTrackId, origin, extra, accountType, code, responseTypes, mode,
                sourceFlags, newLogo, phoneConfirmed, nativeToBrowser, unsubscribeMailing, isRelogin);
        track.analyticsFromValue = analyticsFromValue;
        track.account = account;
        return track;
    }

    /**
     * Built directly because copy has no avatarUrl parameter; the last two fields are carried over
     * by hand as in copy.
     */
    public AuthTrack withAvatarUrl(String avatarUrl) {
        AuthTrack track = new AuthTrack(properties, trackId, login, password, phoneNumber, uid, displayLogin, maskedLogin, displayName, avatarUrl,
                country, gccCountry, firstName, lastName, source, lastTrackId, origin, extra, accountType, code, responseTypes, mode,
                sourceFlags, newLogo, phoneConfirmed, nativeToBrowser, unsubscribeMailing, isRelogin);
        track.analyticsFromValue = analyticsFromValue;
        track.account = account;
        return track;
    }

    /**
     * Only the copy gets the account, and passing null clears it there.
     */
    public AuthTrack withAccount(PassportAccount account) {
        AuthTrack track = copy(trackId, login, password, phoneNumber, displayName, code, mode, nativeToBrowser, unsubscribeMailing, isRelogin);
        track.account = account;
        return track;
    }
}
