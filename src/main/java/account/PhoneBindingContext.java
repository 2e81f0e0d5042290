/*
 * Reads the signed-in account back from CredentialsStorage for callers that need user details, and
 * compares its saved login with the login in the passport session cookies. Both methods treat a
 * missing uid as signed out and return null or false before reading anything else.
 */
package account;

import app.bridge.models.UserInfoData;
import app.passport.CookieReader;
import app.passport.PassportHelper;

import ii.l_2;

import java.util.Objects;

public final class PhoneBindingContext {
    public final CookieReader passportCookies;
    public final CredentialsStorage credentialsStorage;
    public final PassportHelper passportInteractor;

    public PhoneBindingContext(CookieReader passportCookies, 
                             CredentialsStorage credentialsStorage,
                             PassportHelper passportInteractor) {
        l_2.f("passportCookies", passportCookies);
        l_2.f("credentialsStorage", credentialsStorage);
        l_2.f("passportInteractor", passportInteractor);
        this.passportCookies = passportCookies;
        this.credentialsStorage = credentialsStorage;
        this.passportInteractor = passportInteractor;
    }

    /**
     * The signed-in user as saved at login; null when no one is signed in.
     */
    public final UserInfoData getUserInfo() {
        CredentialsStorage storage = this.credentialsStorage;
        if (!storage.hasUid()) {
            return null;
        }
        // Login and name fall back to "" when unsaved, while the avatar URL is passed on unchanged
        // and may be null; the uid becomes its decimal string, so 42 gives "42".
        String login = storage.accountLogin.getValue(storage, CredentialsStorage.properties[4]);
        String name = storage.accountName.getValue(storage, CredentialsStorage.properties[5]);
        String avatar = storage.avatarUrl.getValue(storage, CredentialsStorage.properties[1]);
        return new UserInfoData(String.valueOf(storage.getUid()), login == null ? "" : login, name == null ? "" : name,
                null, null, avatar, null, false);
    }

    /**
     * True when the login of the portal session cookie is no longer the one saved at login.
     */
    public final boolean isLoginChanged() {
        CredentialsStorage storage = this.credentialsStorage;
        if (!storage.hasUid()) {
            return false;
        }
        String savedLogin = storage.accountLogin.getValue(storage, CredentialsStorage.properties[4]);
        // Objects.equals treats two nulls as equal, so with no saved login and no cookie this
        // reports no change.
        return !Objects.equals(savedLogin, passportCookies.getCookie("yandex_login"));
    }
}
