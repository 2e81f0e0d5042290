/*
 * Reacts to the page's ready command by telling the UI whether the page loaded. Only on a
 * successful load, it also reports a registration-started analytics event carrying the destination
 * kind and a registration type. The type comes from the controller for propertied destinations and
 * is Nothing for every other listed destination.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothAnalyticsEvent
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.SlothReporter
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.data.ReadyData
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.sendUiAction

class ReadyCommandPerformer(
    private val params: SlothParams,
    private val eventSender: SlothEventHandler,
    private val reporter: SlothReporter,
    private val registrationTypeProvider: SlothController,
) : CommandPerformer<ReadyData> {

    override suspend fun performCommand(command: ReadyData): CommandResult<SlothCommand, CommandError> {
        // Only the exact string "ok" counts as loaded. Any other status, including "OK", sends
        // Ready(false) and skips analytics.
        val wasLoaded = command.status == "ok"

        eventSender.sendUiAction(SlothUiAction.Ready(wasLoaded))
        if (wasLoaded) {
            val destination = params.destination
            val destinationKind = destination.kind
            // Because the when is used as a value, it must cover every Destination subtype. Adding
            // a subtype fails to compile until it is placed in one of these branches.
            val registrationType = when (destination) {
                is Destination.PropertiedDestination ->
                    registrationTypeProvider.getRegistrationType(destination.properties)

                is Destination.AuthSdkDestination,
                is Destination.AuthQrDestination,
                is Destination.AuthQrWithoutQrDestination,
                is Destination.WebUrlPushDestination,
                is Destination.AccountUpgradeDestination,
                is Destination.UserMenuDestination,
                is Destination.BearDestination,
                    -> RegistrationType.Nothing
            }

            reporter.report(
                SlothAnalyticsEvent.RegistrationStarted(
                    destinationKind,
                    registrationType,
                )
            )
        }
        // Success is returned whether or not the page loaded.
        return CommandResult.Success(CommandDone)
    }
}
