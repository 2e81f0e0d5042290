/*
 * Answers with {"otp": value}, where value is the provider's result turned into text; both
 * overloads ignore the command data and the sloth params.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.api.limited.ValueProvider
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JsonSlothCommand
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.data.GetOtpData
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

/**
 * Answers the page's getOtp with the one-time password that the host's provider gives.
 */
class GetOtpCommandPerformer(
    private val otpProvider: ValueProvider,
) : CommandPerformer2<GetOtpData> {

    suspend fun performCommand(data: Any?): CommandResult<SlothCommand, CommandError> {
        // A null from the provider ends with Failure(FAILURE) and no JSON; other results go
        // through toString, so 123456 gives "123456".
        val otp = otpProvider.invoke()?.toString() ?: return CommandResult.Failure(CommandError.Common.FAILURE)
        return CommandResult.Success(JsonSlothCommand(JSONObject().put("otp", otp)))
    }

    /**
     * Entry point the command framework calls; it only forwards data.
     */
    override suspend fun performCommand(slothParams: SlothParams?, data: Any?): CommandResult<SlothCommand, CommandError> =
        performCommand(data)
}
