/*
 * Implements ProxyController by storing push-delivered host lists, refreshing the cached proxy
 * config and checking for a live URL group, restarting the app when needed. setProxyHost saves the
 * raw JSON and enqueues SyncProxyWorker. updateConfigFromPush reads that JSON back, merges it with
 * the stored hosts, asks ProxyConfigUpdater for a new config and saves it if it is not dated in
 * the past. Both update and updateConfigFromPush enter findAndApplyGroup, which alternates with
 * refreshCachedProxy until a group is found or depth reaches 3.
 */
package app.proxy.bradenix

import android.content.Context
import android.content.Intent
import com.jakewharton.processphoenix.ProcessPhoenix
import app.errors.GroupNotFoundException
import app.json.fromJson
import app.util.hasInternet
import app.work.WorkEnqueuer
import bradenix.BradeNixConfig
import bradenix.ProxyController
import com.yandex.go.bradenix.models.Host
import com.yandex.go.bradenix.models.UrlGroup
import com.yandex.go.bradenix.service.SyncProxyWorker
import com.yandex.go.features.bradenix.PlatformUrls
import com.yandex.go.ui.PlatformActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProxyControllerImpl(
    private val context: Context,
    private val proxyHolder: BradeNixConfig,
    private val dataStore: ProxyRepository,
    private val updater: ProxyConfigUpdater,
    private val groupSource: ProxyHealthChecker,
    private val workerDelegate: WorkEnqueuer
) : ProxyController {

    /**
     * The last job launched by update, checked so calls made while it is active are dropped.
     */
    private var updateJob: Job? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 1. Обновление конфигурации с учётом источников из push
    override suspend fun updateConfigFromPush() {
        withContext(Dispatchers.IO) {
            val current = dataStore.loadProxyResponse()
            // The same preference key is written by setProxyHost.
            val pushSourcesJson = dataStore.getPreferences().getString("com.yandex.go.features.bradenix.PUSH_SOURCES", "") ?: ""

            // Malformed JSON gives an empty list instead of aborting the update.
            val pushUrls = runCatching {
                pushSourcesJson.fromJson<List<Host>>()
            }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: emptyList()

            val allAvailableSources = (dataStore.getHosts() + pushUrls).distinctBy { it.url }

            val newProxy = updater.pickWorkingProxy(current, allAvailableSources)
            newProxy?.let {
                // Применяем ответ, только если его дата не в прошлом
                val newDate = runCatching {
                    // Parses the response date with a numeric zone offset and falls back to the
                    // current time when parsing fails.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(it.date)
                }.getOrNull() ?: Date()
                // Only responses dated now or later are cached.
                if (Date() <= newDate) {
                    dataStore.saveCache(it)
                    if (context.hasInternet()) {
                        // With forceRestart false, a blocked platform does not restart the app
                        // from here.
                        findAndApplyGroup(false, 0)
                    }
                }
            }
        }
    }

    // 2. Сохраняет JSON с источниками и пробуждает Worker
    override fun setProxyHost(sources: String) {
        // Invalid JSON returns early, so nothing is stored and no work is enqueued.
        val urls = runCatching { sources.fromJson<List<Host>>() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull() ?: return

        val prefs = dataStore.getPreferences()
        val saved = prefs.edit()
            .putString("com.yandex.go.features.bradenix.PUSH_SOURCES", sources)
            .commit() // commit() выполняется синхронно

        // The worker is enqueued only after a successful synchronous commit, so it reads the new
        // sources.
        if (saved) {
            workerWork()
        }
    }

    private fun workerWork() {
        workerDelegate.enqueue(SyncProxyWorker.WORK, emptyMap<String, Any>())
    }

    // 3. Фоновый поиск рабочей группы; повторный запуск во время работы игнорируется
    override fun update() {
        if (updateJob?.isActive == true) return
        updateJob = scope.launch {
            if (context.hasInternet()) {
                findAndApplyGroup(forceRestart = true, depth = 0)
            }
        }
    }

    private suspend fun refreshCachedProxy(forceRestart: Boolean, depth: Int) {
        // Depth caps the mutual recursion with findAndApplyGroup. Starting at 0, the calls run
        // find(0), refresh, find(1), refresh, find(2), refresh, find(3), then refresh at depth 3
        // returns: three refreshes and four group checks.
        if (depth >= 3) return
        val current = dataStore.loadProxyResponse()

        // The empty list means only the stored hosts are tried.
        updater.pickWorkingProxy(current, emptyList())?.let { newProxy ->
            dataStore.saveCache(newProxy)
        }

        findAndApplyGroup(forceRestart, depth + 1)
    }

    private suspend fun findAndApplyGroup(forceRestart: Boolean, depth: Int) {
        groupSource.takeAliveGroup()
            .onSuccess { group: UrlGroup? ->
                val host = group?.platform
                // With no group or no platform host, the cached config is refreshed and the group
                // check is retried.
                if (host == null) {
                    refreshCachedProxy(forceRestart, depth)
                } else {
                    // The app restarts only when forceRestart is set, which happens only from
                    // update, and the platform URL is reported blocked. triggerRebirth relaunches
                    // the process into PlatformActivity.
                    if (proxyHolder.isBlocked(PlatformUrls(host.url)) && forceRestart) {
                        ProcessPhoenix.triggerRebirth(context, Intent(context, PlatformActivity::class.java))
                    }
                }
            }
            .onFailure {
                // Any other failure ends the search without retrying.
                if (it is GroupNotFoundException) {
                    refreshCachedProxy(forceRestart, depth)
                }
            }
    }
}
