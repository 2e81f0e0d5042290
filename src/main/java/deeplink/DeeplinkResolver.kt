/*
 * Sorts a link by its scheme alone: a known scheme is forwarded to the web, and anything else is
 * reported and ignored.
 */
package deeplink

import android.net.Uri

/**
 * Links in one of the app's own schemes go to the web front; any other link is ignored.
 */
class DeeplinkResolver(
    private val schemes: List<String>,
    private val analytics: DeeplinkAnalytics,
) {
    fun resolve(deeplink: Uri): DeeplinkResolution {
        val scheme = deeplink.scheme
        if (scheme == null || schemes.none { it.equals(scheme, ignoreCase = true) }) {
            analytics.reportIgnored(deeplink.toString())
            return DeeplinkResolution.Ignored
        }
        return DeeplinkResolution.ForwardToWeb(deeplink)
    }
}
