/*
 * Checks that GetSmsCommandPerformer waits for an SMS from SmsRetrieverHelper and answers with the
 * code found in it, or fails when the message has no code. The analytics tracker ignores every
 * event, so reporting has no effect on the outcome. answerTo starts the command, feeds the helper
 * a message, drains the main looper and then waits for the answer, in that order.
 */
package com.yandex.passport.internal.sloth.performers

import android.os.Looper
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StringResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetSmsCommandPerformerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val helper = SmsRetrieverHelper(context, PreferenceStorage(context))
    /**
     * The tracker overrides trackEvent to do nothing, so the reporter it backs records no events.
     */
    private val tracker = object : AnalyticsTracker(null) {
        override fun trackEvent(event: Any?, params: Map<String, String>?) = Unit
    }
    private val performer = GetSmsCommandPerformer(context, helper, ZentavioStatefulReporter(tracker), ActivityDispatchersImpl(CoroutineDispatchers()))

    private fun answerTo(message: String) = runBlocking {
        // CoroutineStart.UNDISPATCHED runs performCommand at once, up to its first suspension. The
        // performer has therefore already started before the SMS is delivered on the next line.
        val answer = async(start = CoroutineStart.UNDISPATCHED) { performer.performCommand(null, Unit) }
        helper.onSmsReceived(message)
        // Idling Robolectric's main looper runs whatever was posted to it before the answer is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle()
        answer.await()
    }

    @Test
    fun codeOfTheReceivedSmsAnswersGetSms() {
        // For this message the answer is the six-digit code 482913 that follows "Your code: ".
        assertEquals(CommandResult.Success<Any, Any>(StringResult("482913")), answerTo("Your code: 482913\nabcdefghijk"))
    }

    @Test
    fun smsWithoutCodeFails() {
        // A message with no code leads to the common failure, not to an exception.
        assertEquals(CommandResult.Failure<Any, Any>(CommandError.Common.FAILURE), answerTo("no code here"))
    }
}
