/*
 * Loads a url with the shared OkHttp client on the IO dispatcher and reports success, or the
 * failure, as a Result.
 */
package client

import app.network.UrlLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The raw OkHttp client under the app's Retrofit APIs; loads urls with the same interceptors and
 * cookie jar.
 */
class RetrofitClient(val okHttpClient: OkHttpClient) : UrlLoader {

    override suspend fun load(url: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // The blocking execute runs off the caller's thread, and use closes the response. A
            // code outside 2xx throws from check, which runCatching turns into a failed Result.
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "Loading $url failed with HTTP ${response.code}" }
            }
        }
    }
}
