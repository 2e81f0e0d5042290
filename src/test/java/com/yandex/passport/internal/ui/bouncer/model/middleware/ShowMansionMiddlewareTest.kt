/*
 * Checks which action ShowMansionMiddleware produces for ShowMansion. With the web flow on, it
 * gives StartSloth with a login destination holding the hint, the TESTING environment and no
 * secondary environment. A registration-only request gives the registration destination. With
 * feature_sloth overridden to "0", it gives Fallback holding the same properties and empty frozen
 * experiments. `answer` subscribes to the middleware, emits LoadAccounts then ShowMansion, and
 * keeps only the first action out.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.features.SlothFeature
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.sloth.data.Destination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bouncer's login step: the web flow with the request's destination, or the native fallback when the flow is off. */
@RunWith(RobolectricTestRunner::class)
class ShowMansionMiddlewareTest {

    /**
     * TESTING-filtered request; `configure` runs after the filter so each test adds only its hint
     * or registration flag.
     */
    private fun properties(configure: LoginProperties.Builder.() -> Unit = {}): LoginProperties =
        LoginProperties.Builder().apply {
            setFilter(AccountFilter.Builder().setPrimaryEnvironment(Environment.TESTING).build())
            configure()
        }.build()

    private fun answer(properties: LoginProperties): BouncerAction = runBlocking {
        // Each call reads fresh store flags, so the override written in the last test is in effect
        // when that call runs.
        val middleware = ShowMansionMiddleware(SlothFeature(AccountsSaverTest().flags()), AuthProperties.Builder().build())
        val actions = MutableSharedFlow<BouncerAction>()
        var result: BouncerAction? = null
        // `accept` is cast to a flow of BouncerAction so `first()` can take one action and then
        // stop collecting.
        @Suppress("UNCHECKED_CAST")
        val job = launch { result = (middleware.accept(actions) as Flow<BouncerAction>).first() }
        // Emitting with no subscriber would drop the actions, so this waits until the middleware
        // has subscribed.
        actions.subscriptionCount.first { it > 0 }
        // LoadAccounts goes out before ShowMansion. Only the first action out is kept, and each
        // test reads it as the answer to ShowMansion.
        actions.emit(BouncerAction.LoadAccounts(properties))
        actions.emit(BouncerAction.ShowMansion(properties))
        job.join()
        result!!
    }

    @Test
    fun webFlowLogsInWithTheHintInTheRequestedEnvironment() {
        val action = answer(properties { loginHint = "user@example.org" })

        val params = (action as BouncerAction.StartSloth).slothParams
        val destination = params.destination as Destination.LoginDestination
        assertEquals("user@example.org", destination.loginHint)
        // The common Environment type, which `params.environment` holds, rather than the internal
        // one used by the filter.
        assertEquals(com.yandex.passport.common.account.Environment.TESTING, params.environment)
        assertEquals(null, params.secondaryEnvironment)
    }

    @Test
    fun registrationRequestOpensTheRegistrationPage() {
        val action = answer(properties { isRegistrationOnlyRequired = true })

        assertTrue((action as BouncerAction.StartSloth).slothParams.destination is Destination.RegistrationDestination)
    }

    @Test
    fun webFlowSwitchedOffFallsBackToTheNativeScreens() {
        // The override is committed before `answer` builds its feature from the store's flags.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiments_overrides", 0).edit()
            .putString("feature_sloth", "0").commit()
        val properties = properties()

        val state = (answer(properties) as BouncerAction.Fallback).fallback
        // The fallback keeps the very properties instance it was given.
        assertSame(properties, state.properties)
        assertEquals(emptyMap<String, String>(), state.frozenExperiments.values)
    }
}
