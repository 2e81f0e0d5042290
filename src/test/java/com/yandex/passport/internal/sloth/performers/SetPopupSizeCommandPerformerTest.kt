/*
 * Checks that a setPopupSize request parsed from page JSON reaches the web card flow with its mode
 * and height. It also checks that animate is passed through only when the web_card_animation
 * experiment is on. The request goes through JsCommandParser's JSON decoding and then
 * parseCommand. SetPopupSizeCommandPerformer then writes a WebCardCommand into the
 * WebCardFlowHolder's flow. The flag repository reads the experiments SharedPreferences, so
 * committing a value there changes the outcome of the next command.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.common.TimeUtils
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.OverridesStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer
import com.yandex.passport.internal.sloth.performers.webcard.WebCardCommand
import com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowHolder
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JsCommandParser
import com.yandex.passport.sloth.command.SlothMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SetPopupSizeCommandPerformerTest {

    @Test
    fun pageSizeReachesTheWebCardAndAnimatesOnlyWithTheFlag() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val experiments = context.getSharedPreferences("experiments", 0)
        val overrides = OverridesStorage(context)
        val storage = ExperimentsStorage(TimeUtils(), experiments, ExcluderHolder(RestrictionContext("client")))
        val flags = FlagRepository(storage, overrides, FeatureFlagResolver(), ExperimentOverrideFlagResolver(storage, overrides), NullFlagResolver())
        val parser = JsCommandParser()
        // The request asks for animate true, yet the first command must carry false.
        val request = parser.json.decodeFromString(
            JsCommandParser.JsRequest.Companion.serializer(),
            """{"version":1,"message":"setPopupSize","requestId":"r1","data":{"mode":"bottom","height":320.0,"animate":true}}""",
        )
        val command = parser.parseCommand(SlothMethod.SetPopupSize, request)
        val holder = WebCardFlowHolder()
        val performer = SetPopupSizeCommandPerformer(holder, flags)

        assertTrue(performer.performCommand(null, command.data) is CommandResult.Success<*, *>)
        // With the flag unset, animate comes out false, and the three nulls stand for fields the
        // request left out. The height 320.0 arrives as 320f. single() shows the replay cache
        // holds exactly one command.
        assertEquals(WebCardCommand.SetPopupSize("bottom", null, null, null, 320f, false), holder.flow.replayCache.single())

        // Committing "1" to web_card_animation turns the flag on, and the same command data is
        // then sent again.
        experiments.edit().putString("web_card_animation", "1").commit()
        performer.performCommand(null, command.data)
        // The second command has replaced the first in the replay cache, and it now carries
        // animate true.
        assertEquals(true, (holder.flow.replayCache.single() as WebCardCommand.SetPopupSize).animate)
    }
}
