/*
 * Fetches a web manifest and resource bytes over HTTP through a lazily built API on
 * Dispatchers.IO. Each request retries I/O failures and reports any remaining failure to the
 * metrics reporter. That failure is returned as a failed Result, while coroutine cancellation is
 * rethrown.
 */
package webcache

import app.api.MetricaReporter
import com.yandex.go.web_cache.models.WebResourcesManifest
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import web.resources.WebResourcesApi

class WebResourcesCacheRepository(
    private val metricaDelegate: MetricaReporter,
    val userAgent: String,
) {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * This parser is lenient: unknown keys are ignored on decoding, and default values are written
     * on encoding.
     */
    @JvmField val cacheStorage = Json {
        prettyPrint = false
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .apply {
            // The interceptor is added as a network interceptor and receives this repository,
            // which exposes userAgent.
            networkInterceptors().add(UserAgentInterceptor(this@WebResourcesCacheRepository))
        }
        .build()

    private val api: WebResourcesApi by lazy {
        // The API is built on first access from this repository; the cast throws
        // ClassCastException if the factory returns another type.
        WebCacheApiFactory(this).invoke() as WebResourcesApi
    }

    suspend fun requestManifest(url: String): Result<WebResourcesManifest> {
        // Switches to Dispatchers.IO taken from the scope's context.
        return withContext(scope.coroutineContext) {
            val result = kotlin.runCatching {
                retryIO(times = 3, initialDelayMillis = 1000) {
                    api.getManifest(url)
                }
            }
            result.exceptionOrNull()?.let {
                // runCatching also catches cancellation, so rethrowing it keeps the caller
                // cancellable instead of turning cancellation into a failed Result.
                if (it is CancellationException) throw it
                metricaDelegate.reportError(
                    "[web_cache] WebResourcesCacheRepository",
                    "Failed to get manifest",
                    it
                )
            }

            result.also {
                if (it.isSuccess) {

                }
            }
        }
    }

    suspend fun requestResource(url: String): Result<ByteArray> {
        return withContext(scope.coroutineContext) {
            val result = kotlin.runCatching {
                retryIO(times = 3, initialDelayMillis = 1000) {
                    api.fetchResources(url).bytes()
                }
            }
            result.exceptionOrNull()?.let {
                if (it is CancellationException) throw it
                metricaDelegate.reportError(
                    "[web_cache] WebResourcesCacheRepository",
                    "Failed to get resource $url",
                    it
                )
            }

            result.also {
                if (it.isSuccess) {

                }
            }
        }
    }

    // Retries on IOException with a fixed pause; the last attempt is not caught.
    private suspend fun <T> retryIO(
        times: Int,
        initialDelayMillis: Long,
        block: suspend () -> T
    ): T {
        // With times = 3 and 1000 ms, the first two attempts swallow IOException and each is
        // followed by a 1 s pause, so the third call comes after two pauses. Any other exception
        // type propagates at once without a retry.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: IOException) {
                metricaDelegate.reportError(
                    "[web_cache] WebResourcesCacheRepository",
                    "IOException: ${e.message}",
                    e
                )
            }
            delay(initialDelayMillis)
        }
        return block()
    }
}
