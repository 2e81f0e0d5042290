/*
 * Shows the Play services phone-number hint picker and turns the user's pick into the command's
 * result. The method builds the hint request and the credentials client, then sends the picker
 * intent to the UI inside a ShowPhoneNumber action. That action carries a callback holding a
 * deferred, and the method suspends until the deferred is completed, then maps its value to
 * success or failure.
 */
package com.yandex.passport.sloth.command.performers

import android.content.Context
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.SlothCommand
import intentsender.filledForColors
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.sendUiAction

class HintCredentialPickerCommandPerformer(
    private val context: Context,
    private val eventSender: SlothEventHandler,
) : CommandPerformer<Unit> {

    override suspend fun performCommand(command: Unit): CommandResult<SlothCommand, CommandError> {
        // A non-zero status means Play services are not usable, so the command is cancelled before
        // any request, client or picker is built.
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) != 0) {
            return CommandResult.Failure(CommandError.Cancelled)
        }

        val deferredResult = kotlinx.coroutines.CompletableDeferred<Any>()
        val request = HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build()
            )
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val options = GoogleApiClient.Builder(context)
            .addApi(Auth.CREDENTIALS_API)
            .build()
        // Any exception from building the intent is kept in the Result and handed to the UI rather
        // than thrown here.
        val pendingIntent = runCatching {
            Auth.CredentialsApi.getHintPickerIntent(options, request)
                .intentSender
                .filledForColors()
        }

        val pickerRequestFinishedCallback = RequestPhoneNumberHintCallback(this, deferredResult)
        eventSender.sendUiAction(
            SlothUiAction.ShowPhoneNumber(pendingIntent, pickerRequestFinishedCallback)
        )

        // Suspends until the picker callback delivers its result.
        val pickResult = deferredResult.await()

        // A SlothCommand becomes a success and a CommandError becomes a failure. Any other value
        // makes error throw IllegalStateException.
        return if (pickResult is SlothCommand) {
            CommandResult.Success(pickResult)
        } else if (pickResult is CommandError) {
            CommandResult.Failure(pickResult)
        } else {
            error("$pickResult is not ${CommandError::class} of ${SlothCommand::class}")
        }
    }
}
