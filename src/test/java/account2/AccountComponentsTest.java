/*
 * Reads the account delegate from the running BaseApplication's app component and hands it to
 * AccountComponents. All checks use assertSame, so a client holding a second storage, or an equal
 * copy, fails the test.
 */
package account2;

import static org.junit.Assert.assertSame;

import app.api.CheckoutApi;
import app.base.BaseApplication;
import app.pridetia.PrideTia;

import clients.ApiClient;
import clients.SessionClient;
import clients.TokenClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.AccountStorage;

@RunWith(RobolectricTestRunner.class)
public class AccountComponentsTest {
    /** Over the platform graph the app's start made, the three clients share the one storage of the host's account API. */
    @Test
    public void clientsShareOneStorageOverThePlatformGraph() {
        // This needs the app component to exist already. Robolectric creates the manifest's
        // Application before the test runs, and that start builds it.
        CheckoutApi accountApi = ((BaseApplication) RuntimeEnvironment.getApplication()).getAppComponent().accountDelegate.getValue();
        AccountComponents components = new AccountComponents(accountApi);
        assertSame(PrideTia.getService(), components.getComponent());

        // Each member is read with getValue and cast to its concrete class to reach the fields the
        // test compares.
        AccountStorage storage = (AccountStorage) components.storage.getValue();
        assertSame(accountApi, storage.accountDelegate);
        ApiClient apiClient = (ApiClient) components.apiClient.getValue();
        SessionClient sessionClient = (SessionClient) components.sessionClient.getValue();
        assertSame(storage, apiClient.storage);
        assertSame(storage, ((TokenClient) components.tokenClient.getValue()).storage);
        assertSame(storage, sessionClient.storage);
        // The session client must wait on activity results through the component's own
        // activityResults, not a separate instance.
        assertSame(components.getComponent().activityResults, sessionClient.resultAwaiter);
    }
}
