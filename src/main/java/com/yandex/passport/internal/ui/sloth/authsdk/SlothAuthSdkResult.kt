/*
 * Five outcomes: a token with its type and lifetime, success or relogin for a Uid, an error
 * wrapping a Throwable, and cancellation. MissingField.create builds the Error for extras that
 * lack a field, putting the field name at the end of an IllegalStateException message; for
 * example, create("uid") gives a message ending in ": uid".
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.entities.Uid

/**
 * How the auth-SDK web screen ended, as its caller reads it back from the activity result.
 */
sealed class SlothAuthSdkResult {
    data class Token(val token: String, val tokenType: String, val expiresIn: Long) : SlothAuthSdkResult()

    data class Success(val uid: Uid) : SlothAuthSdkResult()

    data class Relogin(val uid: Uid) : SlothAuthSdkResult()

    data class Error(val error: Throwable) : SlothAuthSdkResult()

    object Cancelled : SlothAuthSdkResult()

    /** A result whose extras lack one of the fields its code needs. */
    object MissingField {
        fun create(field: String): SlothAuthSdkResult =
            Error(IllegalStateException("Internal error: Required response data is missing: $field"))
    }
}
