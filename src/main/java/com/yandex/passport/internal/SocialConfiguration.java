/*
 * Describes how sign-in through an outside provider is set up: the provider, one of three flow
 * kinds (social, mail by OAuth, mail by password), the OAuth scope, whether a browser is needed,
 * and extra query parameters. The nested factory builds a configuration from a LoginProviderType
 * and an optional login hint, or turns a short name back into a social provider type. getCode and
 * getShortName derive a numeric code and a short name from the provider's ordinal. All fields are
 * final and set once, and instances are passed around as Parcelables, written by writeToParcel and
 * rebuilt by the nested creator in the same field order.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.f1_2;

import com.yandex.passport.api.LoginProviderType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class SocialConfiguration implements Parcelable {
    /**
     * Android looks this field up by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SocialConfiguration> CREATOR = new SocialConfigurationCreator();
    public final SocialConfigurationType type;
    public final LoginProviderType socialId;
    public final String scope;
    public final boolean isBrowserRequired;
    /**
     * The five-argument constructor stores the given map as is, without copying it, and equals,
     * hashCode and writeToParcel all read it.
     */
    public final Map<String, String> extraQueryParams;

    /**
     * In the factory, SOCIAL configurations get no scope and need a browser, MAIL_OAUTH ones carry
     * a scope and extra parameters, and MAIL_PASSWORD ones get no scope, no browser and no extra
     * parameters.
     */
    public enum SocialConfigurationType {
        SOCIAL,
        MAIL_OAUTH,
        MAIL_PASSWORD
    }

    public static final class SocialConfigurationFactory {
        /**
         * Picks the case by the provider's ordinal, so the cases follow LoginProviderType's
         * declaration order and must be updated if constants are added or reordered; an ordinal
         * outside 0 to 12 throws NoWhenBranchMatchedException. The second argument is used only
         * for ordinals 8 to 10, where it becomes the login_hint parameter; for every other ordinal
         * it is ignored.
         */
        public static SocialConfiguration create(final LoginProviderType loginProviderType, final String str) {
            ii.l_2.f("passportSocialConfiguration", loginProviderType);
            int d = loginProviderType.ordinal();
            switch (d) {
                case 0: {
                    // Mask 20 is 4 | 0x10: scope becomes null and the parameters an empty map,
                    // while isBrowserRequired keeps the passed true, so the null passed for the
                    // map is never stored.
                    return new SocialConfiguration(LoginProviderType.SOCIAL_VKONTAKTE, SocialConfigurationType.SOCIAL, null, true, null, 20);
                }
                case 1: {
                    return new SocialConfiguration(LoginProviderType.SOCIAL_FACEBOOK, SocialConfigurationType.SOCIAL, null, true, null, 20);
                }
                case 2: {
                    return new SocialConfiguration(LoginProviderType.SOCIAL_TWITTER, SocialConfigurationType.SOCIAL, null, true, null, 20);
                }
                case 3: {
                    return new SocialConfiguration(LoginProviderType.SOCIAL_ODNOKLASSNIKI, SocialConfigurationType.SOCIAL, null, true, null, 20);
                }
                case 4: {
                    return new SocialConfiguration(LoginProviderType.SOCIAL_MAILRU, SocialConfigurationType.SOCIAL, null, true, null, 20);
                }
                case 5: {
                    return new SocialConfiguration(LoginProviderType.SOCIAL_GOOGLE, SocialConfigurationType.SOCIAL, null, true, null, 20);
                }
                case 6: {
                    return new SocialConfiguration(LoginProviderType.SOCIAL_ESIA, SocialConfigurationType.SOCIAL, null, true, null, 20);
                }
                case 7: {
                    // The only MAIL_OAUTH case built inline; it uses the five-argument
                    // constructor, so the scope, the true browser flag and the parameter map are
                    // stored as given, with no mask applied.
                    return new SocialConfiguration(LoginProviderType.MAILISH_GOOGLE, SocialConfigurationType.MAIL_OAUTH, "https://mail.google.com/", true, f1_2.c("force_prompt", "1"));
                }
                case 8: {
                    return SocialConfigurationFactory.createOutlook(str);
                }
                case 9: {
                    return SocialConfigurationFactory.createMailRu(str);
                }
                case 10: {
                    return SocialConfigurationFactory.createYahoo(str);
                }
                case 11: {
                    // Mask 28 is 4 | 8 | 0x10, so every optional field takes its default: scope
                    // null, isBrowserRequired false and an empty parameter map.
                    return new SocialConfiguration(LoginProviderType.MAILISH_RAMBLER, SocialConfigurationType.MAIL_PASSWORD, null, false, null, 28);
                }
                case 12: {
                    return new SocialConfiguration(LoginProviderType.MAILISH_OTHER, SocialConfigurationType.MAIL_PASSWORD, null, false, null, 28);
                }
            }
            throw new kotlin.NoWhenBranchMatchedException();
        }

        /**
         * Maps a short provider code back to a social provider type and returns null for any code
         * not listed. The switch on hashCode narrows the candidates, and the equals check rules
         * out a different string with the same hash; for example "tw".hashCode() is 116 * 31 + 119
         * = 3715. Only the seven social short names are recognised, so the names getShortName
         * gives for mail providers, such as "ms", "yh", "ra" or "other", also yield null.
         */
        public static LoginProviderType fromShortName(final String str) {
            ii.l_2.f("code", str);
            int d = str.hashCode();
            switch (d) {
                case 3715: {
                    if (str.equals("tw")) {
                        return LoginProviderType.SOCIAL_TWITTER;
                    }
                    return null;
                }
                case 3548: {
                    if (str.equals("ok")) {
                        return LoginProviderType.SOCIAL_ODNOKLASSNIKI;
                    }
                    return null;
                }
                case 3493: {
                    if (str.equals("mr")) {
                        return LoginProviderType.SOCIAL_MAILRU;
                    }
                    return null;
                }
                case 3296: {
                    if (str.equals("gg")) {
                        return LoginProviderType.SOCIAL_GOOGLE;
                    }
                    return null;
                }
                case 3260: {
                    if (str.equals("fb")) {
                        return LoginProviderType.SOCIAL_FACEBOOK;
                    }
                    return null;
                }
                case 3122758: {
                    if (str.equals("esia")) {
                        return LoginProviderType.SOCIAL_ESIA;
                    }
                    return null;
                }
                case 3765: {
                    if (str.equals("vk")) {
                        return LoginProviderType.SOCIAL_VKONTAKTE;
                    }
                    return null;
                }
            }
            return null;
        }

        /**
         * Mask 8 resets only isBrowserRequired to false, which the passed false already is; the
         * scope and the map with the application name and str under login_hint are kept.
         */
        public static SocialConfiguration createMailRu(String str) {
            return new SocialConfiguration(LoginProviderType.MAILISH_MAILRU, SocialConfigurationType.MAIL_OAUTH, "userinfo mail.imap", false,
                    c5.g_2.l(MapsKt.mapOf(new kotlin.Pair<>("application", "mailru-o2-mail"), new kotlin.Pair<>("login_hint", str))), 8);
        }

        /**
         * Same shape as createMailRu; only the provider type, the scope and the application value
         * differ.
         */
        public static SocialConfiguration createOutlook(String str) {
            return new SocialConfiguration(LoginProviderType.MAILISH_OUTLOOK, SocialConfigurationType.MAIL_OAUTH, "wl.imap wl.offline_access", false,
                    c5.g_2.l(MapsKt.mapOf(new kotlin.Pair<>("application", "microsoft"), new kotlin.Pair<>("login_hint", str))), 8);
        }

        /**
         * Same shape as createMailRu, with its own provider type, scope string and application
         * value.
         */
        public static SocialConfiguration createYahoo(String str) {
            return new SocialConfiguration(LoginProviderType.MAILISH_YAHOO, SocialConfigurationType.MAIL_OAUTH, "", false,
                    c5.g_2.l(MapsKt.mapOf(new kotlin.Pair<>("application", "yahoo-mail-ru"), new kotlin.Pair<>("login_hint", str))), 8);
        }
    }

    /**
     * Used directly by the parcel creator and by the Google mail case; it stores all five values
     * exactly as given.
     */
    public SocialConfiguration(LoginProviderType loginProviderType, SocialConfigurationType socialConfigurationType, String str, boolean z, Map<String, String> map) {
        ii.l_2.f("id", loginProviderType);
        ii.l_2.f("type", socialConfigurationType);
        ii.l_2.f("extraQueryParams", map);
        this.socialId = loginProviderType;
        this.type = socialConfigurationType;
        this.scope = str;
        this.isBrowserRequired = z;
        this.extraQueryParams = map;
    }

    // Bits 4, 8 and 0x10 of mask replace scope, isBrowserRequired and extraQueryParams with their defaults.
    public SocialConfiguration(LoginProviderType loginProviderType, SocialConfigurationType socialConfigurationType, String str, boolean z, kotlin.collections.builders.MapBuilder extraQueryParams, int mask) {
        // Lets callers leave optional arguments out: for example, mask 20 keeps z but sets the
        // scope to null and the map to an empty map, whatever was passed for them.
        this(loginProviderType, socialConfigurationType, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? false : z,
                (mask & 0x10) != 0 ? kotlin.collections.MapsKt.emptyMap() : extraQueryParams);
    }

    /**
     * The grouping matches getShortName, so ordinals 4 and 9 both give 4 ("mr"), and 5 and 7 both
     * give 5 ("gg"). An unlisted ordinal throws NoWhenBranchMatchedException, so a new
     * LoginProviderType constant needs a case here, in getShortName and in the factory.
     */
    public final int getCode() {
        int d = this.socialId.ordinal();
        switch (d) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 6;
            }
            case 4:
            case 9: {
                return 4;
            }
            case 5:
            case 7: {
                return 5;
            }
            case 6: {
                return 10;
            }
            case 8: {
                return 7;
            }
            case 10: {
                return 8;
            }
            case 11: {
                return 9;
            }
            case 12: {
                return 11;
            }
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** The provider code that the backend and the reports know the provider by: its short name. */
    public final String getProviderCode() {
        return getShortName();
    }

    /**
     * Looked up by ordinal like getCode; for example, ordinal 8 gives "ms" here and code 7 there.
     */
    public final String getShortName() {
        int d = this.socialId.ordinal();
        switch (d) {
            case 0: {
                return "vk";
            }
            case 1: {
                return "fb";
            }
            case 2: {
                return "tw";
            }
            case 3: {
                return "ok";
            }
            case 4:
            case 9: {
                return "mr";
            }
            case 5:
            case 7: {
                return "gg";
            }
            case 6: {
                return "esia";
            }
            case 8: {
                return "ms";
            }
            case 10: {
                return "yh";
            }
            case 11: {
                return "ra";
            }
            case 12: {
                return "other";
            }
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialConfiguration)) {
            return false;
        }
        SocialConfiguration obj2;
        obj2 = (SocialConfiguration) obj;
        if (this.socialId != obj2.socialId) {
            return false;
        }
        if (this.type != obj2.type) {
            return false;
        }
        if (!ii.l_2.a(this.scope, obj2.scope)) {
            return false;
        }
        if (this.isBrowserRequired != obj2.isBrowserRequired) {
            return false;
        }
        if (!ii.l_2.a(this.extraQueryParams, obj2.extraQueryParams)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31; a null scope adds 0, and
        // isBrowserRequired adds 1 or 0.
        int i = ((this.socialId.hashCode() * 31) + this.type.hashCode()) * 31;
        int i2 = 0;
        if (!(this.scope == null)) {
            i2 = this.scope.hashCode();
        }
        i = (((i + i2) * 31) + (this.isBrowserRequired ? 1 : 0)) * 31;
        i += this.extraQueryParams.hashCode();
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SocialConfiguration(id=");
        sb.append(this.socialId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", isBrowserRequired=");
        sb.append(this.isBrowserRequired);
        sb.append(", extraQueryParams=");
        sb.append(this.extraQueryParams);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        ii.l_2.f("out", parcel);
        parcel.writeString(this.socialId.name());
        parcel.writeString(this.type.name());
        parcel.writeString(this.scope);
        parcel.writeInt(this.isBrowserRequired ? 1 : 0);
        final Map<String, String> extraQueryParams = this.extraQueryParams;
        parcel.writeInt(extraQueryParams.size());
        for (Map.Entry<String, String> next : extraQueryParams.entrySet()) {
            parcel.writeString(next.getKey());
            parcel.writeString(next.getValue());
        }
    }

    public static final class SocialConfigurationCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            ii.l_2.f("parcel", parcel);
            String string = parcel.readString();
            // valueOf throws IllegalArgumentException when the name read is not a constant of the
            // enum, for example after a rename.
            LoginProviderType loginProviderType = LoginProviderType.valueOf(string);
            String string2 = parcel.readString();
            SocialConfiguration.SocialConfigurationType socialConfigurationType = SocialConfiguration.SocialConfigurationType.valueOf(string2);
            String string3 = parcel.readString();
            boolean isBrowserRequired = parcel.readInt() != 0;
            int i = parcel.readInt();
            // The size read first says how many key/value pairs follow; the LinkedHashMap keeps
            // them in the order they were written, and a count of 0 gives an empty map.
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(i);
            int index = 0;
            while (index != i) {
                index++;
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
            return new SocialConfiguration(loginProviderType, socialConfigurationType, string3, isBrowserRequired, linkedHashMap);
        }

        @Override
        public final Object[] newArray(int i) {
            // Array factory required by Parcelable.Creator.
            return new SocialConfiguration[i];
        }
    }
}
