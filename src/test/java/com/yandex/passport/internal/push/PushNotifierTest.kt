/*
 * Exercises account pushes end to end against a stub backend. setUp registers a phone-only account
 * at the stub to get a real uid and master token, saves it, and builds a PushSubscriber, a
 * notifier and a GreatAgainPushSubscriptionManager whose URLs all point at the stub. A proxy
 * global component hands out a registration use case over that manager and, for every other
 * getter, a dispatcher whose provider dependencies carry the notifier. Tests subscribe,
 * unsubscribe or update subscriptions, deliver pushes through the facade, and check the backend's
 * stored tokens, the local subscription table and the notifications shown.
 */
package com.yandex.passport.internal.push

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import backendstub.AccountBackend
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiers
import com.yandex.passport.common.analytics.IdentifiersProvider
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AuthReporterImpl
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.database.SqlSubscriptionDao
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.impl.PassportFacade
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.methods.UidListConverter
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher
import com.yandex.passport.internal.methods.performer.UpdatePushSubscriptionPerformer
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.internal.report.reporters.WebAmEventReporter
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothActivity
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterActivity
import com.yandex.passport.internal.util.Sha256Base64Hasher
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** Account-module pushes: subscription at the backend, then a push sent through the account provider shows its notification. */
@RunWith(RobolectricTestRunner::class)
class PushNotifierTest {
    /**
     * The same application context backs the account store, database, preferences and notification
     * shadow, so all of them see one shared state.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = AccountBackend()
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    /**
     * Shadow of the system notification manager; it records every posted notification for the size
     * and content checks.
     */
    private val notifications = Shadows.shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val database = PassportDatabaseHelper(context)
    /**
     * The subscription DAO and the manager below share this one database helper, so rows a test
     * inserts are what the manager reads.
     */
    private val dao = SqlSubscriptionDao(database)
    private lateinit var account: MasterAccount
    private lateinit var subscriber: PushSubscriber
    private lateinit var facade: PassportFacade
    private lateinit var manager: GreatAgainPushSubscriptionManager

