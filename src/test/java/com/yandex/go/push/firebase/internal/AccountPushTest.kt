/*
 * Signs an account into the account library against a local AccountBackend. It then sends
 * high-priority push broadcasts the way Play services would, and checks that only the push for
 * that account becomes a notification. deliver walks the whole route: a broadcast to the messaging
 * library's receiver, the MESSAGING_EVENT service intent that receiver starts, and the app's push
 * service resolved from the manifest and run with that intent. Each test starts the backend, the
 * library's content provider and the Application in that order, and tearDown resets the library's
 * process-wide state so the next test builds it again.
 */
package com.yandex.go.push.firebase.internal

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import auth.PassportConfig
import backendstub.AccountBackend
import com.google.android.gms.common.GoogleApiAvailability
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.impl.PassportFacade
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * An account-module push: the signed-in account is subscribed with the token the messaging service
 * gave the app, and its push, as Play services delivers it, shows the account module's notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccountPushTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AccountPushTest {

    /** The device has Play services, through which pushes come. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val backend = AccountBackend()
    /**
     * Shadow of the system notification manager, read once the push has been handled.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun startTheAccountProcess() {
        // The backend URL must be set before the provider and the Application start, since both
        // come after it here.
        System.setProperty(PassportConfig.BACKEND_URL, backend.start())
        // Registers the library's provider under its own authority, so calls through
        // PassportFacade reach InternalProvider.
        Robolectric.setupContentProvider(InternalProvider::class.java, PassportFacade.getProviderUri(app).authority)
        app.onCreate()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(PassportConfig.BACKEND_URL)
        // The static component and the process flag are cleared so the next test's setup builds
        // them anew against its own backend.
        PassportDi.passportProcessGlobalComponent = null
        InternalProvider.isInPassportProcess = false
    }

    private fun await(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    /** Play services' broadcast of a high-priority push goes to the messaging library's receiver, which starts the app's push service. */
    private fun deliver(vararg data: Pair<String, String>) {
        // The message id is derived from the data's hash, so the two pushes in a test carry
        // different ids.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("google.message_id", "m-${data.hashCode()}").putExtra("from", "1234").putExtra("google.delivered_priority", "high")
        // Each pair becomes a string extra, which is the data the message carries.
        data.forEach { (key, value) -> push.putExtra(key, value) }
        app.sendBroadcast(push)
        var event: Intent? = null
        await {
            // Drains services started so far until the messaging event appears; any others started
            // meanwhile are passed over.
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == "com.google.firebase.MESSAGING_EVENT" }
                ?.let { event = it }
            event != null
        }
        val service = app.packageManager.resolveService(event!!, 0).serviceInfo
        // The event resolves through the manifest to the app's own push service, which is then run
        // with that exact intent.
        assertEquals(FirebasePushService::class.java.name, service.name)
        Robolectric.buildService(FirebasePushService::class.java, event).create().startCommand(0, 1)
    }

    @Test
    fun webScenarioPushOfTheSignedInAccountShowsItsNotification() {
        val ivan = backend.addAccount("ivan", "secret")
        // The token is handed to the service before sign-in, and the test expects the backend to
        // hold it for the account afterwards.
        Robolectric.buildService(FirebasePushService::class.java).create().get().onNewToken("fcm-token-1")

        PassportFacade(app).call(MethodCall.AuthorizeByUserCredentialsMethod(UserCredentials(Environment.PRODUCTION, "ivan", "secret")))
        val uidStorage = PreferenceStorage(app).forUid(Uid.Factory.from(Environment.PRODUCTION, ivan.uid))
        // Waits until the per-uid push flag reads true, reading the delegate through the property
        // the storage declares for it.
        await { uidStorage.pushDelegate.getValue(uidStorage, PreferenceStorage.UidStorage.delegatedProperties[1]) == true }
        assertEquals("fcm-token-1", backend.pushTokenOf(ivan.uid))

        // uid 404 is not the signed-in account, so this push must not show; the single() below
        // confirms only one notification was posted.
        deliver("uid" to "404", "webview_url" to "https://passport.example/scenario", "title" to "Not yours")
        deliver("uid" to ivan.uid.toString(), "webview_url" to "https://passport.example/scenario",
            "title" to "Sign-in request", "body" to "Confirm that it is you", "push_id" to "p-1")

        await { notifications.size() > 0 }
        val shown = notifications.allNotifications.single()
        assertEquals("com.yandex.passport", shown.channelId)
        assertEquals("Sign-in request", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        // Tapping the notification opens the library's web card activity.
        assertEquals(WebCardSlothActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
