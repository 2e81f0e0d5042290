/*
 * Holds the three requirement states exactly as passed; each is a raw number, and
 * SourceFormatter.nameOf turns 1, 2 or 3 into NOT_USED, OPTIONAL or REQUIRED.
 */
package com.yandex.passport.internal.network.response

/**
 * Which lite-account fields (phone, login name, password) the backend still asks for after a
 * magic link login: each one a requirement state read from lite_data_necessity.
 */
class AuthResponse(phone: Int, name: Int, password: Int) {
    @JvmField
    val phoneRequirement: Int = phone

    @JvmField
    val usernameRequirement: Int = name

    @JvmField
    val passwordRequirement: Int = password
}
