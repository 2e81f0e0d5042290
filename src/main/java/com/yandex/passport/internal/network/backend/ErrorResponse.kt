package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendError
import kotlinx.serialization.Serializable

/**
 * The body of a failed backend call: {"status": "error", "errors": [...]}.
 */
@Serializable
data class ErrorResponse(val errors: List<BackendError>)
