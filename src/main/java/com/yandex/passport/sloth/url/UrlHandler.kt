package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.SlothAuthSdkResult
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.UrlAllowChecker
import com.yandex.passport.sloth.sendResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tells where a navigation of the page goes: web pages load in place, while the URLs the host
 * sends out (its EULA pages) and other schemes (tel:, mailto:, intents) open outside. The auth-SDK
 * flow ends on its redirect URL (.../auth/finish) with the token of the URL's fragment.
 */
class UrlHandler(
    private val externalUrls: UrlAllowChecker,
    private val params: SlothParams,
    private val events: SlothEventHandler,
) {

    fun handle(url: String): SlothUrl {
        if (url.isBlank() || url == "about:blank") {
            return SlothUrl.EmptyCommand.INSTANCE
        }
        val uri = Uri.parse(url)
        if (params.destination is Destination.AuthSdkDestination && uri.path.orEmpty().endsWith("/auth/finish")) {
            val answer = Uri.parse("?" + uri.encodedFragment.orEmpty())
            val token = answer.getQueryParameter("access_token")
            val result = if (token == null) FallbackResult else SlothAuthSdkResult(token,
                answer.getQueryParameter("token_type").orEmpty(), answer.getQueryParameter("expires_in")?.toLongOrNull() ?: 0L)
            CoroutineScope(Dispatchers.Main.immediate).launch { events.sendResult(result) }
            return SlothUrl.FinishCommand.INSTANCE
        }
        val scheme = uri.scheme
        return if (externalUrls.isUrlAllowed(url) || (scheme != "http" && scheme != "https")) {
            SlothUrl.ExternalUrlCommand(url, false)
        } else {
            SlothUrl.EmptyCommand.INSTANCE
        }
    }
}
