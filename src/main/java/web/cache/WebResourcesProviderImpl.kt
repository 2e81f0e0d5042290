/*
 * Serves WebView requests from files in local storage, listed by a manifest that maps request URLs
 * to stored file names. interceptRequest returns null so the WebView loads from the network
 * whenever caching is disabled, the URL is not listed, or the file is missing, empty or
 * unreadable. init fills the shared UpdateState on a background coroutine. It loads one manifest
 * from internal storage and one from assets, initialises storage, copies bundled assets into it
 * when it is empty, and then starts an update from appManifestUrl. Because init is asynchronous,
 * requests that arrive before it sets state.manifest fall through to the network.
 */
package web.cache

import android.net.Uri
import android.webkit.WebResourceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import webresources.WebResourcesProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.nio.charset.Charset
import webcache.ResourceCache
import webcache.UpdateState
import webcache.WebResourcesCacheUpdateInteractor

internal class WebResourcesProviderImpl(
    private val appManifestUrl: String,
    private val state: UpdateState,
    private val loader: WebResourcesCacheUpdateInteractor,
    private val storage: ResourceCache
) : WebResourcesProvider {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; IO suits the blocking file
     * reads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Keys carry a leading dot, matching the "." + extension lookup below; all image formats share
     * a generic type.
     */
    private val mimeTypes = mapOf(
        ".css" to "text/css",
        ".js" to "application/x-javascript",
        ".woff" to "application/x-font-opentype",
        ".ttf" to "application/x-font-opentype",
        ".eot" to "application/x-font-opentype",
        ".otf" to "application/x-font-opentype",
        ".woff2" to "application/x-font-opentype",
        ".jpg" to "image/*",
        ".gif" to "image/*",
        ".png" to "image/*",
        ".jpeg" to "image/*",
        ".webp" to "image/*",
        ".bmp" to "image/*",
        ".svg" to "image/svg+xml"
    )

    override fun interceptRequest(
        url: String,
        headers: Map<String, String?>
    ): WebResourceResponse? {

        // check is cache enabled
        if (!state.enabled) return null

        // trying to get file from our store
        val stream = state.manifest?.files?.value?.get(url)?.let {
            // A missing file quietly yields null, while other failures are reported and also yield
            // null.
            var inputStream: InputStream? = null
            try {
                inputStream = File(storage.directory(), it).inputStream()
            } catch (fnfe: FileNotFoundException) {
            } catch (ex: Exception) {
                storage.reporter.reportError(
                    "[web_cache] InternalWebResourcesStorage",
                    "Error getting resource-$it input stream from internal storage",
                    ex
                )
            }
            inputStream
        }

        // if nothing in store then moving to original url
        if (stream == null) return null

        // if stream is empty or unreadable then fallback
        if (try {
                // A stream that reports no bytes available, or throws while checking, is treated
                // as unusable.
                stream.available() <= 0
            } catch (e: IOException) {
                true
            }
        ) {
            return null
        }

        // creating response
        val uri = Uri.parse(url)

        // For the path "/static/app.js" the extension is "js", which maps to
        // "application/x-javascript". For "/about" there is no dot, the extension is empty, and
        // the type stays "text/html". An unlisted extension such as "json" also stays "text/html".
        val mimeType = uri.path?.substringAfterLast(".", "")
            ?.let {
                var type = "text/html"
                if (it.isNotEmpty()) type = mimeTypes["." + it] ?: type
                type
            }
            ?: "text/html"

        // Always status 200 with a wildcard CORS header, so pages of any origin can read the
        // response; the charset is the platform default.
        return WebResourceResponse(
            mimeType,
            Charset.defaultCharset().name(),
            HttpURLConnection.HTTP_OK,
            "OK",
            mapOf("access-control-allow-origin" to "*"),
            stream
        )
    }

    override fun init() {
        // Each step below runs in order within this one coroutine, so the update starts only after
        // both manifests are parsed and storage is seeded.
        scope.launch {
            // parse receives null when manifest.json is absent or cannot be read.
            state.manifest = UpdateState.parse(
                try {
                    val file = File(state.storage.directory(), "manifest.json")
                    if (file.exists()) file.absolutePath.let {
                        file.readText(Charset.defaultCharset())
                    } else null
                } catch (e: Exception) {
                    state.storage.reporter.reportError(
                        "[web_cache] InternalWebResourcesStorage",
                        "Error reading manifest from internal storage",
                        e
                    )
                    null
                }
            )

            // Holds the manifest bundled with the app, read separately from the stored one.
            state.assetManifest = UpdateState.parse(
                try {
                    state.storage.context.assets.open("manifest.json").use { stream ->
                        stream.reader().readText()
                    }
                } catch (e: Exception) {
                    state.storage.reporter.reportError(
                        "[web_cache] InternalWebResourcesStorage", "Error reading manifest from assets",
                        e
                    )
                    null
                }
            )

            // Initialised before checking cachedFiles, so the emptiness check sees what is on
            // disk.
            storage.init()

            // moving files from assets to internal storage if they are not there
            if (storage.cachedFiles.isNullOrEmpty()) {
                try {
                    storage.context.assets.list("resources")?.forEach { filename ->
                        storage.context.assets.open("resources/$filename")
                            .use { storage.save(filename, it.readBytes()) }
                    }
                    // The manifest is copied only when listing the asset root returns a non-null
                    // result.
                    storage.context.assets.list("")?.let {
                        storage.context.assets.open("manifest.json").use { storage.save("manifest.json", it.readBytes()) }
                    }
                } catch (e: Exception) {
                    storage.reporter.reportError(
                        "[web_cache] InternalWebResourcesStorage", "Error moving files from assets to internal storage", e
                    )
                }
                // reinit storage
                storage.init()
            }

            loader.update(appManifestUrl)
        }
    }
}
