package com.yandex.passport.internal.network.response

/** The magic link status of a track: whether the link was followed, and what the lite account still needs. */
class MagicLinkStatusResponse(
    val magicLinkConfirmed: Boolean,
    val authResponse: AuthResponse,
)