    @Before
    fun setUp() {
        // Starts the stub backend and returns its base URL, which every request below is sent to;
        // tearDown stops it.
        val url = backend.start()
        val trackId = backend.newTrack()
        // A track with a confirmed phone is what the registration call below needs to create the
        // account.
        backend.track(trackId).phoneNumber = "+79000000003"
        backend.track(trackId).phoneConfirmed = true
        val answer = OkHttpClient().newCall(Request.Builder().url("$url/1/bundle/mobile/register/phonish/")
            .post(FormBody.Builder().add("track_id", trackId).build()).build()).execute().use { JSONObject(it.body!!.string()) }
        // User info is built from the backend's uid, so the local account and the backend's record
        // share one uid.
        val body = "{\"uid\":${answer.getLong("uid")},\"display_name\":\"+79000000003\",\"primary_alias_type\":10,\"avatar_url\":\"\"}"
        account = MasterAccount.create(Environment.PRODUCTION, MasterToken(answer.getString("x_token")),
            UserInfo.UserInfoFactory.create(body, null, 0L), Stash(emptyMap()), null)
        // Saves the account to the device store, so retriever lookups by this uid find it.
        store.helper.save(account.getSettings())

        // Every URL kind answers with the stub's URL, so every request made during the tests
        // reaches the stub.
        val urls = object : BaseUrlDispatcher {
            override fun prepare(environment: Environment) = Unit
            override fun getBackendUrl(environment: Environment) = url
            override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
            override fun getFrontendUrl(environment: Environment, tld: String?) = url
            override fun getSocialUrl(environment: Environment) = url
            override fun getCloseWebviewUrl(environment: Environment) = url
            override fun getYandexUrl() = url
            override fun getWebamUrl(environment: Environment) = url
        }
        val app = object : ClientCredentials {
            // The key "app-id" is what the notification's delete intent later carries as app_id.
            override fun getKey() = "app-id"
            override fun getSecret() = "1.0"
        }
        val identifiers = object : IdentifiersProvider {
            override fun getIdentifiers() = AnalyticalIdentifiers("device", "uuid")
        }
        // Real HTTP use cases on a plain OkHttp client; requests actually go over the network to
        // the stub.
        val http = OkHttpRequestUseCase(dispatchers, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val authReporter = AuthReporterImpl(AnalyticsTracker { _, _ -> })
        val query = CommonBackendQuery(AnalyticalIdentifiers("device", "uuid"), app)
        // The push reporter is shared by subscriber, notifier and manager, so their events all go
        // to the store's event reporter.
        val pushReporter = WebAmEventReporter(store.eventReporter(), ReportingFeature(store.flags()))
        // Built by the graph's own factories, with the values the graph puts in their slots.
        subscriber = UseCaseProvider(
            { PushSubscribeRequest(dispatchers, http, authReporter, PushSubscribeRequest.RequestFactory(BaseUrlRequestFactory(urls), query)) },
            { PushUnsubscribeRequest(dispatchers, http, authReporter, PushUnsubscribeRequest.RequestFactory(BaseUrlRequestFactory(urls), query)) },
            { dao }, { store.updater }, { PushTokenProvider(context) }, { Sha256Base64Hasher() },
            { PreferenceStorage(context) }, { pushReporter }, 0
        ).get() as PushSubscriber
        // The notifier gets the store's retriever, the "app-id" credentials and the subscriber
        // built above, so pushes are checked against the same accounts and subscriptions.
        val notifier = SwitchingProviderFactory({ context }, { store.retriever }, { EventReporter2(AnalyticsTracker { _, _ -> }) },
            { pushReporter }, { identifiers }, { app }, { subscriber }, 0).get() as PushManager

        // The manager uses the same retriever, DAO, extra-uid DAO, hasher and subscriber as the
        // rest, so its updates act on the state the tests set up.
        manager = GreatAgainPushSubscriptionManager(AuthProperties.Builder().build(), PushSettings(context), store.retriever, dao,
            database.extraUidsForPushSubscriptionDao, Sha256Base64Hasher(), subscriber, CurrentAccountProvider(PreferenceStorage(context), store.retriever),
            pushReporter, database, store.flags())
        // Only preference storage, the retriever, the updater, the notifier and PushHelper are
        // supplied; every other dependency slot is null.
        val dependencies = ProviderDependencies(PreferenceStorage(context), store.retriever, store.updater, null, null, null, null, null,
            null, null, notifier, null, null, null, null, null, null, null, null, null, PushHelper())
        val diary = DiaryReportingDependencies(DearDiaryFeature(store.flags()), TimeUtils(), null, null, dispatchers)
        // Apart from the provider and diary dependencies, every performer slot is null.
        val dispatcher = MethodPerformDispatcher(dependencies, diary, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        PassportDi.passportProcessGlobalComponent = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ ->
            if (method.name == "getPassportPushRegistrationUseCase") PassportPushRegistrationUseCase(dispatchers, PreferenceStorage(context), { manager })
            else dispatcher
        } as PassportProcessGlobalComponent
        // The component is assigned before the latch is counted down, so code awaiting
        // PassportDi.latch finds it already set.
        PassportDi.latch.countDown()
        Robolectric.setupContentProvider(InternalProvider::class.java, PassportFacade.getProviderUri(context).authority)
        facade = PassportFacade(context)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Static state is cleared so one test's proxy and provider flag don't leak into the next.
        PassportDi.passportProcessGlobalComponent = null
        InternalProvider.isInPassportProcess = false
    }

    /**
     * Marks the push with "push-service" set to "fcm" first; putAll runs after, so a push carrying
     * that key overrides it.
     */
    private fun deliver(push: Bundle) = facade.call(MethodCall.OnPushMessageReceivedMethod(Bundle().apply {
        putString("push-service", "fcm")
        putAll(push)
    }))

    private fun webScenarioPush(uid: Uid) = Bundle().apply {
        // The uid goes as its decimal value only, so the environment isn't part of the push.
        putString("uid", uid.value.toString())
        putString("webview_url", "https://passport.example/scenario")
        putString("title", "Sign-in request")
        putString("body", "Confirm that it is you")
        putString("push_id", "p-1")
        putString("google.sent_time", "1700000000123")
    }

    @Test
    fun subscribedAccountGetsItsWebScenarioNotification() = runBlocking {
        // Registers the token at the stub and stores a local row keyed by uid and the token's
        // SHA-256 Base64 hash.
        subscriber.trySubscription(account, "fcm-token")

        assertEquals("fcm-token", backend.pushTokenOf(account.uid.value))
        // The local row holds the hashed token, never the raw one, so the check hashes "fcm-token"
        // the same way.
        assertTrue(dao.contains(PushSubscription(account.uid, Sha256Base64Hasher.hash("fcm-token"))))
        deliver(webScenarioPush(account.uid))

        // Exactly one notification, so the web scenario push is shown once.
        assertEquals(1, notifications.size())
        val notification = notifications.allNotifications[0]
        assertEquals("com.yandex.passport", notification.channelId)
        assertEquals("Sign-in request", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // Tapping the notification opens the web card activity.
        val opened = Shadows.shadowOf(notification.contentIntent).savedIntent
        assertEquals(WebCardSlothActivity::class.java.name, opened.component!!.className)
        val dismissed = Shadows.shadowOf(notification.deleteIntent).savedIntent
        assertEquals(NotificationDismissedReceiver::class.java.name, dismissed.component!!.className)
        // The delete intent targets the dismissal receiver and carries the client key as app_id,
        // which that receiver reports.
        assertEquals("app-id", dismissed.getStringExtra("app_id"))
    }

    @Test
    fun securityPushOpensItsScreenInTheForegroundAndOffersAPasswordChangeInTheBackground() = runBlocking {
        subscriber.trySubscription(account, "fcm-token")
        val push = Bundle().apply {
            putString("am_event", "security")
            putString("uid", account.uid.value.toString())
            putString("browser_name", "Firefox")
            putString("google.sent_time", "1700000005000")
        }

        deliver(push)
        // With the app's process still listed, nothing is posted; the suspicious-enter screen is
        // started directly instead.
        assertEquals(0, notifications.size())
        val started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SuspiciousEnterActivity::class.java.name, started.component!!.className)

        // An empty process list makes the app no longer look to be in the foreground, so the same
        // push now becomes a notification.
        Shadows.shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        deliver(push)
        assertEquals(1, notifications.size())
        val notification = notifications.allNotifications[0]
        assertEquals(SuspiciousEnterActivity::class.java.name, Shadows.shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The first action carries the password change intent, alongside a content intent that
        // opens the suspicious-enter screen.
        val change = Shadows.shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals("com.yandex.passport.internal.CHANGE_PASSWORD", change.action)
    }

    @Test
    fun pushForAnAccountNotOnTheDeviceOrUnsubscribedIsDropped() = runBlocking {
        subscriber.trySubscription(account, "fcm-token")
        // Uid 404 has no account on the device, so its push shows nothing even though a
        // subscription exists.
        deliver(webScenarioPush(Uid.Factory.from(Environment.PRODUCTION, 404L)))
        assertEquals(0, notifications.size())

        // Unsubscribing removes the token at the stub and the local row, after which even a push
        // for the real account is dropped.
        subscriber.unsubscribe(account.uid)
        assertNull(backend.pushTokenOf(account.uid.value))
        assertFalse(subscriber.isSubscribed(account.uid))
        deliver(webScenarioPush(account.uid))
        assertEquals(0, notifications.size())
    }

    @Test
    fun otherPushesReachNoNotification() {
        // A push with none of the account keys is ignored by the notifier.
        deliver(Bundle().apply { putString("deeplink", "yandexgo://order") })
        assertEquals(0, notifications.size())
    }

    @Test
    fun subscriptionRefusedByTheBackendLeavesTheAccountUnsubscribed() = runBlocking {
        // Same user info and uid as the real account, but a master token the stub never issued, so
        // the subscribe request fails.
        val stranger = MasterAccount.create(Environment.PRODUCTION, MasterToken("revoked"), account.userInfo, Stash(emptyMap()), null)
        subscriber.trySubscription(stranger, "fcm-token")

        // After the refusal, neither the backend nor the local table records a subscription.
        assertNull(backend.pushTokenOf(account.uid.value))
        assertFalse(subscriber.isSubscribed(account.uid))
    }

    @Test
    fun leftOutAndVanishedAccountsAreUnsubscribed() = runBlocking {
        subscriber.trySubscription(account, "fcm-token")
        val gone = Uid.Factory.from(Environment.PRODUCTION, 777L)
        // A local row for uid 777, which no device account has, with a token hash that matches
        // nothing.
        dao.insert(PushSubscription(gone, "hash"))
        // Records this package's extra uid list as containing the device account.
        database.extraUidsForPushSubscriptionDao.replaceExtraUids(context.packageName, setOf(account.uid))

        // One update pass, which reconciles the local table with the device's accounts and the
        // package's list.
        manager.updateSubscription()

        // The account is unsubscribed at the stub and locally, and the row for the vanished uid
        // 777 is deleted.
        assertNull(backend.pushTokenOf(account.uid.value))
        assertFalse(subscriber.isSubscribed(account.uid))
        assertNull(dao.find(gone))
    }

    @Test
    fun askingForEveryAccountAgainClearsTheOnesLeftOut() {
        database.extraUidsForPushSubscriptionDao.replaceExtraUids(context.packageName, setOf(account.uid))
        val app = object : ClientCredentials {
            // The key is the package name, so the performer works on the extra-uid row this test
            // stored for the package.
            override fun getKey() = context.packageName
            override fun getSecret() = "1.0"
        }
        // Asks for every account on the device, which here is just this one.
        val call = Bundle().apply { UidListConverter.INSTANCE.writeToBundle(this, arrayListOf(account.uid)) }

        UpdatePushSubscriptionPerformer(store.retriever, app, database.extraUidsForPushSubscriptionDao, { manager })
            .perform(MethodCall.SetUidsForPushSubscriptionMethod(call))

        // Once every device account is requested, the package's extra uid list is left empty.
        assertEquals(emptyList<Uid>(), database.extraUidsForPushSubscriptionDao.getExtraUids(arrayOf(context.packageName)))
    }

    @Test
    fun registrationServiceSendsNothingWithoutPlayServicesButRecordsTheSdkVersion() {
        // A real service instance built and created by Robolectric, so onHandleWork can be called
        // directly.
        val service = Robolectric.buildService(PassportPushRegistrationService::class.java).create().get()

        // A remove-account command for the saved account, handled synchronously on the test
        // thread.
        service.onHandleWork(PushCommand.RemoveAccountPushCommand(context, account).createRemoveIntent())

        // Nothing reaches the stub and no local subscription appears.
        assertNull(backend.pushTokenOf(account.uid.value))
        assertFalse(subscriber.isSubscribed(account.uid))
        // The SDK version is still written to preference storage even though no request was sent.
        assertEquals("7.36.1", PreferenceStorage(context).sdkVersion)
    }
}
