/*
 * Implementations back the sloth performers: request answers requestLoginCredentials and save
 * answers saveLoginCredentials.
 */
package com.yandex.passport.internal.sloth.smartlock

import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * The device's store of saved login credentials: started with the activity that shows its
 * dialogs, then asked for a saved login or told to keep one.
 */
interface SmartLockInterface {

    fun start(activity: FragmentActivity)

    suspend fun request(): Result<Credentials>

    suspend fun save(credentials: Credentials): Boolean

    /**
     * password may be null, and RequestLoginCredentialsCommandPerformer writes a null one as JSON
     * null.
     */
    data class Credentials(
        val login: String,
        val password: String?,
        val isGoogleAccount: Boolean,
        val uri: Uri?,
    )

    /**
     * Carries only a message, with no cause.
     */
    class SmartLockException(message: String) : Exception(message)
}
