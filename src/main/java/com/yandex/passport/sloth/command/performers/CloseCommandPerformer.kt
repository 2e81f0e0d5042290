/*
 * Handles the close command by sending the empty auth action to the event handler, then reporting
 * the command as done. It has no failure path.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothAuthAction
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.sendAuthAction

class CloseCommandPerformer(
    private val eventSender: SlothEventHandler,
) : CommandPerformer<Unit> {

    override suspend fun performCommand(command: Unit): CommandResult<SlothCommand, CommandError> {
        // The action is sent before the result is returned, so the handler gets it before the
        // caller goes on.
        eventSender.sendAuthAction(SlothAuthAction.Empty.instance)
        return CommandResult.Success(CommandDone)
    }
}
