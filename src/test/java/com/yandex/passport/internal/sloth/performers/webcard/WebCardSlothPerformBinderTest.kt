/*
 * Checks that WebCardSlothPerformBinder returns the given SetPopupSizeCommandPerformer for
 * SetPopupSize and null for GetSms. It also checks that this performer emits a WebCardCommand to
 * the holder's flow.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.internal.core.accounts.AccountsSaverTest
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandType
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web card page's popup-size command reaches the web card, animated only where its flag allows. */
@RunWith(RobolectricTestRunner::class)
class WebCardSlothPerformBinderTest {

    @Test
    fun popupSizeGoesToTheWebCardAndOtherCommandsHaveNoPerformer() = runBlocking {
        val events = WebCardFlowHolder()
        val setPopupSize = SetPopupSizeCommandPerformer(events, AccountsSaverTest().flags())
        // Every performer except setPopupSize is null, so only that command type can find a
        // performer.
        val binder = WebCardSlothPerformBinder(null, setPopupSize, null, null, null, null)

        assertSame(setPopupSize, binder.getPerformer<Any?>(CommandType.SetPopupSize))
        // The performer is called directly here, not through the binder.
        val result = setPopupSize.performCommand(null, SetPopupSizeData(mode = "bottom", height = 200f, animate = true))

        assertEquals(CommandDone, (result as CommandResult.Success<*, *>).value)
        // animate true was requested but false arrives, so the flags from AccountsSaverTest leave
        // animation off. first() reads the command that was already emitted.
        assertEquals(WebCardCommand.SetPopupSize("bottom", null, null, null, 200f, false), events.flow.first())
        assertNull(binder.getPerformer<Any?>(CommandType.GetSms))
    }
}
