package account;

import app.passport.CookieReader;
import app.passport.PassportHelper;

import ii.l_2;

/**
 * Holds the cookie reader, stored credentials and Passport helper used together for phone binding;
 * all three must be non-null.
 */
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
}
