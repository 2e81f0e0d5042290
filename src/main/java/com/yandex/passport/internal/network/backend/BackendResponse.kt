package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.BackendError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a failed backend call: the codes under "errors", or one OAuth code under "error" with
 * its description.
 */
@Serializable
data class BackendResponse(
    val errors: List<BackendError> = emptyList(),
    val error: BackendError? = null,
    @SerialName("error_description") val description: String? = null,
)
