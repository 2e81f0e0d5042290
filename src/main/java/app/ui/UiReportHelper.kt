/*
 * Adds a ui_theme entry to event parameters, based on the night mode of the system configuration.
 */
package app.ui

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Parameters of the app's UI state that every analytics event carries.
 */
object UiReportHelper {

    fun addCommonParams(params: MutableMap<String, Any?>) {
        // Only NIGHT_YES gives dark, so both NO and UNDEFINED report light.
        val nightMode = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        params["ui_theme"] = if (nightMode == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
    }
}
