/*
 * Turns page commands into events for the host. Each performer takes its command's data, sends
 * exactly one auth or UI action through the injected SlothEventHandler, and returns CommandDone
 * once that send call returns. None of them ever returns a CommandError. What happens after the
 * event is left to the host's handler and does not change the command result. The performers hold
 * no state besides the event sender.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothAuthAction
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.data.SamlSsoAuthData
import com.yandex.passport.sloth.command.data.ShowDebugInfoData
import com.yandex.passport.sloth.command.data.SocialAuthData
import com.yandex.passport.sloth.command.data.StorePhoneNumberData
import com.yandex.passport.sloth.sendAuthAction
import com.yandex.passport.sloth.sendUiAction

/**
 * Asks the host to log in through a social provider.
 */
class SocialAuthCommandPerformer(
    private val eventSender: SlothEventHandler,
) : CommandPerformer<SocialAuthData> {

    override suspend fun performCommand(command: SocialAuthData): CommandResult<SlothCommand, CommandError> {
        // The raw social config goes to the host exactly as it arrived; it is not parsed or
        // checked here.
        eventSender.sendAuthAction(SlothAuthAction.SocialAuth(command.socialConfigRaw))
        return CommandResult.Success(CommandDone)
    }
}

/**
 * Asks the host to log in through a SAML SSO page.
 */
class SamlSsoAuthCommandPerformer(
    private val eventSender: SlothEventHandler,
) : CommandPerformer<SamlSsoAuthData> {

    override suspend fun performCommand(command: SamlSsoAuthData): CommandResult<SlothCommand, CommandError> {
        // The auth URL is not validated in this performer, so an empty or malformed URL still
        // yields success.
        eventSender.sendAuthAction(SlothAuthAction.SamlSsoAuth(command.authUrl))
        return CommandResult.Success(CommandDone)
    }
}

/**
 * Hands the host a phone number the user entered, to keep for later flows.
 */
class StorePhoneNumberCommandPerformer(
    private val eventSender: SlothEventHandler,
) : CommandPerformer<StorePhoneNumberData> {

    override suspend fun performCommand(command: StorePhoneNumberData): CommandResult<SlothCommand, CommandError> {
        // The number is forwarded as given, with no formatting or validation, and the command
        // always succeeds.
        eventSender.sendAuthAction(SlothAuthAction.StorePhoneNumber(command.number))
        return CommandResult.Success(CommandDone)
    }
}

/**
 * Opens the debug panel over the page.
 */
class ShowDebugInfoCommandPerformer(
    private val eventSender: SlothEventHandler,
) : CommandPerformer<ShowDebugInfoData> {

    override suspend fun performCommand(command: ShowDebugInfoData): CommandResult<SlothCommand, CommandError> {
        // The command's data is ignored; the same ShowDebugUi.instance is sent on every call.
        eventSender.sendUiAction(SlothUiAction.ShowDebugUi.instance)
        return CommandResult.Success(CommandDone)
    }
}
