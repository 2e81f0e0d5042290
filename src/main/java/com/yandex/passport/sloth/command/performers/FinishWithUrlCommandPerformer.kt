/*
 * Finishes the flow with a URL. The command data's url and purpose are wrapped into an open-URL
 * result and sent to the event handler, and the command then always succeeds with CommandDone.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.data.FinishWithUrlData
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.sendResult

class FinishWithUrlCommandPerformer(
    private val eventSender: SlothEventHandler,
) : CommandPerformer<FinishWithUrlData> {

    override suspend fun performCommand(
        command: FinishWithUrlData,
    ): CommandResult<SlothCommand, CommandError> {
        // Both fields are passed through unchanged, and no check is made on the url here.
        eventSender.sendResult(SlothOpenUrlResult(command.url, command.purpose))
        return CommandResult.Success(CommandDone)
    }
}
