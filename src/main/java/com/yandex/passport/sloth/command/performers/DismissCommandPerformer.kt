/*
 * Handles the dismiss command by sending the fallback result to the event handler and then
 * answering with CommandDone. A dismissal therefore reaches the handler as a result rather than as
 * an auth action, and never fails.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.sendResult

class DismissCommandPerformer(
    private val eventSender: SlothEventHandler,
) : CommandPerformer<Unit> {

    override suspend fun performCommand(command: Unit): CommandResult<SlothCommand, CommandError> {
        eventSender.sendResult(FallbackResult)
        return CommandResult.Success(CommandDone)
    }
}
