/*
 * Four outcomes of the auth-SDK web screen: closing or relogging in for a given Uid, cancelling
 * with no data, and success carrying an access token, its type and its lifetime as expiresIn.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.entities.Uid

/**
 * How the auth-SDK web screen ends; util.ButtonBinder turns each into the activity result that
 * AuthSdkSlothActivity's contract reads back.
 */
sealed class AccountSlabBindAction {
    data class Close(val uid: Uid) : AccountSlabBindAction()

    data class Relogin(val uid: Uid) : AccountSlabBindAction()

    object Cancelled : AccountSlabBindAction()

    data class Success(val accessToken: String, val tokenType: String, val expiresIn: Long) : AccountSlabBindAction()
}
