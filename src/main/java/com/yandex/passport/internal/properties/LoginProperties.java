/*
 * Carries the options a login flow starts with, from the caller into the flow's screens, as one
 * Parcelable that toBundle stores under KEY. An instance comes either from Builder, which demands
 * a filter, or from copyWith, which swaps the preselected account. The constructor takes the
 * twelve final options. The mutable fields, such as visualProperties, socialRegistrationProperties
 * and passportProperties, are assigned after construction. writeToParcel and CREATOR must agree
 * field by field: only the constructor's options and passportProperties cross a parcel, so every
 * other mutable field comes back as its default or null.
 */
package com.yandex.passport.internal.properties;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.common.account.EnvironmentHolder;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.methods.MethodConverters;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.PersonName;
import com.yandex.passport.internal.entities.Uid;

import java.util.Map;

/**
 * What a login flow is started with: which accounts it offers, the account to preselect, the
 * theme, where the request comes from and how the chosen account is kept.
 */
public class LoginProperties implements Parcelable {
    /**
     * Bundle key under which toBundle stores the instance; a reader must use the same key with
     * getParcelable to get it back.
     */
    public static final String KEY = "passport-login-properties";

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change on one side must
     * be mirrored on the other, or every later field is read from the wrong position.
     */
    public static final Parcelable.Creator<LoginProperties> CREATOR = new Parcelable.Creator<LoginProperties>() {
        @Override
        public LoginProperties createFromParcel(Parcel in) {
            AccountFilter filter = AccountFilter.CREATOR.createFromParcel(in);
            // The theme travels as its enum ordinal, so reordering the ThemeMode constants changes
            // what a stored parcel decodes to. An ordinal out of range throws
            // ArrayIndexOutOfBoundsException.
            ThemeMode theme = ThemeMode.values()[in.readInt()];
            // A 0/1 presence flag comes before the uid because selectedUid may be null; a flag of
            // 0 means no uid data follows.
            Uid selectedUid = in.readInt() != 0 ? Uid.CREATOR.createFromParcel(in) : null;
            // Java evaluates arguments left to right, so these reads follow the constructor's
            // parameter order, which is also the write order: forceSelectedUid, loginHint, source,
            // the three booleans, package name, version, then isFromLegacyAm.
            LoginProperties properties = new LoginProperties(filter, theme, selectedUid, in.readInt() != 0, in.readString(), in.readString(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString(), in.readInt() != 0);
            // passportProperties is optional and comes last, behind its own presence flag. It is
            // set after construction because the constructor has no parameter for it.
            if (in.readInt() != 0) {
                properties.passportProperties = new PassportProperties(in.readString(), in.readInt() != 0);
            }
            return properties;
        }

        @Override
        public LoginProperties[] newArray(int size) {
            return new LoginProperties[size];
        }
    };

    public final AccountFilter filter;
    public final ThemeMode theme;
    public final Uid selectedUid;
    /**
     * Only when this is true and selectedUid is non-null does getReloginUid return an account.
     */
    public final boolean forceSelectedUid;
    public final String loginHint;
    public final String source;
    public final boolean isAdditionOnlyRequired;
    public final boolean isRegistrationOnlyRequired;
    public final boolean setAsCurrent;
    public final String applicationPackageName;
    public final String applicationVersion;
    public final boolean isFromLegacyAm;
    /**
     * Starts as the shared VisualProperties.DEFAULT object, the same one every other instance
     * starts with until a caller assigns another.
     */
    public VisualProperties visualProperties = VisualProperties.DEFAULT;
    public SocialRegistrationProperties socialRegistrationProperties;
    /**
     * Always the shared SocialProperties.DEFAULT, whose socialEnabled is true, since the field is
     * final and nothing else assigns it.
     */
    public final SocialProperties socialProperties = SocialProperties.DEFAULT;
    /** Names the host knows for the user: the registration's name step starts with them, the SMS step registers with them. */
    public PersonName prefilledName;
    public PersonName personName;
    /** The phone-binding options: the number to start with and whether it may be edited. */
    public PassportProperties passportProperties;
    /** How the chooser shows the accounts. */
    public final Settings settings = new Settings(null, new Features(true));
    /** The account whose phone the web flow confirms, with the number to start with. */
    public PhoneConfirmation phoneConfirmation;
    /** Extra parameters handed on to the web flow's pages. */
    public Map<String, String> extraProperties;

    /**
     * Stores the twelve options as given, with no checks. Callers must pass a non-null filter and
     * theme, because getPhonishSettings, getClientEnvironment and writeToParcel dereference them.
     */
    public LoginProperties(AccountFilter filter, ThemeMode theme, Uid selectedUid, boolean forceSelectedUid, String loginHint,
                           String source, boolean isAdditionOnlyRequired, boolean isRegistrationOnlyRequired, boolean setAsCurrent,
                           String applicationPackageName, String applicationVersion, boolean isFromLegacyAm) {
        this.filter = filter;
        this.theme = theme;
        this.selectedUid = selectedUid;
        this.forceSelectedUid = forceSelectedUid;
        this.loginHint = loginHint;
        this.source = source;
        this.isAdditionOnlyRequired = isAdditionOnlyRequired;
        this.isRegistrationOnlyRequired = isRegistrationOnlyRequired;
        this.setAsCurrent = setAsCurrent;
        this.applicationPackageName = applicationPackageName;
        this.applicationVersion = applicationVersion;
        this.isFromLegacyAm = isFromLegacyAm;
    }

    public AccountFilter getAccountFilter() {
        return this.filter;
    }

    public boolean isRegistration() {
        return this.isRegistrationOnlyRequired;
    }

    /** The account to log in again: the selected one when it may not be changed. */
    public EnvironmentHolder getReloginUid() {
        // Both conditions are needed. With forceSelectedUid but no selectedUid, or with a
        // selectedUid the user may change, the result is null; otherwise the uid is converted to
        // the common EnvironmentHolder form.
        return this.forceSelectedUid && this.selectedUid != null ? MethodConverters.toCommonUid(this.selectedUid) : null;
    }

    public PhonishSettings getPhonishSettings() {
        // A new PhonishSettings is made on each call, derived from the filter alone, so it always
        // reflects the current filter.
        return new PhonishSettings(this.filter.onlyIncludes(AccountType.PHONISH));
    }

    public Environment getClientEnvironment() {
        // The client environment is taken straight from the filter, so two instances with the same
        // filter report the same environment.
        return this.filter.primaryEnvironment;
    }

    /**
     * A plain holder whose uid is in the common EnvironmentHolder form, the same form
     * getReloginUid returns, rather than an internal Uid.
     */
    public static final class PhoneConfirmation {
        public final EnvironmentHolder uid;
        public final String phoneNumber;
        public final boolean editable;

        public PhoneConfirmation(EnvironmentHolder uid, String phoneNumber, boolean editable) {
            this.uid = uid;
            this.phoneNumber = phoneNumber;
            this.editable = editable;
        }
    }

    public static final class Settings {
        /** The text of the chooser's delete dialog in place of the default one; null keeps the default. */
        public final String deleteMessageOverride;
        public final Features features;

        public Settings(String deleteMessageOverride, Features features) {
            this.deleteMessageOverride = deleteMessageOverride;
            this.features = features;
        }
    }

    public static final class Features {
        /** Whether the chooser badges the accounts that have a subscription. */
        public final boolean plusEnabled;

        public Features(boolean plusEnabled) {
            this.plusEnabled = plusEnabled;
        }
    }

    /** Whether the request asks for a phonish account only. */
    public static final class PhonishSettings {
        public final boolean isEnabled;

        public PhonishSettings(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }
    }

    /** The same properties with another account preselected; a null source keeps the old one. */
    public static LoginProperties copyWith(LoginProperties properties, Uid selectedUid, String loginHint, String source) {
        // Everything except selectedUid, loginHint and source comes from properties. loginHint is
        // replaced even when null, unlike source. Example: copyWith(p, uid, null, null) keeps
        // p.source but clears any login hint.
        LoginProperties copy = new LoginProperties(properties.filter, properties.theme, selectedUid, properties.forceSelectedUid, loginHint,
                source != null ? source : properties.source, properties.isAdditionOnlyRequired, properties.isRegistrationOnlyRequired,
                properties.setAsCurrent, properties.applicationPackageName, properties.applicationVersion, properties.isFromLegacyAm);
        // The mutable fields are copied by reference, so the copy and the original share the same
        // VisualProperties, SocialRegistrationProperties, PassportProperties and map objects.
        // prefilledName, personName and phoneConfirmation are not carried over and start null.
        copy.visualProperties = properties.visualProperties;
        copy.socialRegistrationProperties = properties.socialRegistrationProperties;
        copy.passportProperties = properties.passportProperties;
        copy.extraProperties = properties.extraProperties;
        return copy;
    }

    /**
     * Wraps this instance in a new Bundle under KEY, so a reader finds it with getParcelable(KEY).
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, this);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The filter writes itself first with no presence flag, so filter must be non-null here.
        this.filter.writeToParcel(out, flags);
        // Written as an ordinal to match the ThemeMode.values()[...] read in CREATOR.
        out.writeInt(this.theme.ordinal());
        // The presence flag is written even when the uid is absent, so CREATOR always has an int
        // to read at this position.
        out.writeInt(this.selectedUid != null ? 1 : 0);
        if (this.selectedUid != null) {
            this.selectedUid.writeToParcel(out, flags);
        }
        out.writeInt(this.forceSelectedUid ? 1 : 0);
        out.writeString(this.loginHint);
        out.writeString(this.source);
        out.writeInt(this.isAdditionOnlyRequired ? 1 : 0);
        out.writeInt(this.isRegistrationOnlyRequired ? 1 : 0);
        out.writeInt(this.setAsCurrent ? 1 : 0);
        out.writeString(this.applicationPackageName);
        out.writeString(this.applicationVersion);
        out.writeInt(this.isFromLegacyAm ? 1 : 0);
        // Only phoneNumber and isEditable are written, and CREATOR builds a new PassportProperties
        // from them rather than getting back the same object.
        out.writeInt(this.passportProperties != null ? 1 : 0);
        if (this.passportProperties != null) {
            out.writeString(this.passportProperties.phoneNumber);
            out.writeInt(this.passportProperties.isEditable ? 1 : 0);
        }
    }

    /**
     * Collects options through public fields or fluent setters, then build checks them and creates
     * the instance. The defaults are theme FOLLOW_SYSTEM, setAsCurrent true and visualProperties
     * the shared DEFAULT; everything else starts null or false.
     */
    public static class Builder {
        public AccountFilter filter;
        public ThemeMode theme = ThemeMode.FOLLOW_SYSTEM;
        public Uid selectedUid;
        public boolean forceSelectedUid;
        public String loginHint;
        public String source;
        public boolean isAdditionOnlyRequired;
        public boolean isRegistrationOnlyRequired;
        public boolean setAsCurrent = true;
        public String applicationPackageName;
        public String applicationVersion;
        public boolean isFromLegacyAm;
        public VisualProperties visualProperties = VisualProperties.DEFAULT;
        public SocialRegistrationProperties socialRegistrationProperties;

        public Builder() {
        }

        /**
         * Starts from an existing instance's twelve options plus its visual and social
         * registration properties. passportProperties, prefilledName, personName,
         * phoneConfirmation and extraProperties are not taken, so an instance rebuilt this way has
         * none of them.
         */
        public Builder(LoginProperties properties) {
            this.filter = properties.filter;
            this.theme = properties.theme;
            this.selectedUid = properties.selectedUid;
            this.forceSelectedUid = properties.forceSelectedUid;
            this.loginHint = properties.loginHint;
            this.source = properties.source;
            this.isAdditionOnlyRequired = properties.isAdditionOnlyRequired;
            this.isRegistrationOnlyRequired = properties.isRegistrationOnlyRequired;
            this.setAsCurrent = properties.setAsCurrent;
            this.applicationPackageName = properties.applicationPackageName;
            this.applicationVersion = properties.applicationVersion;
            this.isFromLegacyAm = properties.isFromLegacyAm;
            this.visualProperties = properties.visualProperties;
            this.socialRegistrationProperties = properties.socialRegistrationProperties;
        }

        public Builder setFilter(AccountFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setTheme(ThemeMode theme) {
            this.theme = theme;
            return this;
        }

        public Builder selectUid(Uid uid) {
            this.selectedUid = uid;
            return this;
        }

        /**
         * Alias of selectUid, returning the same builder.
         */
        public Builder selectAccount(Uid uid) {
            return selectUid(uid);
        }

        /** The legacy packet path names where the request comes from. */
        public Builder setLegacyPacketPath(String source) {
            this.source = source;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.applicationPackageName = packageName;
            return this;
        }

        public Builder setPackageVersion(String packageVersion) {
            this.applicationVersion = packageVersion;
            return this;
        }

        public Builder setLegacyAmRequest(boolean isFromLegacyAm) {
            this.isFromLegacyAm = isFromLegacyAm;
            return this;
        }

        /** The filter is required. */
        public LoginProperties build() {
            // Without a filter, build throws IllegalStateException instead of producing an
            // instance that getPhonishSettings, getClientEnvironment and writeToParcel would fail
            // on.
            if (this.filter == null) {
                throw new IllegalStateException("You must set filter");
            }
            LoginProperties properties = new LoginProperties(this.filter, this.theme, this.selectedUid, this.forceSelectedUid,
                    this.loginHint, this.source, this.isAdditionOnlyRequired, this.isRegistrationOnlyRequired, this.setAsCurrent,
                    this.applicationPackageName, this.applicationVersion, this.isFromLegacyAm);
            // Assigned after construction because the constructor has no parameters for these two.
            properties.visualProperties = this.visualProperties;
            properties.socialRegistrationProperties = this.socialRegistrationProperties;
            return properties;
        }
    }
}
