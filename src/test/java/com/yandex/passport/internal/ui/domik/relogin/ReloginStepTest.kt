/*
 * Checks the relogin route against a local HTTP server. An account whose master token the server
 * issued is handed to the router, which must open the relogin step on a track marked as relogin
 * and carrying the account's login. The relogin view model must then move on to the password step
 * with that track. Both hops are observed on the shared CommonViewModel's showFragmentEvent, each
 * read after draining the main looper, and unused() fills the dependencies the route does not
 * reach.
 */
package com.yandex.passport.internal.ui.domik.relogin

import android.os.Looper
import backendstub.AccountBackend
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthRouter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.password.PasswordFragment
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An account whose sign-in ran out signs in again through the wizard's relogin step, which leads straight on to its password. */
@RunWith(RobolectricTestRunner::class)
class ReloginStepTest {
    private val backend = AccountBackend()
    private val url = backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Resolves every kind of URL to the local server.
     */
    private val urls = object : BaseUrlDispatcher {
        override fun prepare(environment: Environment) = Unit
        override fun getBackendUrl(environment: Environment) = url
        override fun getAppLinkUrl(environment: Environment, clientId: String?) = url
        override fun getFrontendUrl(environment: Environment, tld: String?) = url
        override fun getSocialUrl(environment: Environment) = url
        override fun getCloseWebviewUrl(environment: Environment) = url
        override fun getYandexUrl() = url
        override fun getWebamUrl(environment: Environment) = url
    }
    /**
     * AccountsSaverTest supplies the updater, retriever and reporter that AccountsSaver is built
     * from.
     */
    private val store = AccountsSaverTest()
    private val dispatchers = CoroutineDispatchers()
    private val client = OkHttpClient()
    private val properties = AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "client-id", "client-secret").build()
    private val chooser = ClientChooser(client, urls, properties)
    private val events = EventReporter2(AnalyticsTracker { _, _ -> })
    private val reporter = ZentavioStatefulReporter(AnalyticsTracker { _, _ -> })
    /**
     * The controller saves accounts through the AccountsSaverTest store; the start-authorization
     * use case below wraps it.
     */
    private val controller = LoginController(chooser, AccountsSaver(store.updater, store.retriever, store.reporter), properties,
        PassportDatabaseHelper(context), events, urls, BackendParser(null, null), unused(), unused(), unused())
    private val loginProperties = LoginProperties.Builder()
        .setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build()
    private val common = CommonViewModel()
    private val router = ZentavioRouter(context, common, unused(), loginProperties, reporter, AccountList(ArrayList<Any>()), events, unused())

    /**
     * Shares the router's CommonViewModel through AuthRouter, so its navigation lands on the same
     * showFragmentEvent the router writes.
     */
    private val relogin = ReloginViewModel(chooser, router, unused(), unused(), properties, AuthRouter(common), reporter, unused(),
        StartAuthorizationUseCase(controller, unused(), unused(), unused(), dispatchers))

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anAccountSigningInAgainGoesThroughTheReloginStepToItsPassword() {
        // A master token issued by the server for this user, paired with user info carrying the
        // same uid, so the account is one the server knows.
        val user = backend.addAccount("olga", "secret")
        val account = MasterAccount.create(Environment.PRODUCTION, MasterToken(backend.issueMasterToken(user)),
            UserInfo.UserInfoFactory.create("{\"uid\":${user.uid},\"display_name\":\"olga\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, 0L),
            Stash(emptyMap()), null)

        // With these flags the router opens the relogin step, as the assertions below require;
        // navigation may be posted to the main looper, so it is drained before the event is read.
        router.routeToTrack(account, false, false, true)
        shadowOf(Looper.getMainLooper()).idle()

        // The wizard opens the relogin step on a track that knows the account's login.
        val reloginEntry = common.showFragmentEvent.value!!
        assertEquals(ReloginFragment.TAG, reloginEntry.tag)
        // Calling the factory builds the fragment, so its arguments, with the track under
        // KEY_TRACK, can be read.
        val track = reloginEntry.fragmentFactory.call().requireArguments().getParcelable<AuthTrack>(BaseDomikFragment.KEY_TRACK)!!
        assertEquals(account.getAccountName(), track.login)
        assertTrue(track.isRelogin)

        // The step goes on to the password at once, on the same track.
        ReloginViewModel.navigateToPassword(relogin, track)
        shadowOf(Looper.getMainLooper()).idle()
        val passwordEntry = common.showFragmentEvent.value!!
        assertEquals(PasswordFragment.TAG, passwordEntry.tag)
        // The password fragment's track still carries the account's login.
        assertEquals(account.getAccountName(), passwordEntry.fragmentFactory.call().requireArguments().getParcelable<AuthTrack>(BaseDomikFragment.KEY_TRACK)!!.login)
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> unused(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }
}
