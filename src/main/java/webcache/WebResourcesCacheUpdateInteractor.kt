/*
 * Keeps a local resource cache in step with a remote manifest. update fetches the manifest for a
 * version and sets readiness in the shared UpdateState. If the versions differ, or the local
 * manifest's keys are not all cached, it starts a background download on its own scope and returns
 * at once. Every download path follows the same pattern: fetch each resource through the loader,
 * save successes into the cache, report failures, then call cache.commit once the batch is done.
 */
package webcache

import app.api.MetricaReporter
import com.yandex.go.web_cache.models.WebResourcesManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.async

internal class WebResourcesCacheUpdateInteractor(
    @JvmField val cache: ResourceCache,
    val state: UpdateState,
    private val loader: WebResourcesCacheRepository,
    private val metricaDelegate: MetricaReporter
) {
    /**
     * A SupervisorJob keeps one failed child from cancelling the other downloads or the scope
     * itself.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun update(version: String) {
        val remote = loader.requestManifest(version)

        // A failed manifest request marks the state not ready, is reported, and ends the update.
        remote.exceptionOrNull()?.let {
            state.ready = false
            metricaDelegate.reportError(LOG_TAG, "Error requesting manifest", it)
        }

        if (remote.isFailure) {
            return
        }

        // A successful result that holds null also clears readiness.
        val remoteManifest = remote.getOrNull() ?: run {
            state.ready = false
            return
        }

        // The stored manifest is preferred, and the fallback is used only when it is null.
        val localManifest = state.manifest ?: state.fallback

        state.ready = remoteManifest.config.cacheEnabled
        val versionsEqual = localManifest?.version == remoteManifest.version
        // Every resource of the local manifest is already present in the cache
        val noResourcesAdded = localManifest?.resources()?.keys?.all {
            cache.cachedKeys?.contains(it) ?: false
        } ?: false
        if (versionsEqual && noResourcesAdded) {
            return
        }
        // The caller does not wait for this job; downloads finish after update returns.
        scope.launch {
            manifestUpdateTask(localManifest, remoteManifest)
            ManifestUpdateTask(this@WebResourcesCacheUpdateInteractor, localManifest, remoteManifest).run()
        }
    }

    private suspend fun manifestUpdateTask(
        localManifest: WebResourcesManifest?,
        remoteManifest: WebResourcesManifest
    ) {
        coroutineScope {
            val remotes = remoteManifest.resources().toList()
            // Pairs are compared whole, then any pair whose key is already cached is dropped, so
            // only uncached keys are fetched.
            val newOnErrors = if (localManifest == null) {
                remotes
            } else {
                val localSet = localManifest.resources().toList()
                (remotes subtract localSet)
            }
                .filter { cache.cachedKeys?.none { it2 -> it2 == it.first } ?: true }
                .takeUnless { it.isNullOrEmpty() }
                ?: return@coroutineScope

            val asyncs = newOnErrors.map { (key, resourceName) ->
                async {
                    val resource = loader.requestResource(resourceName)
                    resource.exceptionOrNull()?.let {
                        metricaDelegate.reportError(
                            LOG_TAG,
                            "Error loading resource $resourceName",
                            it
                        )
                    }
                    resource.onSuccess {
                        cache.saveResource(key, it)
                    }
                }
            }

            // Every save must finish before the commit.
            asyncs.awaitAll()
        }
        cache.commit()
    }

    suspend fun uploadResources(resources: ArrayList<Pair<String, String>>) {
        // These children belong to the class scope rather than the caller's, but awaitAll still
        // suspends the caller until all have finished.
        resources.map { (key, resourceName) ->
            scope.async {
                val resource = loader.requestResource(resourceName)
                resource.onSuccess {
                    cache.saveResource(key, it)
                }
                resource.onFailure {
                    metricaDelegate.reportError(LOG_TAG, "Error loading resource: $resourceName", it)
                }
            }
        }.awaitAll()
        cache.commit()
    }

    suspend fun uploadNewResources(manifest: WebResourcesManifest) {
        val newOnErrors = manifest
            .resources()
            .toList()
            .filter { cache.cachedKeys?.none { key -> key == it.first } ?: true }
            .takeIf { it.isNotEmpty() } ?: return

        newOnErrors.map { (key, resourceName) ->
            scope.async {
                val resource = loader.requestResource(resourceName)
                resource.onFailure {
                    metricaDelegate.reportError(LOG_TAG, "Error loading resource $resourceName", it)
                }
                resource.onSuccess {
                    cache.saveResource(key, it)
                }
            }
        }.awaitAll()
        cache.commit()
    }

    suspend fun removeUnusedAndOutdatedResources(resources: List<Pair<String, String>>) {
        resources.map {
            scope.async(block = UploadResourceLambda(this, it, null) as suspend CoroutineScope.() -> Unit)
        }.awaitAll()
    }

    private companion object {
        /**
         * The template resolves to "[web_cache] WebResourcesCacheUpdateInteractor".
         */
        const val LOG_TAG = "[web_cache] ${"WebResourcesCacheUpdateInteractor"}"
    }
}
