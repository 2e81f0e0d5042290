/*
 * Models the target of the sloth flow as a closed set of thirteen immutable value classes, each
 * tagging itself with a distinct integer in kind through the base constructor. Six of them extend
 * PropertiedDestination and expose their SlothLoginProperties through getProperties(), so callers
 * can read properties without knowing the exact variant. The other seven extend Destination
 * directly. This includes AuthSdkDestination, which holds properties but cannot be reached through
 * that accessor. Each variant defines equals, hashCode and toString over its own fields, so
 * instances with equal field values behave as one key in hash-based collections.
 */
package com.yandex.passport.sloth.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.common.account.EnvironmentHolder;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.sloth.dependencies.SlothLoginProperties;

import java.util.Objects;

/**
 * <p>Where the sloth flow should lead. Each variant carries a {@code kind}
 * marker and implements value equality via {@code equals()} /
 * {@code hashCode()} / {@code toString()}.
 */
public abstract sealed class Destination implements java.io.Serializable {
    /**
     * Values 1 to 13 are distinct, one per concrete variant; each constructor passes its own
     * constant, so kind alone identifies the variant, and a new variant needs a new unused value
     * here.
     */
    private static final int KIND_LOGIN = 1;
    private static final int KIND_REGISTRATION = 2;
    private static final int KIND_PHONE_CONFIRM = 3;
    private static final int KIND_TURBO = 4;
    private static final int KIND_PHONISH = 5;
    private static final int KIND_RELOGIN = 6;
    private static final int KIND_ACCOUNT_UPGRADE = 7;
    private static final int KIND_BEAR = 8;
    private static final int KIND_AUTH_QR = 9;
    private static final int KIND_WEB_URL_PUSH = 10;
    private static final int KIND_AUTH_SDK = 11;
    private static final int KIND_AUTH_QR_WITHOUT_QR = 12;
    private static final int KIND_USER_MENU = 13;

    /** Discriminator of the destination variant. */
    public final int kind;

    /**
     * Because the class is sealed with no permits clause, only the subclasses declared in this
     * file can call this; kind is stored without a range check, so its meaning rests on each
     * subclass passing one of the constants above.
     */
    public Destination(int kind) {
        this.kind = kind;
    }

    /**
     * Abstract base for *Destination variants that carry a {@link SlothLoginProperties}.
     */
    public static abstract sealed class PropertiedDestination extends Destination {
        /**
         * Passes kind straight through; the class exists so the six property-carrying variants
         * share one supertype.
         */
        public PropertiedDestination(int kind) {
            super(kind);
        }

        /**
         * Each implementation returns its own properties field, letting callers treat any of the
         * six subclasses uniformly.
         */
        public abstract SlothLoginProperties getProperties();
    }

    /**
     * Login variant holding an optional loginHint string plus properties, tagged KIND_LOGIN.
     */
    public static final class LoginDestination extends PropertiedDestination {
        /**
         * May be null; equals uses Objects.equals and hashCode maps null to 0, so null is a legal,
         * comparable value.
         */
        @Nullable public final String loginHint;
        @NonNull public final SlothLoginProperties properties;

        /**
         * Stores both arguments as given, with no runtime null checks, unlike the uid-carrying
         * variants below.
         */
        public LoginDestination(@Nullable String loginHint,
                                @NonNull SlothLoginProperties properties) {
            super(KIND_LOGIN);
            this.loginHint = loginHint;
            this.properties = properties;
        }

        @Override @NonNull public final SlothLoginProperties getProperties() { return properties; }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // instanceof also rejects null; since the class is final, no subclass can make
            // equality asymmetric, and kind needs no comparison because the class check already
            // fixes it.
            if (!(o instanceof LoginDestination)) return false;
            LoginDestination other = (LoginDestination) o;
            if (!Objects.equals(loginHint, other.loginHint)) return false;
            if (!Objects.equals(properties, other.properties)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Standard 31-multiplier fold. With loginHint null the result is just
            // properties.hashCode(). With hint "a" (hash 97) it is 31*97 + properties.hashCode() =
            // 3007 + properties.hashCode().
            int result = ((this.loginHint == null) ? 0 : this.loginHint.hashCode());
            // properties is dereferenced with no null check, so a null passed to the constructor
            // surfaces here as a NullPointerException.
            result = (31 * result) + this.properties.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // Lists every field; properties appears through its own toString.
            return "Login(loginHint=" + loginHint + ", properties=" + properties + ')';
        }
    }

