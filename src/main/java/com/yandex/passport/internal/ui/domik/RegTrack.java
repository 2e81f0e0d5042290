/*
 * Holds the registration branch's state as an immutable Parcelable. Each with method returns a new
 * RegTrack. Most go through the private copy, which replaces only the track id, login, password,
 * phone, names and mailing status and carries every other field over. writeToParcel and CREATOR
 * must read and write the same fields in the same order, because the parcel holds no field names.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.ConfirmMethod;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginContract;

import java.util.Collections;
import java.util.List;

/**
 * Track of the registration branch: the phone being confirmed, the chosen login and password, the
 * user's name and what brought the user to registration (regType).
 */
public final class RegTrack extends BaseTrack implements ChooseLoginContract.LoginSuggestionsSource {
    public static final Parcelable.Creator<RegTrack> CREATOR = new Parcelable.Creator<RegTrack>() {
        @Override
        public RegTrack createFromParcel(Parcel in) {
            // The reads follow writeToParcel exactly: properties, eight strings, the regType
            // ordinal, four strings, two booleans stored as 0 or 1, the mailing status, and the
            // confirm method ordinal. For example, a written -1 comes back as a null
            // confirmMethod.
            return new RegTrack(LoginProperties.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    RegTrackType.values()[in.readInt()], in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt(), readConfirmMethod(in.readInt()));
        }

        @Override
        public RegTrack[] newArray(int size) {
            return new RegTrack[size];
        }
    };

    /**
     * Parcelled as an ordinal, so reordering these constants changes what an already written
     * parcel decodes to.
     */
    public enum RegTrackType {
        REGISTRATION,
        REGISTRATION_ACCOUNT_NOT_FOUND,
        LOGIN_RESTORE,
        NEOPHONISH_RESTORE_PASSWORD,
        TURBO_AUTH_AUTH,
        TURBO_AUTH_REG
    }

    public final String suggestionsToken;
    public final String phonishData;
    public final String extra;
    public final String country;
    public final RegTrackType regType;
    public final String firstName;
    public final String lastName;
    public final String displayName;
    /**
     * 0 before the mailing checkbox was shown, then 1 not shown, 2 shown and checked, 3 shown and
     * unchecked.
     */
    public final int unsubscribeMailingStatus;
    public final String origin;
    public final boolean legalTextHidden;
    public final boolean unsubscribeMailing;
    /** How the phone is to be confirmed, when the flow chose it (turbo auth: by SMS). */
    public final ConfirmMethod confirmMethod;

