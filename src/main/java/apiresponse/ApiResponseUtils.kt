package apiresponse

import com.yandex.passport.common.network.ApiResponse

/** Helpers over a parsed backend answer. */
object ApiResponseUtils {
    /** Maps the body of a successful answer; an error answer is handed on unchanged. */
    @JvmStatic
    fun <T, E> wrap(response: ApiResponse<T, E>, transform: (T) -> T): ApiResponse<T, E> = when (response) {
        is ApiResponse.Ok -> ApiResponse.Ok(transform(response.response))
        is ApiResponse.Error -> response
    }
}
