package push.ack

import kotlinx.serialization.Serializable

/**
 * Tells the push backend that the push with this id reached the install with this uuid.
 */
@Serializable
internal data class AckRequestBody(val uuid: String, val id: String)
