/*
 * Asks SmartLockInterface.request for saved credentials and answers {"login": ..., "password":
 * ...}; any failure of the request becomes Failure(FAILURE). The command data and sloth params are
 * ignored.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JsonSlothCommand
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

/**
 * Answers the page's requestLoginCredentials with the login and password saved on the device.
 */
class RequestLoginCredentialsCommandPerformer(
    private val smartLock: SmartLockInterface,
) : CommandPerformer2<Unit> {

    suspend fun performCommand(data: Any?): CommandResult<SlothCommand, CommandError> {
        // getOrElse returns from performCommand at once, so no JSON is built when the request
        // fails.
        val credentials = smartLock.request().getOrElse {
            return CommandResult.Failure(CommandError.Common.FAILURE)
        }
        // A missing password is written as JSON null, so the "password" key is always present.
        val result = JSONObject()
            .put("login", credentials.login)
            .put("password", credentials.password ?: JSONObject.NULL)
        return CommandResult.Success(JsonSlothCommand(result))
    }

    override suspend fun performCommand(slothParams: SlothParams?, data: Any?): CommandResult<SlothCommand, CommandError> =
        performCommand(data)
}
