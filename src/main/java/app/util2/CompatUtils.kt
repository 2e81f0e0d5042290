/*
 * Collects unrelated helpers in one singleton: lazy factories, a feature-flag callback that turns
 * on crash and thread instrumentation, a form-encoded HTTP POST, a reflective write to a view's
 * flags, and color parsing. The only state kept between calls is the cached reflective field and
 * its lookup flag. The suppressions let this file use internal library types such as Symbol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.util2

import android.graphics.Color
import android.util.Log
import android.view.View
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import http.HttpPoster
import http.PostResult
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.internal.Symbol

object CompatUtils : HttpPoster, FeatureManager.Callback {
    @JvmField
    var viewFlagsField: Field? = null
    /**
     * Set after the first lookup attempt, even a failed one, so a missing field is never searched
     * for again and viewFlagsField simply stays null.
     */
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

    /**
     * CrashHandler starts whenever enabled is true; the crash-shield pair and the thread check
     * each also need their own feature flag.
     */
    override fun onCompleted(enabled: Boolean) {

        if (enabled) {
            CrashHandler.enable()
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldHandler.enable()
                ExceptionAnalyzer.enable()
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable()
            }
        }
    }

    /**
     * Failures are returned inside PostResult rather than thrown, and the connection is
     * disconnected in every case.
     */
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
        // The field is looked up once and cached; if it cannot be read, later calls change
        // nothing.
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
                // With old 0x1C and flags 0x8, clearing 0xC leaves 0x10, and OR-ing flags gives
                // 0x18.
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
        // A null, blank or unparseable string yields 0.
        return if (color.isNullOrBlank()) {
            0
        } else {
            try {
                val upperCase = color.uppercase()
                // A missing '#' is added, so "ff0000" becomes "#FF0000" before parsing.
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
