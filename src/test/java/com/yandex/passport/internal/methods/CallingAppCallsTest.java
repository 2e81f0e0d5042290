/*
 * Drives calls a calling app makes through MethodCall objects and the process's api, answered by a
 * local AccountBackend that records who owns each code, token and track. setUp starts the backend,
 * creates two password accounts and signs both into a fresh AccountProcess, so each test can
 * repeat its call for both uids. After each success the test asks the backend which account the
 * result belongs to. Each test then repeats the call for uid 44, an account the process doesn't
 * hold, and expects AccountNotFoundException.
 */
package com.yandex.passport.internal.methods;

import static app.base.AccountProcess.uid;
import static app.base.AccountProcess.uidBundle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Bundle;

import app.base.AccountProcess;
import backendstub.AccountBackend;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.credentials.Credentials2;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.entities.AuthCode;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.DeviceCode;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.exception.BackendErrorException;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Calls a calling app makes through the account provider to the graph the account process builds,
 * answered by the stand-in account backend: a refused sign-in, codes for another device or app,
 * the signed-in web page, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class CallingAppCallsTest {
    private final AccountBackend backend = new AccountBackend();
    /**
     * Created after the backend starts, because it needs the backend URL.
     */
    private AccountProcess process;
    private String url;
    private Uid ivan;
    private Uid petr;

    @Before
    public void setUp() throws Exception {
        url = backend.start();
        backend.addAccount("ivan", "secret");
        backend.addAccount("petr", "pass2");
        process = new AccountProcess(url);
        // Both accounts must be signed in before any test; their uids come from the backend and
        // are used as the held accounts.
        ivan = process.login("ivan", "secret");
        petr = process.login("petr", "pass2");
    }

    @After
    public void tearDown() {
        // The process stops before the backend it talks to.
        process.stop();
        backend.stop();
    }

    /**
     * Runs a call expected to fail because its account isn't held, and requires that exact
     * exception type.
     */
    private void expectNotFound(AccountProcess.Call call) {
        try {
            call.run();
            // fail throws AssertionError, which catch (Exception) doesn't catch, so a call that
            // succeeds fails the test.
            fail("an account the device doesn't hold was used");
        } catch (Exception expected) {
            assertTrue(String.valueOf(expected), expected instanceof AccountNotFoundException);
        }
    }

    @Test
    public void aDeviceIsAuthorizedByItsUserCodeFromEitherAccount() throws Exception {
        for (Uid uid : new Uid[]{ivan, petr}) {
            // A fresh device code per account, since a code accepted once is bound to that
            // account.
            DeviceCode code = process.facade.call(new MethodCall.GetDeviceCodeMethod(deviceCodeRequest()));
            Bundle accept = uidBundle(uid);
            // The acceptance carries the user code shown on the device, the client id, and the uid
            // of the account that accepts.
            DeviceCodeParam.INSTANCE.writeToBundle(accept, code.getUserCode());
            ClientIdKey.INSTANCE.writeToBundle(accept, "tv-client");

            process.facade.call(new MethodCall.AcceptDeviceAuthorizationMethod(accept));

            // The backend must now link the device code to the accepting account.
            assertEquals(Long.valueOf(uid.value), backend.deviceCodeOwner(code.getDeviceCode()));
        }
        Bundle unknown = uidBundle(uid(44));
        // Never reaches the backend: the unknown uid fails first.
        DeviceCodeParam.INSTANCE.writeToBundle(unknown, "00000000");
        ClientIdKey.INSTANCE.writeToBundle(unknown, "tv-client");
        expectNotFound(() -> process.facade.call(new MethodCall.AcceptDeviceAuthorizationMethod(unknown)));
    }

    @Test
    public void aShownTrackIsSignedInAsTheAccountThatSendsItsAuth() throws Exception {
        for (Uid uid : new Uid[]{ivan, petr}) {
            String track = backend.newTrack();
            Bundle send = uidBundle(uid);
            // The track comes from the backend; the empty extra is still written to the bundle.
            TrackIdStringMethod.INSTANCE.writeToBundle(send, track);
            ExtraMethod.INSTANCE.writeToBundle(send, "");

            process.facade.call(new MethodCall.SendAuthToTrackMethod(send));

            // The backend track must now carry the login of the account that sent its auth.
            assertEquals(uid.value == ivan.value ? "ivan" : "petr", backend.track(track).login);
        }
        Bundle unknown = uidBundle(uid(44));
        TrackIdStringMethod.INSTANCE.writeToBundle(unknown, backend.newTrack());
        ExtraMethod.INSTANCE.writeToBundle(unknown, "");
        expectNotFound(() -> process.facade.call(new MethodCall.SendAuthToTrackMethod(unknown)));
    }

    @Test
    public void anAuthCodeIsIssuedWithTheGivenOrTheAppsOwnCredentials() throws Exception {
        // One choice passes another app's credentials and the other leaves them unspecified, so
        // both ways of choosing credentials are covered.
        Credentials2[] choices = {new Credentials2.ProvidedCredentials(new Credentials3("otherapp-id", "otherapp-secret")),
                Credentials2.UnspecifiedCredentials.INSTANCE};
        for (Credentials2 credentials : choices) {
            Bundle request = uidBundle(ivan);
            ClientCredentialProviderKey.INSTANCE.writeToBundle(request, credentials);

            AuthCode code = process.facade.call(new MethodCall.GetCodeByUidMethod(request));

            // Either way the code must be issued for ivan.
            assertEquals(Long.valueOf(ivan.value), backend.authCodeOwner(code.getCode()));
        }
        Bundle unknown = uidBundle(uid(44));
        ClientCredentialProviderKey.INSTANCE.writeToBundle(unknown, choices[1]);
        expectNotFound(() -> process.facade.call(new MethodCall.GetCodeByUidMethod(unknown)));
    }

    @Test
    public void theSignedInPageOpensOnTheTrackTheBackendGaveForTheAccount() throws Exception {
        for (Uid uid : new Uid[]{ivan, petr}) {
            Uri page = Uri.parse(process.api.getAuthorizationUrl(new AuthorizationUrlProperties(uid, "https://food.example/after", "en", Collections.emptyMap())));

            // The page must be served over https from the backend's authority at /auth/session/,
            // whatever scheme the backend URL itself uses.
            assertEquals("https://" + Uri.parse(url).getEncodedAuthority() + "/auth/session/", page.getScheme() + "://" + page.getEncodedAuthority() + page.getPath());
            // The track_id in the page's query must name a backend track signed in as the same
            // account.
            assertEquals(uid.value == ivan.value ? "ivan" : "petr", backend.track(page.getQueryParameter("track_id")).login);
        }
        expectNotFound(() -> process.api.getAuthorizationUrl(new AuthorizationUrlProperties(uid(44), "https://food.example/after", "en", Collections.emptyMap())));
    }

    @Test
    public void logoutDropsTheAppsTokenAndTheCurrentAccountAfterTheBackendsScore() throws Exception {
        for (Uid uid : new Uid[]{ivan, petr}) {
            // Makes the account current first, so logout has a current account to drop.
            process.facade.call(new MethodCall.SetCurrentAccountMethod(uidBundle(uid)));
            ClientToken before = token(uid);

            process.facade.call(new MethodCall.LogoutMethod(uidBundle(uid)));

            // After logout no account is current.
            assertNull(process.facade.call(new MethodCall.GetCurrentAccountMethod()));
            // A token fetched again differs from the one before logout, showing the old one was
            // dropped.
            assertNotEquals(before.value, token(uid).value);
        }
        expectNotFound(() -> process.facade.call(new MethodCall.LogoutMethod(uidBundle(uid(44)))));
    }

    @Test
    public void aLoginWithNoAccountOrAWrongPasswordGivesTheCallerTheBackendsError() {
        // Each row holds a login, a password and the error code the backend must return for them.
        for (String[] attempt : new String[][]{{"nobody", "x", "account.not_found"}, {"ivan", "wrong", "password.not_matched"}}) {
            try {
                process.login(attempt[0], attempt[1]);
                fail("signed in as " + attempt[0]);
            } catch (Exception expected) {
                assertTrue(String.valueOf(expected), expected instanceof BackendErrorException);
                // The exception's message is the backend's error code.
                assertEquals(attempt[2], expected.getMessage());
            }
        }
    }

    /**
     * Fetches the app's token for the account with the production credentials from the process's
     * properties.
     */
    private ClientToken token(Uid uid) throws Exception {
        return process.facade.call(new MethodCall.GetTokenMethod(uid,
                new Credentials(PassportDi.getPassportProcessGlobalComponent().getProperties()).forEnvironment(Environment.PRODUCTION), null));
    }

    /**
     * A device code request for the production environment, with a device name and the device code
     * flag set.
     */
    private static Bundle deviceCodeRequest() {
        Bundle bundle = new Bundle();
        AutoLoginPropertiesParam.INSTANCE.writeToBundle(bundle, Environment.PRODUCTION);
        DeviceNameMethod.INSTANCE.writeToBundle(bundle, "Living-room TV");
        DeviceCodeFlagParam.INSTANCE.writeToBundle(bundle, true);
        return bundle;
    }
}
