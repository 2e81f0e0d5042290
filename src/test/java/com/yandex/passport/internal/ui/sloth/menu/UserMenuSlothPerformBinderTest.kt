/*
 * Builds a sloth component whose perform configuration holds only the user-menu binder, feeds it
 * two JS calls written as JSON strings, and checks what each call produces. The binder wraps a
 * FinishWithItemCommandPerformer that writes into a UserMenuFlowHolder, so the test sees the
 * finishWithItem call by collecting that holder's flow. The answer strings returned by
 * handleJsCall are compared character for character. The collector has to be waiting before the
 * calls are made, which is why it starts undispatched. The helpers dependencies(), Pages and
 * NoUrls supply inert collaborators, fixed page URLs and failing session URLs.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.common.account.AccountInfoProvider
import com.yandex.passport.common.account.Environment
import com.yandex.passport.common.account.EnvironmentHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.properties.CommonProperties
import com.yandex.passport.common.url.Url
import com.yandex.passport.common.value.Uuid
import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuCommand
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowHolder
import com.yandex.passport.sloth.SlothAnalyticsEvent
import com.yandex.passport.sloth.SlothComponent
import com.yandex.passport.sloth.command.CommandType
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothCookie
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.Theme
import com.yandex.passport.sloth.dependencies.BaseUrlProvider
import com.yandex.passport.sloth.dependencies.SlothAuthDelegate
import com.yandex.passport.sloth.dependencies.SlothDependencies2
import com.yandex.passport.sloth.dependencies.SlothEventReporter
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.dependencies.SlothUrlProvider
import com.yandex.passport.sloth.dependencies.SlothWebParamsProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The user menu page's chosen item reaches the menu screen's flow; other host commands have no performer there. */
@RunWith(RobolectricTestRunner::class)
class UserMenuSlothPerformBinderTest {

    @Test
    fun chosenItemReachesTheMenuAndOtherCommandsAreUnsupported() = runBlocking {
        // The holder is shared: the performer writes into it and the test reads its flow.
        val events = UserMenuFlowHolder()
        val binder = UserMenuSlothPerformBinder(FinishWithItemCommandPerformer(events))
        // The binder list is the only set of performers, so any command type it has no performer
        // for gets the unsupported answer. rootProvider.get() yields the object that handleJsCall
        // is called on.
        val sloth = SlothComponent(dependencies(), SlothParams(Destination.BearDestination("https://passport.test/menu", Theme.LIGHT),
            Environment.TESTING, null, CommonProperties(emptyMap())), SlothPerformConfiguration(listOf(binder))).rootProvider.get()

        // With UNDISPATCHED, the coroutine runs at once up to its suspension inside first(). The
        // collector is therefore already subscribed when handleJsCall runs on this same
        // runBlocking thread, instead of starting only after both calls are done.
        val chosen = async(start = CoroutineStart.UNDISPATCHED) { events.flow.first() }
        // The requestId r1 comes back as the first argument of window.nativeAMResponse, and the
        // item settings ends up as the first field of FinishItem.
        val answer = sloth.handleJsCall("""{"version":1,"message":"finishWithItem","requestId":"r1","data":{"item":"settings"}}""")
        // getSms is a known command type, but nothing in this configuration performs it.
        val unknown = sloth.handleJsCall("""{"version":1,"message":"getSms","requestId":"r2","data":{}}""")

        // The second field of FinishItem is null because the call's data carries only item.
        assertEquals(UserMenuCommand.FinishItem("settings", null), chosen.await())
        // A handled command answers with an empty JSON object under its own request id.
        assertEquals("window.nativeAMResponse(\"r1\", {});", answer)
        // An unhandled command still gets a response under its request id, carrying an
        // UnsupportedMethod error instead of throwing.
        assertEquals("window.nativeAMResponse(\"r2\", {\"error\":\"UnsupportedMethod\"});", unknown)
        // The binder has no performer for GetSms, which matches the unsupported answer above.
        assertNull(binder.getPerformer<Any?>(CommandType.GetSms))
    }

    /**
     * Every collaborator is inert: account fetch fails, the reporters drop everything, the locale
     * is US and no UUID is given.
     */
    private fun dependencies() = SlothDependencies2(
        RuntimeEnvironment.getApplication(), CoroutineDispatchers(), object : SlothAuthDelegate {
            override suspend fun fetchAccount(slothCookie: SlothCookie, str: String): Result<AccountInfoProvider> = Result.failure(IllegalStateException())
        },
        NoUrls, Pages, { false }, SlothFlags(false, emptyList(), null),
        object : SlothEventReporter {
            override fun reportError(throwable: Throwable) = Unit
            override fun reportEvent(str: String, map: Map<String, String>) = Unit
            override fun reportResult(event: SlothAnalyticsEvent) = Unit
        },
        { Locale.US },
        object : SlothWebParamsProvider {
            override suspend fun getUuid(): Uuid? = null
            override suspend fun logEvent(): Map<String, String> = emptyMap()
        },
    )

    private object Pages : BaseUrlProvider {
        override fun getUserIdUrl(environment: Environment) = "https://passport.test/id"
        override fun getAuthorizationUrl(environment: Environment, suffix: String) = "https://passport.test/auth$suffix"
        override fun getBaseUrl(environment: Environment) = "https://passport.test"
    }

    /**
     * Every URL request returns a failed Result with the message no session, so no session URL is
     * ever available to the page.
     */
    private object NoUrls : SlothUrlProvider {
        private fun none(): Result<Url> = Result.failure(IllegalStateException("no session"))
        override suspend fun getAuthorizationUrl(environment: EnvironmentHolder, locale: Locale, returnUrl: String) = none()
        override suspend fun getAuthCodeUrl(scope: String, environment: EnvironmentHolder) = none()
        override suspend fun getAuthSdkUrl(authSdkDestination: Destination.AuthSdkDestination) = none()
        override suspend fun getAuthQrUrl(url: String, environment: EnvironmentHolder) = none()
        override suspend fun getUserMenuUrl(environment: Environment, returnUrl: String) = none()
    }
}
