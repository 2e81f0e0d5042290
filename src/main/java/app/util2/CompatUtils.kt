@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.graphics.Color
import android.util.Log
import android.view.View
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import crashreport.CrashHandler
import crashshield.CrashShieldState
import errorreport.ErrorReporter
import http.HttpPoster
import http.PostResult
import instrument.CrashFileFilter
import instrument.CrashReport
import instrument.CrashReportCallback
import java.io.File
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import kotlinx.coroutines.internal.Symbol
import org.json.JSONException
import org.json.JSONObject
import sdk.AccountSlabData
import sdk.FeatureManager
import sdk.RequestLogger
import threadcheck.ThreadChecker

object CompatUtils : HttpPoster, FeatureManager.Listener {
    @JvmField
    var viewFlagsField: Field? = null
    @JvmField
    var viewFlagsFetched = false
    @JvmField
    val removedTask = Symbol("REMOVED_TASK")
    @JvmField
    val closedEmpty = Symbol("CLOSED_EMPTY")

    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
    @JvmStatic
    fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    override fun initialize(enabled: Boolean) {

        if (enabled) {
            synchronized(CrashHandler.Companion.lock) {
                if (com.facebook.t0_2.c()) {
                    CrashHandler.Companion.eventQueue.flush()
                }
                val installed = CrashHandler.Companion.installedHandler
                if (installed == null) {
                    val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                    CrashHandler.Companion.installedHandler = CrashHandler(previousHandler)
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.Companion.installedHandler)
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldState.enabled = true
                if (com.facebook.t0_2.c()) {
                    if (!AccountSlabData.isRunningTest()) {
                        val fetchCrashLogs = com.yandex.passport.internal.database.tables.a_2.c()
                        val crashReports = if (fetchCrashLogs == null) {
                            arrayOf<File>()
                        } else {
                            val fetchCrashLogs2 = fetchCrashLogs.listFiles(CrashFileFilter.INSTANCE)
                            if (fetchCrashLogs2 == null) {
                                arrayOf<File>()
                            } else {
                                fetchCrashLogs2 as Array<File>
                            }
                        }
                        val arrayList: ArrayList<GraphRequest> = ArrayList<GraphRequest>()
                        for (crashReportLog in crashReports) {
                            val crashReport = CrashReport(crashReportLog)
                            if (crashReport.isValid()) {
                                val json = JSONObject()
                                try {
                                    json.put("crash_shield", crashReport.toString())
                                    val str = String.format(
                                        "%s/instruments",
                                        com.facebook.FacebookSdk.c()
                                    )
                                    val graphRequest = GraphRequest.Companion.newPostRequest(
                                        null,
                                        str,  json, CrashReportCallback(crashReport)
                                    )
                                    arrayList.add(graphRequest)
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        if (arrayList.isNotEmpty()) {
                            val graphRequestBatch =
                                GraphRequestBatch(arrayList)
                            RequestLogger.logBatch(graphRequestBatch)
                            com.facebook.GraphRequestAsyncTask(graphRequestBatch)
                                .executeOnExecutor(com.facebook.FacebookSdk.getExecutor())
                        }
                    }
                }
                ErrorReporter.enabled = true
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                val threadCheckCounter = ThreadChecker.counter
            }
        }
    }

    override fun post(url: String, payload: String): PostResult {
        val conn = (URL(url).openConnection() as HttpURLConnection)
        return try {
            conn.doOutput = true
            conn.setRequestProperty("Connection", "Keep-Alive")
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { os ->
                os.write(payload.toByteArray())
                os.close()
            }
            PostResult(conn.responseCode)
        } catch (t: Throwable) {
            PostResult(error = t)
        } finally {
            conn.disconnect()
        }
    }

    fun setVisibility(view: android.view.View, flags: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = android.view.View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val old = field.getInt(view)
                // replace the visibility bits (mask 0xC) of mViewFlags
                field.setInt(view, old and 0xc.inv() or flags)
            } catch (e: IllegalAccessException) {
            }
        }
    }
    @JvmStatic
    fun methodAllowsBody(method: String): Boolean = method != "GET" && method != "HEAD"

    @JvmStatic
    fun parseColor(color: String?): Int {
        return if (color.isNullOrBlank()) {
            0
        } else {
            try {
                val upperCase = color.uppercase()
                Color.parseColor(
                    if (color[0] != '#') {
                        "#$upperCase"
                    } else {
                        upperCase
                    }
                )
            } catch (e: IllegalArgumentException) {
                0
            }
        }
    }

}
