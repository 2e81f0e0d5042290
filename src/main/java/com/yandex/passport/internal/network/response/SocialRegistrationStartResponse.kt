/*
 * Holds the fields of a social registration start answer; accountStates is one shared list of four
 * completion-step strings, built once in the companion object.
 */
package com.yandex.passport.internal.network.response

/**
 * The answer to starting a social registration: the new track, the names the social account gave
 * and which completion step the account is in ("" when it needs none).
 */
data class SocialRegistrationStartResponse(
    val trackId: String,
    val firstName: String?,
    val lastName: String?,
    val accountState: String,
) {
    companion object {
        val accountStates = listOf("complete_social", "complete_social_with_login", "complete_lite", "complete_neophonish")
    }
}
