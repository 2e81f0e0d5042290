/*
 * Models the auth-side requests the sloth flow can raise as value types behind one interface:
 * relogin or account deletion for a uid, social auth from a raw config string, SAML SSO from an
 * auth url, storing a phone number, and an empty action. SlothEventHandler.sendAuthAction reports
 * each action's toString as analytics text before emitting it, so each variant's toString decides
 * what reaches analytics. Variants with a field compare by that field alone; Empty is compared by
 * identity.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.common.account.EnvironmentHolder;
import com.yandex.passport.common.url.Url;

import java.util.Objects;

public interface SlothAuthAction {
    final class Relogin implements SlothAuthAction {

        /**
         * The account the relogin is for; equals accepts null here, but hashCode needs it
         * non-null.
         */
        public final EnvironmentHolder uid;

        public Relogin(EnvironmentHolder uid) {
            this.uid = uid;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Relogin)) {
                return false;
            }

            Relogin relogin = ((Relogin) o);

            if (!Objects.equals(uid, relogin.uid)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Hash is the uid's own hash, consistent with equals comparing only uid.
            return uid.hashCode();
        }

        @Override
        public String toString() {
            // The uid appears in analytics text through its own toString.
            return "Relogin(uid=" + uid + ")";
        }
    }

    final class SocialAuth implements SlothAuthAction {

        public final String socialConfigRaw;

        public SocialAuth(String socialConfigRaw) {
            this.socialConfigRaw = socialConfigRaw;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SocialAuth)) {
                return false;
            }

            SocialAuth socialauth = ((SocialAuth) o);

            if (!Objects.equals(socialConfigRaw, socialauth.socialConfigRaw)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Throws on a null config even though equals accepts one.
            return socialConfigRaw.hashCode();
        }

        @Override
        public String toString() {
            // The raw social config is written in full into this text, and so into analytics when
            // the action is sent.
            return com.facebook.f_2.b(new StringBuilder("SocialAuth(socialConfigRaw="), socialConfigRaw, ')');
        }
    }

    final class SamlSsoAuth implements SlothAuthAction {
        public final String authUrl;

        public SamlSsoAuth(String authUrl) {
            this.authUrl = authUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SamlSsoAuth)) {
                return false;
            }

            String authUrl2 = ((SamlSsoAuth) o).authUrl;
            Url.UrlCompanion companion = Url.Companion;
            // Equality works on the raw url strings; Url.format is only used for display.
            if (!Objects.equals(authUrl, authUrl2)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            Url.UrlCompanion companion = Url.Companion;
            return authUrl.hashCode();
        }

        @Override
        public String toString() {
            // The url is shown through Url.format rather than raw, and this is the text
            // sendAuthAction logs.
            return "SamlSsoAuth(authUrl=" + Url.format(authUrl) + ")";
        }
    }

    /**
     * Carries a phone number to store; the number is left out of toString and so out of analytics
     * via sendAuthAction.
     */
    final class StorePhoneNumber implements SlothAuthAction {

        public final String number;

        public StorePhoneNumber(String number) {
            this.number = number;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StorePhoneNumber)) {
                return false;
            }

            StorePhoneNumber storephonenumber = ((StorePhoneNumber) o);

            // Compares the real number, so two actions with different numbers are unequal even
            // though both print the same masked text.
            if (!Objects.equals(number, storephonenumber.number)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return number.hashCode();
        }

        @Override
        public String toString() {
            return "StorePhoneNumber(number=***)";
        }
    }

    /**
     * Has no fields and no equals override, so only the shared instance equals itself; a new
     * Empty() would not.
     */
    final class Empty implements SlothAuthAction {
        public static final SlothAuthAction.Empty instance = new Empty();
    }

    final class DeleteAccountAuth implements SlothAuthAction {

        /**
         * Account to delete; as in Relogin, equality and hash rest on this uid alone, and hashCode
         * needs it non-null.
         */
        public final EnvironmentHolder uid;

        public DeleteAccountAuth(EnvironmentHolder uid) {
            this.uid = uid;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeleteAccountAuth)) {
                return false;
            }

            DeleteAccountAuth deleteaccountauth = ((DeleteAccountAuth) o);

            if (!Objects.equals(uid, deleteaccountauth.uid)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return uid.hashCode();
        }

        @Override
        public String toString() {
            return "DeleteAccountAuth(uid=" + uid + ")";
        }
    }
}
