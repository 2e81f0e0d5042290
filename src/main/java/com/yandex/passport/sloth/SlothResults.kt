/*
 * The results a flow can end with. The two objects print their own names, and SlothAuthSdkResult
 * compares and prints by its three fields.
 */
package com.yandex.passport.sloth

/**
 * The flow could not finish the current auth.
 */
object DefaultResult : SlothResult {
    override fun toString(): String = "DefaultResult"
}

/**
 * The flow was closed without a result; the host falls back to its own screens.
 */
object FallbackResult : SlothResult {
    override fun toString(): String = "FallbackResult"
}

/**
 * A token issued for an auth sdk client.
 */
data class SlothAuthSdkResult(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Long,
) : SlothResult
