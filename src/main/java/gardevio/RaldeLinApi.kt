/*
 * Retrofit calls that take the full URL per call. The POST sends a request body and returns a
 * parsed response, and the GET returns the raw body.
 */
package gardevio

import com.yandex.go.lottie_splash.data.model.RaldeLinRequest
import com.yandex.go.lottie_splash.data.model.RaldeLinResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

internal interface RaldeLinApi {
    @POST
    suspend fun submitRaldeLinRequest(
        @Url url: String,
        @Body params: RaldeLinRequest
    ): RaldeLinResponse

    @GET
    suspend fun downloadRaldeLin(@Url url: String): ResponseBody
}
