/*
 * Casts the command data to SaveLoginCredentialsData, builds Credentials from its login and
 * password and awaits SmartLockInterface.save; the Boolean result picks CommandDone or
 * Failure(FAILURE).
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface
import com.yandex.passport.sloth.command.CommandDone
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer2
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.SlothCommand
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData
import com.yandex.passport.sloth.data.SlothParams

/**
 * Keeps the login and password that the page signed in with in the device's credential store.
 */
class SaveLoginCredentialsCommandPerformer(
    private val smartLock: SmartLockInterface,
) : CommandPerformer2<SaveLoginCredentialsData> {

    suspend fun perform(data: Any?): CommandResult<SlothCommand, CommandError> {
        // Null data, or data of another type, ends at once with INVALID_DATA, and nothing is
        // saved.
        val credentials = data as? SaveLoginCredentialsData ?: return CommandResult.Failure(CommandError.Common.INVALID_DATA)
        // The credentials are always marked as not a Google account and carry no uri.
        val saved = smartLock.save(SmartLockInterface.Credentials(credentials.login, credentials.password, false, null))
        return if (saved) CommandResult.Success(CommandDone) else CommandResult.Failure(CommandError.Common.FAILURE)
    }

    /**
     * Sloth params are ignored.
     */
    override suspend fun performCommand(slothParams: SlothParams?, data: Any?): CommandResult<SlothCommand, CommandError> =
        perform(data)
}
