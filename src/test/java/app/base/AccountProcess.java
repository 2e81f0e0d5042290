/*
 * Test helper that points the three PassportConfig url properties at one given url, registers
 * InternalProvider under the facade's provider authority and runs Application.onCreate. The
 * account graph is therefore built against that url, and the client API and its facade are made
 * from it. stop undoes the properties and the process-wide graph and provider flag. login, uid and
 * uidBundle build calls and arguments for the facade, and await pumps the main looper while a
 * condition is polled.
 */
package app.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import auth.PassportConfig;

import com.yandex.passport.api.PassportFactory;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.impl.PassportApiImpl;
import com.yandex.passport.internal.impl.PassportFacade;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.PassportUidMethod;
import com.yandex.passport.internal.provider.InternalProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/**
 * The account process as AccountProcessStartTest starts it, its base urls set to a stand-in by the
 * app.passport.*Url settings; a calling app's public API made by PassportFactory.
 */
public final class AccountProcess {
    public final Application app = RuntimeEnvironment.getApplication();
    public final PassportApiImpl api;
    public final PassportFacade facade;

    public AccountProcess(String url) {
        // Set before onCreate below, because the graph takes its base urls from these properties
        // when it is built.
        System.setProperty(PassportConfig.BACKEND_URL, url);
        System.setProperty(PassportConfig.WEB_AM_URL, url);
        System.setProperty(PassportConfig.FRONTEND_URL, url);
        // Registered before onCreate because, on a real process start, content providers are
        // created before Application.onCreate.
        Robolectric.setupContentProvider(InternalProvider.class, PassportFacade.getProviderUri(app).getAuthority());
        app.onCreate();
        api = PassportFactory.create(app);
        facade = api.getFacade();
    }

    public void stop() {
        System.clearProperty(PassportConfig.BACKEND_URL);
        System.clearProperty(PassportConfig.WEB_AM_URL);
        System.clearProperty(PassportConfig.FRONTEND_URL);
        // Clearing the static graph and isInPassportProcess keeps this instance's state out of the
        // next test's start.
        PassportDi.passportProcessGlobalComponent = null;
        InternalProvider.isInPassportProcess = false;
    }

    public Uid login(String login, String password) throws Exception {
        // Runs a password login through the facade against the backend at the configured url.
        // Callers only need the uid of the returned account.
        AccountData account = facade.call(new MethodCall.AuthorizeByUserCredentialsMethod(new UserCredentials(Environment.PRODUCTION, login, password)));
        return account.uid;
    }

    public static Uid uid(long value) {
        return Uid.Factory.from(Environment.PRODUCTION, value);
    }

    public static Bundle uidBundle(Uid uid) {
        Bundle bundle = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(bundle, uid);
        return bundle;
    }

    public interface Call {
        Object run() throws Exception;
    }

    /** Runs the main looper until [done] holds or ten seconds passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. A condition that never holds returns after about 10 s
        // without failing, so callers must assert on the state afterwards.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle runs everything posted to the paused main looper. The sleep gives background
            // threads time to progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
