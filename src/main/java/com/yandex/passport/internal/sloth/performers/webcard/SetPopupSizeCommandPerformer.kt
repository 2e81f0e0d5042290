/*
 * Casts the command data to SetPopupSizeData and copies its mode, corner radius, margins and
 * height into a SetPopupSize command on the flow of WebCardFlowHolder, then answers CommandDone.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import com.yandex.passport.sloth.data.SlothParams

/**
 * Passes the popup size that the page asks for to the web card; it animates only where the
 * web card animation flag allows.
 */
class SetPopupSizeCommandPerformer(
    private val eventSender: WebCardFlowHolder,
    private val flagRepository: FlagRepository,
) : CommandPerformer2<SetPopupSizeData> {

    suspend fun perform(data: Any?): CommandResult<SlothCommand, CommandError> {
        // Null or mistyped data gives INVALID_DATA and no size change.
        val size = data as? SetPopupSizeData ?: return CommandResult.Failure(CommandError.Common.INVALID_DATA)
        // Both must hold: a page asking for animate=true while the flag is false gives false, and
        // the == true test also turns a null flag value into false.
        val animate = size.animate && flagRepository.get(ZentavioFlags.webCardAnimation) == true
        eventSender.flow.emit(
            WebCardCommand.SetPopupSize(size.mode, size.cornerRadius, size.horizontalMargins, size.verticalMargins, size.height, animate)
        )
        return CommandResult.Success(CommandDone)
    }

    /**
     * Sloth params are ignored.
     */
    override suspend fun performCommand(slothParams: SlothParams?, data: Any?): CommandResult<SlothCommand, CommandError> =
        perform(data)
}
