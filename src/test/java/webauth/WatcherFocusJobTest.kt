package webauth

import android.webkit.WebView
import app.api.CheckoutApi
import app.api.MetricaReporter
import app.bridge.models.PhoneData
import app.bridge.models.UserInfoData
import app.core.AppCredentials
import app.di.FocusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WatcherFocusJobTest {
    private class Account(val ready: Boolean) : CheckoutApi {
        val updated = CountDownLatch(1)
        var updates = 0
        override fun getTimeMillis() = 0L
        override suspend fun autoLogin(): Result<UserInfoData> = Result.failure(UnsupportedOperationException())
        override fun isReady() = ready
        override suspend fun bindPhone(phoneData: PhoneData?): Result<Unit> = Result.success(Unit)
        override fun getVersion() = "1"
        override suspend fun login(): Result<UserInfoData> = Result.failure(UnsupportedOperationException())
        override suspend fun logout(): Result<Unit> = Result.success(Unit)
        override suspend fun updateSession(): Result<Unit> {
            updates++
            updated.countDown()
            return Result.success(Unit)
        }
        override fun getAppInfo(): Any? = null
        override fun isDebugMode() = false
    }

    private val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    private fun focusListener(account: Account) = FocusListener(
        0,
        WebAuthController(CoroutineScope(Dispatchers.Unconfined), account, AppCredentials("https://front.example.ru/", null), null, metrica),
    )

    @Test
    fun focusOnTheWebViewRefreshesTheSessionOnce() {
        val account = Account(ready = true)
        val view = WebView(RuntimeEnvironment.getApplication())

        focusListener(account).onFocusChange(view, true)

        assertTrue(account.updated.await(5, TimeUnit.SECONDS))
        assertEquals(1, account.updates)
    }

    @Test
    fun focusLostOrAccountNotReadyLeavesTheSessionAlone() {
        val notReady = Account(ready = false)
        val ready = Account(ready = true)
        val view = WebView(RuntimeEnvironment.getApplication())

        focusListener(ready).onFocusChange(view, false)
        focusListener(notReady).onFocusChange(view, true)

        assertTrue(!notReady.updated.await(300, TimeUnit.MILLISECONDS))
        assertEquals(0, ready.updates)
    }
}
