package app.proxy.bradenix

import android.content.Context
import com.yandex.go.bradenix.models.StartupResponse
import com.yandex.go.bradenix.models.UrlGroup
import errors.ShouldStoppingException
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlinx.coroutines.delay
import app.util.hasInternet as isNetworkAvailable
import app.json.fromJson as mapToBackend

/**
 * Responsible for health check and group selection: startup, pick alive group, take alive group.
 * Interacts with ProxyDataStore and ProxyHttpClient.
 */
class ProxyHealthChecker(
    private val context: Context,
    private val dataStore: ProxyRepository,
    private val proxyHttpClient: ProxyHttpClient
) {

    /**
     * Loads startup for the group, retrying while no response is received.
     * Returns null if all attempts failed; throws ShouldStoppingException if backend reported shouldStopProxy.
     */
    suspend fun executeGroupStartup(group: UrlGroup, attempt: Int): StartupResponse? {
        val url = group.startup
        var startupResponse: StartupResponse? = null

        if (url != null) {
            val startupRecent = dataStore.loadProxyResponse()
            val revision = startupRecent?.revision ?: ""
            val blockId: String = group.id
            val urls: List<String> = group.ips
            // Cancellation is rethrown, any other failure yields no response
            val result = try {
                val params = linkedMapOf("block_id" to blockId)
                // The revision is sent only when an earlier response stored a non-empty one.
                if (revision.isNotEmpty()) params["revision"] = revision
                val jsonString = proxyHttpClient.fetchText(url, params, urls)
                Result.success(jsonString.mapToBackend<StartupResponse>())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.failure(e)
            }
            startupResponse = result.onFailure { it.toString() }.getOrNull()
        }

        // A stop signal from the backend is thrown at once, without retrying. Callers' catch
        // blocks turn it into a failure, except where CancellationException is rethrown.
        if (startupResponse != null && startupResponse.shouldStopProxy) {
            throw ShouldStoppingException
        }

        // Retries only when no response came back, up to attempt 3, waiting 700 ms and then 1400
        // ms. Starting from attempt 1, that is at most three requests. A null host sends no
        // request but still goes through these retries.
        if (startupResponse == null && attempt != 3) {
            delay((attempt * 700L))
            return executeGroupStartup(group, attempt + 1)
        }

        return startupResponse
    }

    /**
     * Polls groups until one is alive, waiting longer between each round.
     */
    suspend fun findAliveGroup(onlyEntryPoints: List<UrlGroup>, fetchCount: Int): UrlGroup? {
        for (group in onlyEntryPoints) {
            if (isGroupAvailable(group)) return group
        }
        // Rounds run from fetchCount up to 3. Starting at 1, the waits are 3^1 = 3 s and then 3^2
        // = 9 s before giving up with null. Each group check inside a round may itself take up to
        // three startup attempts.
        if (fetchCount == 3) return null
        val multiplier = 3f
        val delayMsOnRetry = multiplier.pow(fetchCount)
        val delayMsOnRetryLong = delayMsOnRetry.toLong() * 1000
        delay(delayMsOnRetryLong)
        return findAliveGroup(onlyEntryPoints, fetchCount + 1)
    }

    /**
     * Picks the preferred group at session start: prefers last known available, rotates list.
     */
    suspend fun pickStartGroup(): UrlGroup? {
        val urlGroups = dataStore.getUrlGroups()
        val savedUrlGroup = dataStore.getPreferences()
            .getString("ru.yandex.bradenix.LAST_KNOWN_AVAILABLE_OD", "default").orEmpty()
        val index = urlGroups.indexOfFirst { it.id == savedUrlGroup }
        val urlGroupIndex = if (index < 0) 0 else index
        val onlyEntryPoints = urlGroups.toMutableList()

        // Rotation keeps the first group at the head and moves the saved group up next to it. For
        // example, [A, B, C, D] with C saved becomes [A, C, D, B]. With two groups or fewer, the
        // order stays as it is.
        if (urlGroupIndex > 0 && onlyEntryPoints.size > 2) {
            onlyEntryPoints.clear()
            onlyEntryPoints.add(urlGroups.first())
            onlyEntryPoints.addAll(urlGroups.subList(urlGroupIndex, urlGroups.size))
            onlyEntryPoints.addAll(urlGroups.subList(1, urlGroupIndex))
        }

        // A single group is returned without any health check. An empty list makes single() throw.
        return if (onlyEntryPoints.size > 1) {
            findAliveGroup(fetchCount = 1, onlyEntryPoints = onlyEntryPoints)
        } else {
            onlyEntryPoints.single()
        }
    }

    /**
     * Returns whether the group is considered available (startup.isAlive).
     */
    suspend fun isGroupAvailable(group: UrlGroup): Boolean {
        val startup = executeGroupStartup(group, 1)
        return startup?.isAlive == true
    }

    /**
     * Returns an alive group or the last known group as fallback; on failure returns Result.failure.
     */
    suspend fun takeAliveGroup(): Result<UrlGroup> = try {
        val lastAvailableId = dataStore.getPreferences()
            .getString("ru.yandex.bradenix.LAST_KNOWN_AVAILABLE_OD", "default").orEmpty()
        val urlGroups = dataStore.getUrlGroups()
        // If no group matches the saved id, single() throws unless there is exactly one group. The
        // catch below turns that into Result.failure.
        val fallbackAlternative = urlGroups.firstOrNull { it.id == lastAvailableId } ?: urlGroups.single()

        Result.success(
            if (!context.isNetworkAvailable()) {
                fallbackAlternative
            } else {
                pickStartGroup() ?: fallbackAlternative
            }
        )
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}
