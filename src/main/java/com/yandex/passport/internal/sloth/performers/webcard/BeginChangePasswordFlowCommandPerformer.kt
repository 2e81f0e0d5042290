/*
 * Reads the uid from the web card's destination, runs SuspiciousUrlUseCase for that uid and emits
 * its result as BeginChangePassword on the flow of WebCardFlowHolder, then answers CommandDone.
 * The command data is not read.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.internal.methods.toUid
import com.yandex.passport.internal.usecase.SuspiciousUrlUseCase
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams

/**
 * Gets the password-change page for the web card's account and hands it to the web card, which
 * opens it.
 */
class BeginChangePasswordFlowCommandPerformer(
    private val eventSender: WebCardFlowHolder,
    private val changePasswordUseCase: SuspiciousUrlUseCase,
) : CommandPerformer2<Any?> {

    override suspend fun performCommand(slothParams: SlothParams?, data: Any?): CommandResult<SlothCommand, CommandError> {
        // Only a WebUrlPushDestination carries a uid here; null params, any other destination or a
        // null uid end with INVALID_DATA and no emit.
        val uid = (slothParams?.destination as? Destination.WebUrlPushDestination)?.uid
            ?: return CommandResult.Failure(CommandError.Common.INVALID_DATA)
        val result = changePasswordUseCase.execute(SuspiciousUrlUseCase.Params(uid.toUid()))
        // The use case runs first, and its result is emitted as it is.
        eventSender.flow.emit(WebCardCommand.BeginChangePassword(result))
        return CommandResult.Success(CommandDone)
    }
}
