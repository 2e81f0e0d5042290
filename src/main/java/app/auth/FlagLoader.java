/*
 * Implements AuthLauncher by creating a Passport client from PassportFactory in each method rather
 * than keeping one. The test flag picks the testing or production account environment, and the
 * login intent carries the user's known details. extractRequestId reads the uid back from the
 * result intent's extras.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportFactory;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.PersonName;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.properties.LoginProperties;

/**
 * The account module's side of the payment module's auth bridge: token requests, the login
 * screen and dropping a token, each through the account module's API.
 */
public final class FlagLoader implements AuthLauncher {

    @Override
    public TokenRequestFunction fetchAuthResult(Context context, boolean testEnvironment) {
        // A new Passport client is made per call; the test flag is passed on to
        // TokenRequestFunction.
        return new TokenRequestFunction(this, testEnvironment, PassportFactory.create(context));
    }

    @Override
    public Intent createLoginIntent(FragmentActivity activity, String email, String phone, String firstName, String lastName,
                                    boolean testEnvironment) {
        Environment environment = testEnvironment ? Passport.PASSPORT_ENVIRONMENT_TESTING : Passport.PASSPORT_ENVIRONMENT_PRODUCTION;
        LoginProperties.Builder builder = new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(environment).build());
        // The email serves both as the builder's login hint and inside the person name. The person
        // name is set on the built properties rather than on the builder.
        builder.loginHint = email;
        LoginProperties properties = builder.build();
        properties.personName = new PersonName(firstName, lastName, phone, email);
        return PassportFactory.create(activity).createLoginIntent(activity, properties);
    }

    /** The uid of the account the login screen hands back. */
    @Override
    public long extractRequestId(Intent intent) {
        return Uid.Factory.fromBundle(intent.getExtras()).value;
    }

    /** Drops the client token from the account module's store, so that the next request fetches a new one. */
    @Override
    public void clearAccount(Context context, String token) {
        try {
            PassportFactory.create(context).getFacade().call(new MethodCall.DropTokenMethod(new ClientToken(token, "")));
        } catch (Exception e) {
            // Any failure from the call, checked or not, is rethrown as IllegalStateException with
            // the same message and the original as cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
