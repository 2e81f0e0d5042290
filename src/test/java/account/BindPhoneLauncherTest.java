/*
 * Tests BindPhoneLauncher under Robolectric with a real PassportHelper, a CredentialsStorage over
 * the app's SharedPreferences and an ExternalActivityResultController. The stored uid is written
 * straight into the passport_creds preferences file. The test then reads the request the launcher
 * queued on the controller and unpacks its intent extras. An empty file must make startBindPhone
 * throw IllegalStateException. The login host, bradenix config and metrica implementations do
 * nothing, so only the launcher's path runs.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import app.api.MetricaReporter;
import app.bridge.models.PhoneData;
import app.config.AccountConfig;
import app.passport.PassportHelper;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.impl.PassportApiImpl;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.RouterParams;

import config.DefaultProfile;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.activity.result.ExternalActivityResultController;
import platform.activity.result.IntentData;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneLauncherTest {
    private Context context;
    private SharedPreferences prefs;
    private ExternalActivityResultController controller;
    private BindPhoneLauncher launcher;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The tests edit this file directly and never call saveAccount, so the launcher has to
        // find KEY_UID here for the first test to pass.
        prefs = context.getSharedPreferences("passport_creds", Context.MODE_PRIVATE);
        // The storage resolves preferences by name through this lambda, so it sees the same
        // private file the test writes through prefs.
        CredentialsStorage storage = new CredentialsStorage(name -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
        // The host reports PRODUCTION, is enabled, passes messages through unchanged and returns
        // null for login, account name, email and token.
        AccountConfig config = new AccountConfig(DefaultProfile.INSTANCE, new ui.login.LoginHost() {
            public void attachTo(FrameLayout container) { }
            public Environment getPassportInfo() { return Environment.PRODUCTION; }
            public void refresh() { }
            public String getLogin() { return null; }
            public boolean isEnabled() { return true; }
            public String getAccountName() { return null; }
            public String getEmail() { return null; }
            public String getToken() { return null; }
            public String formatMessage(String message) { return message; }
        }, new bradenix.BradeNixConfig() {
            // No platform urls and nothing blocked.
            public com.yandex.go.features.bradenix.PlatformUrls getUrls() { return null; }
            public boolean isBlocked(com.yandex.go.features.bradenix.PlatformUrls urls) { return false; }
        });
        // Every report is discarded, so reporting inside the helper has no effect on the outcome.
        MetricaReporter metrica = new MetricaReporter() {
            public void logError(String str, Throwable th) { }
            public void reportError(String str, String str2, Throwable th) { }
            public void reportError(String str, Throwable th) { }
            public void reportEvent(String str, Map<String, ? extends Object> map) { }
        };
        PassportHelper helper = new PassportHelper(context, new PassportApiImpl(context, null, null), config, metrica);
        controller = new ExternalActivityResultController();
        // The launcher takes the account uid from storage and puts its start request on
        // controller.resultChannel, which the tests poll.
        launcher = new BindPhoneLauncher(controller, helper, storage);
    }

    /**
     * getSerializableExtra(String) and getParcelableExtra(String) are deprecated on newer Android
     * levels, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    @Test
    public void startsTheBindPhoneScreenForTheStoredAccount() {
        // commit finishes the write before the launcher runs, so the uid is already stored when
        // startBindPhone reads it.
        prefs.edit().putLong("KEY_UID", 42L).commit();
        launcher.startBindPhone(new PhoneData("+70000000000", true));

        IntentData request = (IntentData) controller.resultChannel.poll();
        assertEquals(1002, request.requestCode);
        assertEquals(RouterParams.LOGIN, request.intent.getSerializableExtra("ROAD_SIGN_EXTRA"));
        LoginProperties properties = request.intent.getParcelableExtra(LoginProperties.KEY);
        // Worked through: uid 42 in preferences becomes the selected uid. PhoneData's number is
        // carried over as is, and its second argument true comes out as isEditable false.
        assertEquals(42L, properties.selectedUid.value);
        assertEquals("+70000000000", properties.passportProperties.phoneNumber);
        assertFalse(properties.passportProperties.isEditable);
    }

    @Test
    public void withoutAStoredAccountNothingStarts() {
        prefs.edit().clear().commit();
        // Without a stored uid there is no account to select, so the call must throw even though
        // the phone data is null.
        assertThrows(IllegalStateException.class, () -> launcher.startBindPhone(null));
    }
}
