/*
 * Brings the cache in line with a new manifest. Old entries that do not appear unchanged in the
 * new manifest are removed, and the new resources are uploaded. The new manifest is then stored in
 * state and saved as JSON.
 */
package webcache

import com.yandex.go.web_cache.models.WebResourcesManifest
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.nio.charset.Charset

internal class ManifestUpdateTask(
    private val interactor: WebResourcesCacheUpdateInteractor,
    private val oldManifest: WebResourcesManifest?,
    private val newManifest: WebResourcesManifest,
) {

    suspend fun run() {

        oldManifest?.let { oldNonNull ->
            val oldResources = oldNonNull.resources.toList()
            val newResources = newManifest.resources.toList()
            // Collects old entries that are absent from the new manifest or whose value differs there.
            val resourcesToDownload = oldResources.filterNot { old ->
                newResources.any { new ->
                    new == old
                }
            }
            interactor.removeUnusedAndOutdatedResources(resourcesToDownload)
        }

        interactor.uploadNewResources(newManifest)

        // If uploadNewResources throws, neither the state nor the saved file is updated.
        interactor.state.manifest = newManifest
        val manifestContent = Json.encodeToString(newManifest)
        // The text is encoded with the platform default charset, so anything that reads the file
        // must decode it with the same charset.
        val manifestContentBytes = manifestContent.toByteArray(Charset.defaultCharset())
        interactor.cache.save(
            "manifest.json",
            manifestContentBytes
        )

    }
}
