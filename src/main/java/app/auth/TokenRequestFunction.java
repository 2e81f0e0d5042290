/*
 * Two-argument function that turns a numeric account uid and an AuthCredentials into a Passport
 * token. The uid is paired with the testing or production environment fixed at construction. The
 * credentials are repackaged as Credentials3 and passed to getToken. A missing master token
 * becomes AuthException, and every throwable leaves through sneakyThrow because invoke declares
 * none.
 */
package app.auth;

import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.impl.PassportApiImpl;
import com.yandex.passport.internal.properties.TokenProperties;
import com.yandex.passport.api.exception.MissingMasterTokenException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TokenRequestFunction extends Lambda implements Function2 {
    public final FlagLoader client;
    public final PassportApi passportApi;
    public final boolean testEnvironment;

    public TokenRequestFunction(FlagLoader commercialFlag, boolean flag, PassportApiImpl api) {
        // Sets the lambda arity to 2, matching the two arguments invoke reads.
        super(2);
        this.client = commercialFlag;
        this.testEnvironment = flag;
        this.passportApi = api;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            AuthCredentials credentials = (AuthCredentials)obj2;
            Intrinsics.checkNotNullParameter(credentials, "credentials");
            // Dereferences client so that a null FlagLoader fails here, before any Passport work
            // starts.
            client.getClass();
            Environment environment = testEnvironment ? Passport.PASSPORT_ENVIRONMENT_TESTING : Passport.PASSPORT_ENVIRONMENT_PRODUCTION;
            Uid.Companion uidCompanion = Uid.Companion;
            // The first argument must be a Number; any other type throws ClassCastException, which
            // the outer catch passes on unchanged.
            Uid uid = uidCompanion.from(environment, ((Number) obj).longValue());
            Credentials3 passportCredentials = new Credentials3(credentials.clientId, credentials.clientSecret);
            try {
                return this.passportApi.getToken(new TokenProperties(uid, passportCredentials, null));
            } catch (MissingMasterTokenException exception) {
                throw new AuthException(exception.getMessage());
            }
        } catch (Throwable throwable) {
            // Also catches the AuthException raised just above and rethrows it as it is, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
