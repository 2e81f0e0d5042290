/*
 * Starts the account process inside Robolectric by registering InternalProvider and running
 * Application.onCreate, then reaches it through a PassportFacade on the same context. On a device
 * with no accounts, the list call returns nothing and a lookup by uid throws
 * AccountNotFoundException. With the backend url set to an AccountBackend, an account added there
 * can log in through the facade, and the backend's uid comes back. tearDown clears the
 * process-wide graph and provider flag after each test.
 */
package app.base

import android.os.Bundle
import auth.PassportConfig
import backendstub.AccountBackend
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.impl.PassportFacade
import com.yandex.passport.internal.methods.AccountFilterParam
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** In the account process the Application builds the account module's graph, and client calls through its provider reach it. */
@RunWith(RobolectricTestRunner::class)
class AccountProcessStartTest {

    @After
    fun tearDown() {
        PassportDi.passportProcessGlobalComponent = null
        InternalProvider.isInPassportProcess = false
    }

    /** What the account process's start does: its provider comes up, then the Application builds the account graph. */
    private fun startAccountProcess(): PassportFacade {
        val application = RuntimeEnvironment.getApplication()
        val context = application.applicationContext
        Robolectric.setupContentProvider(InternalProvider::class.java, PassportFacade.getProviderUri(context).authority)
        application.onCreate()
        return PassportFacade(context)
    }

    @Test
    fun accountProcessStartPublishesTheGraphThatAnswersClientCalls() {
        val facade = startAccountProcess()
        assertNotNull(PassportDi.passportProcessGlobalComponent)

        val filter = Bundle()
        // The filter asks only for PRODUCTION accounts. With none on the device, the list is
        // empty.
        AccountFilterParam.INSTANCE.writeToBundle(filter, AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build())
        assertTrue(facade.call(MethodCall.GetAccountsListMethod(filter)).isEmpty())
        try {
            // Uid 44 was never added, so the lookup must fail. fail() throws AssertionError, which
            // this Exception catch does not take, so a found account still fails the test.
            facade.call(MethodCall.GetAccountByUidMethod(Uid.Factory.from(Environment.PRODUCTION, 44)))
            fail("an account the device doesn't hold was found")
        } catch (e: Exception) {
            assertTrue(e is AccountNotFoundException)
        }
    }

    @Test
    fun passwordLoginThroughTheClientApiReachesTheBackendOfTheSetting() {
        val backend = AccountBackend()
        // Set before the account process starts: its graph takes the base URLs from the settings.
        System.setProperty(PassportConfig.BACKEND_URL, backend.start())
        try {
            // The backend assigns the uid. The login must return that same value, which shows the
            // call reached this backend.
            val uid = backend.addAccount("ivan", "secret").uid
            val facade = startAccountProcess()

            val account = facade.call(MethodCall.AuthorizeByUserCredentialsMethod(UserCredentials(Environment.PRODUCTION, "ivan", "secret")))

            assertEquals(uid, account.uid.value)
        } finally {
            // Cleared in finally so that a failing login does not leave the url set for later
            // tests.
            System.clearProperty(PassportConfig.BACKEND_URL)
            backend.stop()
        }
    }
}
