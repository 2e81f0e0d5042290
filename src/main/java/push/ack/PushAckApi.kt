/*
 * Retrofit declaration that posts an acknowledgement body to a full URL given per call.
 */
package push.ack

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface PushAckApi {

    @POST
    suspend fun postAck(
        @Url url: String,
        @Body body: AckRequestBody
    ): Response<Unit>
}
