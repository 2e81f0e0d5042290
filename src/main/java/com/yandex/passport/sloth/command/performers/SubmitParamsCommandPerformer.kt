/*
 * Handles the submit-params command. When the configured destination is a relogin destination, it
 * asks the event handler to delete the auth for that destination's uid. For any other destination
 * it sends nothing.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothAuthAction
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.sendAuthAction

class SubmitParamsCommandPerformer(
    private val eventSender: SlothEventHandler,
    private val params: SlothParams,
) : CommandPerformer<Unit> {

    override suspend fun performCommand(command: Unit): CommandResult<SlothCommand, CommandError> {
        params.destination.let {
            if (it is Destination.ReloginDestination) {
                eventSender.sendAuthAction(
                    SlothAuthAction.DeleteAccountAuth(it.uid)
                )
            }
        }

        // The command succeeds in both cases, so callers cannot tell whether a delete action was
        // sent.
        return CommandResult.Success(CommandDone)
    }
}
