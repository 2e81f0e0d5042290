/*
 * Returns the shared CookieManager, turning any RuntimeException thrown by getInstance into null.
 */
@file:JvmName("SessionOwner")

package web

import android.webkit.CookieManager

/**
 * The WebView cookie store that the account pages share, or null where no WebView can be loaded.
 */
fun getCookieManager(): CookieManager? = try {
    CookieManager.getInstance()
} catch (e: RuntimeException) {
    null
}
