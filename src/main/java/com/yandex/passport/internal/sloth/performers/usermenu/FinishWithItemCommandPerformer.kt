/*
 * Checks that the command data is FinishWithItemData and emits FinishItem with its item and params
 * on the flow of UserMenuFlowHolder.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.data.FinishWithItemData
import com.yandex.passport.sloth.data.SlothParams

/**
 * Hands the user menu item that the page chose to the menu screen.
 */
class FinishWithItemCommandPerformer(
    private val eventSender: UserMenuFlowHolder,
) : CommandPerformer2<FinishWithItemData> {

    suspend fun perform(data: Any?): CommandResult<SlothCommand, CommandError> {
        // Wrong or null data returns INVALID_DATA before anything is emitted.
        val item = data as? FinishWithItemData ?: return CommandResult.Failure(CommandError.Common.INVALID_DATA)
        eventSender.flow.emit(UserMenuCommand.FinishItem(item.item, item.params))
        // Success is returned only after emit returns, so a suspended emit holds back the page's
        // answer.
        return CommandResult.Success(CommandDone)
    }

    override suspend fun performCommand(slothParams: SlothParams?, data: Any?): CommandResult<SlothCommand, CommandError> =
        perform(data)
}
