/*
 * Tests accepting a login on a track and linking accounts against the AccountBackend, with
 * accounts stored through the Android account manager helper. signIn creates a login at the
 * backend, exchanges the password for a master token and saves the account locally with a chosen
 * alias type. setUp starts the backend and builds a client chooser whose URLs all point at it, and
 * tearDown stops it. The tests accept a track, link two accounts and check the state before and
 * after, and show that two accounts with alias type 1 give no candidate.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.DependencyFactory;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.core.linkage.LinkagePerformer;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;

import backendstub.AccountBackend;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Accounts of the device accept a login on a track and get linked, on the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountLinkageRequestsTest {
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();
    private final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(RuntimeEnvironment.getApplication());
    /**
     * The retriever reads the same helper that signIn writes to, so saved accounts are visible to
     * it.
     */
    private final AccountsRetriever retriever = new AccountsRetriever(helper);
    private String baseUrl;
    private ClientChooser chooser;

    @Before
    public void setUp() throws Exception {
        baseUrl = backend.start();
        // Reuses FixedUrl from RegistrationRequestsTest, with every URL set to the backend.
        chooser = new ClientChooser(client, new RegistrationRequestsTest.FixedUrl(baseUrl), new AuthProperties.Builder().build());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void accountAcceptsTheLoginWaitingOnATrack() throws Exception {
        Uid ivan = signIn("ivan", "secret", 1);
        String trackId = backend.newTrack();

        // acceptAuthInTrack must return true, and the backend must then record the account's uid
        // on the track.
        assertTrue(new AuthorizationInTrackHelper(RuntimeEnvironment.getApplication(), chooser, retriever)
                .acceptAuthInTrack(ivan, Uri.parse(baseUrl + "/auth?track_id=" + trackId)));

        assertEquals(Long.valueOf(ivan.value), backend.track(trackId).uid);
    }

    @Test
    public void phoneOnlyAccountIsLinkedWithTheFullAccount() throws Exception {
        Uid ivan = signIn("ivan", "secret", 1);
        Uid phonish = signIn("phonish", "code", 10);
        // Built the way the graph builds it: DependencyFactory case 1 over the linkage updater.
        LinkageRefresher refresher = (LinkageRefresher) new DependencyFactory(() -> chooser,
                () -> new LinkageUpdater(new AccountsUpdater(helper, null)), 1).get();
        // The account stored with alias type 1 must be the candidate for the one stored with alias
        // type 10.
        assertEquals(ivan, new LinkageCandidateFinder(retriever, null).findCandidate(phonish).getUid());
        // Before linking, the refresher reports none for the pair.
        assertEquals("none", refresher.getLinkageState(ivan, phonish));

        // The account with alias type 10 goes first and its candidate second, which is the order
        // findCandidate above implies.
        new LinkagePerformer(retriever, null, chooser).performLinkageForce(phonish, ivan);

        // After the forced linkage, the same pair reports linked.
        assertEquals("linked", refresher.getLinkageState(ivan, phonish));
    }

    @Test
    public void fullAccountsAreNoCandidatesOfEachOther() throws Exception {
        Uid ivan = signIn("ivan", "secret", 1);
        signIn("petr", "secret", 1);

        // With both accounts at alias type 1, the finder returns null.
        assertNull(new LinkageCandidateFinder(retriever, null).findCandidate(ivan));
    }

    /** Logs in at the backend and stores the account on the device, with the given alias type. */
    private Uid signIn(String login, String password, int aliasType) throws Exception {
        // addAccount creates the login at the backend and gives its uid.
        long uid = backend.addAccount(login, password).uid;
        String masterToken;
        // Try-with-resources closes the response after x_token is read from the JSON body.
        try (Response response = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", login).add("password", password).build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        Uid result = Uid.Factory.from(Environment.PRODUCTION, uid);
        // The alias type is written into the user-info JSON, and the uid and display name match
        // the login.
        String userInfo = "{\"uid\":" + uid + ",\"display_name\":\"" + login + "\",\"primary_alias_type\":" + aliasType + ",\"avatar_url\":\"\"}";
        // The row is saved through the same helper that the retriever and the linkage classes
        // read.
        helper.save(new AccountRow(login, masterToken, result.serialize(), userInfo, null, null, null, null, null));
        return result;
    }
}
