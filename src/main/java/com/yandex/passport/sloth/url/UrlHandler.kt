package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.sloth.dependencies.UrlAllowChecker

/**
 * Tells where a navigation of the page goes: web pages load in place, while the URLs the host
 * sends out (its EULA pages) and other schemes (tel:, mailto:, intents) open outside.
 */
class UrlHandler(private val externalUrls: UrlAllowChecker) {

    fun handle(url: String): SlothUrl {
        if (url.isBlank() || url == "about:blank") {
            return SlothUrl.EmptyCommand.INSTANCE
        }
        val scheme = Uri.parse(url).scheme
        return if (externalUrls.isUrlAllowed(url) || (scheme != "http" && scheme != "https")) {
            SlothUrl.ExternalUrlCommand(url, false)
        } else {
            SlothUrl.EmptyCommand.INSTANCE
        }
    }
}
