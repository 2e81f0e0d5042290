/*
 * An unstarted credential store wrapper is checked on both its paths. Saving returns false and
 * reports exactly one import error event, whose message is "apiClient is null". A login
 * credentials command run over the same wrapper then ends in the common FAILURE error. runBlocking
 * gives the test body a coroutine, so it can call suspending members directly.
 */
package com.yandex.passport.internal.sloth.smartlock

import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Before any screen has started the credential store client, saving and reading fail without waiting. */
@RunWith(RobolectricTestRunner::class)
class GoogleApiClientSmartLockInterfaceTest {

    @Test
    fun unstartedStoreRefusesSavingAndReading() = runBlocking {
        // Each analytics event is kept as its name paired with its parameter map, so the assertion
        // can compare the whole event list at once.
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        val smartLock = GoogleApiClientSmartLockInterface(EventReporter2(AnalyticsTracker { name, params -> events += name to params }))

        assertFalse(smartLock.save(SmartLockInterface.Credentials("user", "secret", false, null)))
        assertEquals(listOf(AnalyticsEvent.AuthEvent.SmartLockEvent.IMPORT_ERROR.toString() to mapOf("message" to "apiClient is null")), events)

        // The performer reads through the same unstarted wrapper, and its Unit argument carries no
        // input.
        val result = RequestLoginCredentialsCommandPerformer(smartLock).performCommand(Unit)
        assertEquals(CommandResult.Failure<Any, Any>(CommandError.Common.FAILURE), result)
    }
}