    /**
     * The public form always starts with mailing status 0 and no confirm method; only the private
     * constructor sets those two.
     */
    public RegTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                    String suggestionsToken, String phonishData, String extra, String country, RegTrackType regType,
                    String firstName, String lastName, String displayName, String origin, boolean legalTextHidden,
                    boolean unsubscribeMailing) {
        this(properties, trackId, login, password, phoneNumber, suggestionsToken, phonishData, extra, country, regType, firstName,
                lastName, displayName, origin, legalTextHidden, unsubscribeMailing, 0, null);
    }

    private RegTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                     String suggestionsToken, String phonishData, String extra, String country, RegTrackType regType,
                     String firstName, String lastName, String displayName, String origin, boolean legalTextHidden,
                     boolean unsubscribeMailing, int unsubscribeMailingStatus, ConfirmMethod confirmMethod) {
        super(properties, trackId, login, password, phoneNumber);
        this.suggestionsToken = suggestionsToken;
        this.phonishData = phonishData;
        this.extra = extra;
        this.country = country;
        this.regType = regType;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.unsubscribeMailingStatus = unsubscribeMailingStatus;
        this.origin = origin;
        this.legalTextHidden = legalTextHidden;
        this.unsubscribeMailing = unsubscribeMailing;
        this.confirmMethod = confirmMethod;
    }

    private static ConfirmMethod readConfirmMethod(int ordinal) {
        // -1 is the marker writeToParcel uses for a null method; any other ordinal must be a valid
        // index into ConfirmMethod.values().
        return ordinal < 0 ? null : ConfirmMethod.values()[ordinal];
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        properties.writeToParcel(out, flags);
        // These eight strings must keep this order to match the eight readString calls after the
        // properties in CREATOR.
        for (String s : new String[]{trackId, login, password, phoneNumber, suggestionsToken, phonishData, extra, country}) {
            out.writeString(s);
        }
        // regType must be non-null here, because its ordinal is taken with no check.
        out.writeInt(regType.ordinal());
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(displayName);
        out.writeString(origin);
        out.writeInt(legalTextHidden ? 1 : 0);
        out.writeInt(unsubscribeMailing ? 1 : 0);
        out.writeInt(unsubscribeMailingStatus);
        // Null is written as -1 so that readConfirmMethod can restore it.
        out.writeInt(confirmMethod == null ? -1 : confirmMethod.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a new instance with the same values in every field.
     */
    public RegTrack copy() {
        return copy(trackId, login, password, phoneNumber, firstName, lastName, unsubscribeMailingStatus);
    }

    /**
     * Fields not listed here, such as regType and confirmMethod, are always taken from this
     * instance; that is why withPhoneType and withRegType call the constructor themselves.
     */
    private RegTrack copy(String trackId, String login, String password, String phoneNumber, String firstName, String lastName,
                          int unsubscribeMailingStatus) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, suggestionsToken, phonishData, extra, country, regType,
                firstName, lastName, displayName, origin, legalTextHidden, unsubscribeMailing, unsubscribeMailingStatus, confirmMethod);
    }

    /**
     * Replaces only confirmMethod and keeps everything else, including the mailing status.
     */
    public RegTrack withPhoneType(ConfirmMethod confirmMethod) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, suggestionsToken, phonishData, extra, country, regType,
                firstName, lastName, displayName, origin, legalTextHidden, unsubscribeMailing, unsubscribeMailingStatus, confirmMethod);
    }

    public RegTrack withRegType(RegTrackType regType) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, suggestionsToken, phonishData, extra, country, regType,
                firstName, lastName, displayName, origin, legalTextHidden, unsubscribeMailing, unsubscribeMailingStatus, confirmMethod);
    }

    @Override
    public Environment getEnvironment() {
        return properties.filter.primaryEnvironment;
    }

    @Override
    public AuthTrack toZentavioTrack() {
        // The AuthTrack carries only the login, phone number and track id from this track; the
        // password, names and regType are not passed to it.
        return AuthTrack.Companion.create(properties, null).withLogin(login).withPhoneNumber(phoneNumber).withTrackId(trackId);
    }

    /** The registration's login step offers no logins of the backend's (nothing asks for them on this track). */
    @Override
    public List<String> getSuggestions() {
        return Collections.emptyList();
    }

    public RegTrackType getTrackType() {
        return regType;
    }

    public boolean isRegistration() {
        // Both registration types count; for example, LOGIN_RESTORE or TURBO_AUTH_REG gives false.
        return regType == RegTrackType.REGISTRATION || regType == RegTrackType.REGISTRATION_ACCOUNT_NOT_FOUND;
    }

    public RegTrack withTrackId(String trackId) {
        return copy(trackId, login, password, phoneNumber, firstName, lastName, unsubscribeMailingStatus);
    }

    public RegTrack withLogin(String login) {
        return copy(trackId, login, password, phoneNumber, firstName, lastName, unsubscribeMailingStatus);
    }

    public RegTrack withPassword(String password) {
        return copy(trackId, login, password, phoneNumber, firstName, lastName, unsubscribeMailingStatus);
    }

    public RegTrack withPhoneNumber(String phoneNumber) {
        return copy(trackId, login, password, phoneNumber, firstName, lastName, unsubscribeMailingStatus);
    }

    /**
     * Both names are replaced together, so passing null for one clears it.
     */
    public RegTrack withName(String firstName, String lastName) {
        return copy(trackId, login, password, phoneNumber, firstName, lastName, unsubscribeMailingStatus);
    }

    /**
     * withUnsubscribeMailingStatus, withUnsubscribeMailing and withCheckboxState all end here. No
     * range check is made, so any int is kept.
     */
    public RegTrack withMailingStatus(int unsubscribeMailingStatus) {
        return copy(trackId, login, password, phoneNumber, firstName, lastName, unsubscribeMailingStatus);
    }

    public RegTrack withUnsubscribeMailingStatus(int unsubscribeMailingStatus) {
        return withMailingStatus(unsubscribeMailingStatus);
    }

    public RegTrack withUnsubscribeMailing(int unsubscribeMailingStatus) {
        return withMailingStatus(unsubscribeMailingStatus);
    }

    public int getUnsubscribeStatus() {
        return unsubscribeMailingStatus;
    }

    public boolean getHideLegal() {
        return legalTextHidden;
    }

    /**
     * Only null counts as no phone; an empty string still gives true.
     */
    public boolean getHasPhone() {
        return phoneNumber != null;
    }

    public RegTrack withCheckboxState(int unsubscribeMailingStatus) {
        return withMailingStatus(unsubscribeMailingStatus);
    }
}