    /**
     * Registration variant, identified by properties alone.
     */
    public static final class RegistrationDestination extends PropertiedDestination {
        @NonNull public final SlothLoginProperties properties;

        public RegistrationDestination(@NonNull SlothLoginProperties properties) {
            super(KIND_REGISTRATION);
            this.properties = properties;
        }

        @Override @NonNull public final SlothLoginProperties getProperties() { return properties; }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RegistrationDestination)) return false;
            RegistrationDestination other = (RegistrationDestination) o;
            return Objects.equals(properties, other.properties);
        }

        /**
         * Hash and equality both rest only on properties, so two registrations with equal
         * properties are equal.
         */
        @Override public final int hashCode() { return properties.hashCode(); }
        @Override public final String toString() { return "Registration(properties=" + properties + ')'; }
    }

    public static final class PhoneConfirmDestination extends PropertiedDestination {
        /**
         * Equality and hashing of uid rely on whatever EnvironmentHolder implementation is passed
         * in.
         */
        @NonNull public final EnvironmentHolder uid;
        @Nullable public final String phoneNumber;
        public final boolean editable;
        @NonNull public final SlothLoginProperties properties;

        public PhoneConfirmDestination(@NonNull EnvironmentHolder uid,
                                       @NonNull SlothLoginProperties properties,
                                       @Nullable String phoneNumber,
                                       boolean editable) {
            super(KIND_PHONE_CONFIRM);
            // Fails fast with a NullPointerException whose message is "uid" before any field is
            // set; the other arguments are stored unchecked.
            Objects.requireNonNull(uid, "uid");
            this.uid = uid;
            this.phoneNumber = phoneNumber;
            this.editable = editable;
            this.properties = properties;
        }

        @Override @NonNull public final SlothLoginProperties getProperties() { return properties; }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PhoneConfirmDestination)) return false;
            PhoneConfirmDestination other = (PhoneConfirmDestination) o;
            if (!Objects.equals(uid, other.uid)) return false;
            if (!Objects.equals(phoneNumber, other.phoneNumber)) return false;
            // The primitive editable flag is compared directly, so otherwise identical instances
            // differing only in editable are unequal.
            if (editable != other.editable) return false;
            if (!Objects.equals(properties, other.properties)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // uid starts the fold and is guaranteed non-null by the constructor. editable
            // contributes 1 or 0. For example, uid hash 5, a null phone and editable true give
            // (5*31+0)*31+1 = 4806, then 4806*31 + properties.hashCode().
            int result = this.uid.hashCode();
            result = (31 * result) + ((this.phoneNumber == null) ? 0 : this.phoneNumber.hashCode());
            result = (31 * result) + (this.editable ? 1 : 0);
            result = (31 * result) + this.properties.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // Prints phoneNumber as is, alongside the other fields.
            return "PhoneConfirm(uid=" + uid + ", phoneNumber=" + phoneNumber
                    + ", editable=" + editable + ", properties=" + properties + ')';
        }
    }

    /**
     * Turbo variant holding four optional contact strings plus properties.
     */
    public static final class TurboDestination extends PropertiedDestination {
        @Nullable public final String phoneNumber;
        @Nullable public final String email;
        @Nullable public final String firstName;
        @Nullable public final String lastName;
        @NonNull public final SlothLoginProperties properties;

        public TurboDestination(@Nullable String phoneNumber,
                                @Nullable String email,
                                @Nullable String firstName,
                                @Nullable String lastName,
                                @NonNull SlothLoginProperties properties) {
            super(KIND_TURBO);
            this.phoneNumber = phoneNumber;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.properties = properties;
        }

        @Override @NonNull public final SlothLoginProperties getProperties() { return properties; }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TurboDestination)) return false;
            TurboDestination other = (TurboDestination) o;
            if (!Objects.equals(phoneNumber, other.phoneNumber)) return false;
            if (!Objects.equals(email, other.email)) return false;
            if (!Objects.equals(firstName, other.firstName)) return false;
            if (!Objects.equals(lastName, other.lastName)) return false;
            if (!Objects.equals(properties, other.properties)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Each of the four nullable strings contributes 0 when null; with all four null every
            // step stays 0, so the hash reduces to properties.hashCode().
            int result = ((this.phoneNumber == null) ? 0 : this.phoneNumber.hashCode());
            result = (31 * result) + ((this.email == null) ? 0 : this.email.hashCode());
            result = (31 * result) + ((this.firstName == null) ? 0 : this.firstName.hashCode());
            result = (31 * result) + ((this.lastName == null) ? 0 : this.lastName.hashCode());
            result = (31 * result) + this.properties.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // Field order in the text matches the order of the equals and hashCode checks.
            return "Turbo(phoneNumber=" + phoneNumber + ", email=" + email + ", firstName=" + firstName
                    + ", lastName=" + lastName + ", properties=" + properties + ')';
        }
    }

    /**
     * Same shape as RegistrationDestination but a different class and kind.
     */
    public static final class PhonishDestination extends PropertiedDestination {
        @NonNull public final SlothLoginProperties properties;

        public PhonishDestination(@NonNull SlothLoginProperties properties) {
            super(KIND_PHONISH);
            this.properties = properties;
        }

        @Override @NonNull public final SlothLoginProperties getProperties() { return properties; }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // Because the class check is exact, a PhonishDestination and a RegistrationDestination
            // with equal properties are unequal even though their hashCodes are the same.
            if (!(o instanceof PhonishDestination)) return false;
            PhonishDestination other = (PhonishDestination) o;
            return Objects.equals(properties, other.properties);
        }

        @Override public final int hashCode() { return properties.hashCode(); }
        @Override public final String toString() { return "Phonish(properties=" + properties + ')'; }
    }

    /**
     * Relogin variant for a known uid, with an optional login string and an editable flag.
     */
    public static final class ReloginDestination extends PropertiedDestination {
        @Nullable public final String login;
        @NonNull public final EnvironmentHolder uid;
        public final boolean editable;
        @NonNull public final SlothLoginProperties properties;

        /**
         * The parameter order (uid, properties, login, editable) differs from the field
         * declaration order, so positional callers must follow this signature.
         */
        public ReloginDestination(@NonNull EnvironmentHolder uid,
                                  @NonNull SlothLoginProperties properties,
                                  @Nullable String login,
                                  boolean editable) {
            super(KIND_RELOGIN);
            // Only uid is checked for null, before any field is assigned.
            Objects.requireNonNull(uid, "uid");
            this.login = login;
            this.uid = uid;
            this.editable = editable;
            this.properties = properties;
        }

        @Override @NonNull public final SlothLoginProperties getProperties() { return properties; }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReloginDestination)) return false;
            ReloginDestination other = (ReloginDestination) o;
            if (!Objects.equals(login, other.login)) return false;
            if (!Objects.equals(uid, other.uid)) return false;
            if (editable != other.editable) return false;
            if (!Objects.equals(properties, other.properties)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The fold follows field declaration order (login, uid, editable, properties); keep
            // equals, hashCode and toString in step when adding a field.
            int result = ((this.login == null) ? 0 : this.login.hashCode());
            result = (31 * result) + this.uid.hashCode();
            result = (31 * result) + (this.editable ? 1 : 0);
            result = (31 * result) + this.properties.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "Relogin(login=" + login + ", uid=" + uid + ", editable=" + editable
                    + ", properties=" + properties + ')';
        }
    }

    /**
     * Top-level Destination — not {@link PropertiedDestination}.
     */
    public static final class AccountUpgradeDestination extends Destination {
        /**
         * Kept as the raw string; only toString passes it through Url.toDisplayString.
         */
        @NonNull public final String url;
        @NonNull public final EnvironmentHolder uid;
        @NonNull public final Theme theme;

        /**
         * All three arguments are stored without runtime checks; hashCode dereferences each of
         * them.
         */
        public AccountUpgradeDestination(@NonNull String url,
                                         @NonNull EnvironmentHolder uid,
                                         @NonNull Theme theme) {
            super(KIND_ACCOUNT_UPGRADE);
            this.url = url;
            this.uid = uid;
            this.theme = theme;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AccountUpgradeDestination)) return false;
            AccountUpgradeDestination other = (AccountUpgradeDestination) o;
            if (!Objects.equals(this.url, other.url)) return false;
            if (!Objects.equals(this.uid, other.uid)) return false;
            // theme is compared with == rather than equals, so equality needs the same Theme
            // reference on both sides.
            return this.theme == other.theme;
        }

        @Override
        public final int hashCode() {
            // url, uid and theme all go into the fold, matching the three fields compared in
            // equals.
            int result = this.url.hashCode();
            result = (31 * result) + this.uid.hashCode();
            result = (31 * result) + this.theme.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // url is rendered through Url.toDisplayString, while uid and theme use their own
            // toString.
            return "AccountUpgrade(url=" + Url.toDisplayString(this.url)
                    + ", uid=" + uid + ", theme=" + theme + ')';
        }
    }

    /**
     * Carries a url and a theme but, unlike its neighbours, no uid.
     */
    public static final class BearDestination extends Destination {
        @NonNull public final String url;
        @NonNull public final Theme theme;

        public BearDestination(@NonNull String url, @NonNull Theme theme) {
            super(KIND_BEAR);
            this.url = url;
            this.theme = theme;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BearDestination)) return false;
            BearDestination other = (BearDestination) o;
            if (!Objects.equals(this.url, other.url)) return false;
            // The theme check is by reference, as in the other theme-bearing variants.
            return this.theme == other.theme;
        }

        @Override
        public final int hashCode() {
            int result = this.url.hashCode();
            // Two-field fold: url hash times 31 plus theme hash.
            result = (31 * result) + this.theme.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // url is rendered through Url.toDisplayString, as in the other url variants.
            return "Bear(url=" + Url.toDisplayString(this.url)
                    + ", theme=" + theme + ')';
        }
    }

    /**
     * Same fields, equality and hashing as AccountUpgradeDestination; only the class and kind
     * differ, so instances of the two never compare equal.
     */
    public static final class AuthQrDestination extends Destination {
        @NonNull public final String url;
        @NonNull public final EnvironmentHolder uid;
        @NonNull public final Theme theme;

        public AuthQrDestination(@NonNull String url,
                                 @NonNull EnvironmentHolder uid,
                                 @NonNull Theme theme) {
            super(KIND_AUTH_QR);
            this.url = url;
            this.uid = uid;
            this.theme = theme;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AuthQrDestination)) return false;
            AuthQrDestination other = (AuthQrDestination) o;
            if (!Objects.equals(this.url, other.url)) return false;
            if (!Objects.equals(this.uid, other.uid)) return false;
            // theme is compared by reference, so an equal-looking but distinct Theme instance
            // makes the destinations unequal.
            return this.theme == other.theme;
        }

        @Override
        public final int hashCode() {
            int result = this.url.hashCode();
            result = (31 * result) + this.uid.hashCode();
            result = (31 * result) + this.theme.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "AuthQr(url=" + Url.toDisplayString(this.url)
                    + ", uid=" + uid + ", theme=" + theme + ')';
        }
    }

    /**
     * Again url, uid and theme; equality is per class, so it never matches an AuthQrDestination or
     * AccountUpgradeDestination with the same values.
     */
    public static final class WebUrlPushDestination extends Destination {
        @NonNull public final String url;
        @NonNull public final EnvironmentHolder uid;
        @NonNull public final Theme theme;

        public WebUrlPushDestination(@NonNull String url,
                                     @NonNull EnvironmentHolder uid,
                                     @NonNull Theme theme) {
            super(KIND_WEB_URL_PUSH);
            this.url = url;
            this.uid = uid;
            this.theme = theme;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof WebUrlPushDestination)) return false;
            WebUrlPushDestination other = (WebUrlPushDestination) o;
            if (!Objects.equals(this.url, other.url)) return false;
            if (!Objects.equals(this.uid, other.uid)) return false;
            return this.theme == other.theme;
        }

        @Override
        public final int hashCode() {
            int result = this.url.hashCode();
            result = (31 * result) + this.uid.hashCode();
            result = (31 * result) + this.theme.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "WebUrlPush(url=" + Url.toDisplayString(this.url)
                    + ", uid=" + uid + ", theme=" + theme + ')';
        }
    }

    /**
     * Carries SlothLoginProperties but extends Destination directly, so it fails
     * PropertiedDestination checks and has no getProperties() override.
     */
    public static final class AuthSdkDestination extends Destination {
        @NonNull public final String clientId;
        @NonNull public final String responseType;
        @NonNull public final SlothLoginProperties properties;
        public final boolean forceConfirm;
        @NonNull public final EnvironmentHolder selectedUid;
        @Nullable public final String callerAppId;

        public AuthSdkDestination(@NonNull String clientId,
                                  @NonNull String responseType,
                                  @NonNull SlothLoginProperties properties,
                                  boolean forceConfirm,
                                  @NonNull EnvironmentHolder selectedUid,
                                  @Nullable String callerAppId) {
            super(KIND_AUTH_SDK);
            // clientId and responseType are checked before assignment; properties and selectedUid
            // are stored unchecked, although hashCode dereferences both.
            Objects.requireNonNull(clientId, "clientId");
            Objects.requireNonNull(responseType, "responseType");
            this.clientId = clientId;
            this.responseType = responseType;
            this.properties = properties;
            this.forceConfirm = forceConfirm;
            this.selectedUid = selectedUid;
            this.callerAppId = callerAppId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AuthSdkDestination)) return false;
            AuthSdkDestination other = (AuthSdkDestination) o;
            if (!Objects.equals(clientId, other.clientId)) return false;
            if (!Objects.equals(responseType, other.responseType)) return false;
            if (!Objects.equals(properties, other.properties)) return false;
            // forceConfirm is compared as a primitive; callerAppId, checked last, may be null on
            // either side.
            if (forceConfirm != other.forceConfirm) return false;
            if (!Objects.equals(selectedUid, other.selectedUid)) return false;
            if (!Objects.equals(callerAppId, other.callerAppId)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Six-step fold in field order. forceConfirm adds 1 or 0, and a null callerAppId adds
            // 0. So two instances differing only in a null versus an empty-hash callerAppId
            // collide, while equals still tells them apart.
            int result = this.clientId.hashCode();
            result = (31 * result) + this.responseType.hashCode();
            result = (31 * result) + this.properties.hashCode();
            result = (31 * result) + (this.forceConfirm ? 1 : 0);
            result = (31 * result) + this.selectedUid.hashCode();
            result = (31 * result) + ((this.callerAppId == null) ? 0 : this.callerAppId.hashCode());
            return result;
        }

        @Override
        public final String toString() {
            // Unlike the url variants, no field here is passed through Url.toDisplayString.
            return "AuthSdk(clientId=" + clientId + ", responseType=" + responseType
                    + ", properties=" + properties + ", forceConfirm=" + forceConfirm
                    + ", selectedUid=" + selectedUid + ", callerAppId=" + callerAppId + ')';
        }
    }

    /**
     * Holds url and uid with no theme, unlike AuthQrDestination.
     */
    public static final class AuthQrWithoutQrDestination extends Destination {
        @NonNull public final String url;
        @NonNull public final EnvironmentHolder uid;

        public AuthQrWithoutQrDestination(@NonNull String url, @NonNull EnvironmentHolder uid) {
            super(KIND_AUTH_QR_WITHOUT_QR);
            this.url = url;
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AuthQrWithoutQrDestination)) return false;
            AuthQrWithoutQrDestination other = (AuthQrWithoutQrDestination) o;
            if (!Objects.equals(this.url, other.url)) return false;
            if (!Objects.equals(this.uid, other.uid)) return false;
            // Both fields must match; kind is implied by the exact class check.
            return true;
        }

        @Override
        public final int hashCode() {
            // Two-field fold: url hash times 31 plus uid hash.
            int result = this.url.hashCode();
            result = (31 * result) + this.uid.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // url is rendered through Url.toDisplayString, as in the other url variants.
            return "AuthQrWithoutQr(url=" + Url.toDisplayString(this.url)
                    + ", uid=" + uid + ')';
        }
    }

    /**
     * Only variant whose sole field is theme.
     */
    public static final class UserMenuDestination extends Destination {
        @NonNull public final Theme theme;

        public UserMenuDestination(@NonNull Theme theme) {
            super(KIND_USER_MENU);
            this.theme = theme;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UserMenuDestination)) return false;
            UserMenuDestination other = (UserMenuDestination) o;
            // Equality reduces to reference identity of theme.
            return this.theme == other.theme;
        }

        /**
         * Hash is theme's own hash, consistent with the reference check in equals.
         */
        @Override public final int hashCode() { return this.theme.hashCode(); }
        @Override public final String toString() { return "UserMenu(theme=" + theme + ')'; }
    }

}
