/*
 * Checks how RequestLoginCredentialsCommandPerformer turns a SmartLock credentials request into a
 * command result. Saved credentials become a JSON answer with login and password, and a failed
 * request becomes the common failure.
 */
package com.yandex.passport.internal.sloth.performers

import androidx.fragment.app.FragmentActivity
import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JsonSlothCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestLoginCredentialsCommandPerformerTest {

    /**
     * A fake SmartLockInterface whose request always returns the Result it was given. start does
     * nothing, and save always reports false.
     */
    private class SavedCredentials(private val saved: Result<SmartLockInterface.Credentials>) : SmartLockInterface {
        override fun start(activity: FragmentActivity) = Unit
        override suspend fun request() = saved
        override suspend fun save(credentials: SmartLockInterface.Credentials) = false
    }

    @Test
    fun answersTheSavedLoginAndPassword() = runBlocking {
        val saved = SmartLockInterface.Credentials("user", "secret", false, null)
        // In this test performCommand receives only the Unit data.
        val result = RequestLoginCredentialsCommandPerformer(SavedCredentials(Result.success(saved))).performCommand(Unit)

        // The JSON carries the login and password of the saved credentials; the other two
        // credential fields are not checked.
        val json = ((result as CommandResult.Success<*, *>).value as JsonSlothCommand).data
        assertEquals("user", json.getString("login"))
        assertEquals("secret", json.getString("password"))
    }

    @Test
    fun failsWhenNothingIsSaved() = runBlocking {
        val missing = Result.failure<SmartLockInterface.Credentials>(SmartLockInterface.SmartLockException("no credentials"))
        val result = RequestLoginCredentialsCommandPerformer(SavedCredentials(missing)).performCommand(Unit)

        // A failed Result, here a SmartLockException, maps to CommandError.Common.FAILURE, not to
        // an exception.
        assertEquals(CommandResult.Failure<Any, Any>(CommandError.Common.FAILURE), result)
    }
}
