/*
 * Checks the repository that turns the bank-apps service's list into payment targets, running each
 * call against a local stub backend. Each test seeds the backend and calls the repository with a
 * callback that writes success into slot 0 and the error into slot 1 of a two-element array. It
 * then pumps the main looper through await until one slot is filled. Installed apps are faked by
 * registering Robolectric resolve entries for a scheme's view intent, so the installed list
 * depends on both the backend data and the shadow package manager.
 */
package app.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.async.ClientOptions;
import app.async.NetworkClient;
import app.async.NetworkConfig;
import backendstub.BankAppsBackend;
import bindings.NspkBackendApi;
import ixvolia.Callback;
import ixvolia.EnvironmentConfig;
import payment.kit.ConsoleLoggingMode;
import payment.kit.DeepLinkTarget;
import payment.kit.Environment;
import payment.kit.PaymentError;
import payment.sbp.SbpBanksCallback;

import java.net.URL;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SBP bank list is fetched from the bank-apps service, parsed and matched with the bank apps installed here. */
@RunWith(RobolectricTestRunner.class)
public class ProviderRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend, and tearDown
     * stops it.
     */
    private final BankAppsBackend backend = new BankAppsBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void otherBanksAreEveryListedBankOnceByItsLink() throws Exception {
        ProviderRepository repository = repository(backend.start());
        backend.addBank("First Bank", "https://logos.test/first.png", "bank111", "ru.first");
        // A bank with no package is still expected in this list, so a listed bank needs no app to
        // appear here.
        backend.addBank("Second Bank", "https://logos.test/second.png", "bank222", null);
        // This entry repeats scheme bank111 with another name and logo; the two expected results
        // show that the first entry for a scheme wins and later ones are dropped.
        backend.addBank("First Bank again", "https://logos.test/again.png", "bank111", "ru.first");
        Object[] result = new Object[2];

        repository.getOtherBankList(new Callback<List<DeepLinkTarget.UriTarget>, PaymentError>() {
            @Override public void onSuccess(List<DeepLinkTarget.UriTarget> value) { result[0] = value; }
            @Override public void onError(PaymentError error) { result[1] = error; }
        });
        await(result);

        List<DeepLinkTarget.UriTarget> banks = (List<DeepLinkTarget.UriTarget>) result[0];
        // Two entries remain, bank111 as first listed and bank222, and the logo URL becomes the
        // target's uri.
        assertEquals(2, banks.size());
        assertEquals("First Bank", banks.get(0).name);
        assertEquals("bank111", banks.get(0).scheme);
        assertEquals(Uri.parse("https://logos.test/first.png"), banks.get(0).uri);
        assertEquals("bank222", banks.get(1).scheme);
    }

    @Test
    public void installedBanksAreTheListedOnesWhoseAppOpensTheirScheme() throws Exception {
        ProviderRepository repository = repository(backend.start());
        backend.addBank("First Bank", "https://logos.test/first.png", "bank111", "ru.first");
        backend.addBank("Second Bank", "https://logos.test/second.png", "bank222", "ru.second");
        backend.addBank("Third Bank", "https://logos.test/third.png", "bank333", null);
        // The app answering bank111 has a package other than the listed ru.first, yet it is
        // expected in the result, so matching goes by scheme and the target carries the installed
        // app's resolve info.
        install("bank111", "ru.first.mobile");
        // Third Bank lists no package and is not expected even though an app opens bank333; Second
        // Bank drops out because nothing opens bank222.
        install("bank333", "ru.third");
        Object[] result = new Object[2];

        repository.getInstalledBankList(new SbpBanksCallback() {
            @Override public void onSuccess(List<DeepLinkTarget.ResolvedAppTarget> value) { result[0] = value; }
            @Override public void onError(PaymentError error) { result[1] = error; }
        });
        await(result);

        List<DeepLinkTarget.ResolvedAppTarget> banks = (List<DeepLinkTarget.ResolvedAppTarget>) result[0];
        assertEquals(1, banks.size());
        assertEquals("bank111", banks.get(0).scheme);
        assertEquals("ru.first.mobile", banks.get(0).resolveInfo.activityInfo.packageName);
    }

    @Test
    public void anUnreachableServiceGivesAnError() throws Exception {
        // The url belongs to the backend's first run, which is stopped before the repository uses
        // it, and the test expects the answer through onError with slot 0 left empty.
        String url = backend.start();
        backend.stop();
        backend.start();
        Object[] result = new Object[2];

        repository(url).getOtherBankList(new Callback<List<DeepLinkTarget.UriTarget>, PaymentError>() {
            @Override public void onSuccess(List<DeepLinkTarget.UriTarget> value) { result[0] = value; }
            @Override public void onError(PaymentError error) { result[1] = error; }
        });
        await(result);

        assertNotNull(result[1]);
    }

    private ProviderRepository repository(String url) {
        // A malformed url comes out of the supplier as IllegalArgumentException rather than a
        // checked exception.
        NetworkClient client = new NetworkClient(() -> {
            try {
                return new URL(url);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }, new NetworkConfig(false, null, Collections.emptyList(), null), new ClientOptions());
        return new ProviderRepository(context, new NspkBackendApi(client.apiCaller), new EnvironmentConfig(Environment.TESTING),
                ConsoleLoggingMode.DISABLED);
    }

    private void install(String scheme, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://")), info);
    }

    /** Runs the main looper until the callback has an answer. */
    private static void await(Object[] result) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, and each pass idles the
        // main looper so callbacks posted there run; if neither slot fills it just returns and the
        // test's assertions then fail.
        for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
