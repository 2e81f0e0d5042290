/*
 * Maps each URL the sloth web page navigates to onto a SlothUrl command, and sends the flow's
 * result to the SlothEventHandler when the URL ends the flow. handle decides synchronously and
 * returns the command at once. The result of a finish URL is built on a coroutine on the main
 * dispatcher, where finish may call the SlothAuthDelegate to fetch the account. The checks run in
 * a fixed order: blank page, auth-SDK finish, page finish, then opening outside or loading in
 * place.
 */
package com.yandex.passport.sloth.url

import android.net.Uri
import android.webkit.CookieManager
import com.yandex.passport.internal.methods.toCommonUid
import com.yandex.passport.sloth.FallbackResult
import com.yandex.passport.sloth.SlothAuthSdkResult
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothEventHandler
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothCookie
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.BaseUrlProvider
import com.yandex.passport.sloth.dependencies.SlothAuthDelegate
import com.yandex.passport.sloth.dependencies.UrlAllowChecker
import com.yandex.passport.sloth.sendResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tells where a navigation of the page goes: web pages load in place, while the URLs the host
 * sends out (its EULA pages) and other schemes (tel:, mailto:, intents) open outside. The auth-SDK
 * flow ends on its redirect URL (.../auth/finish) with the token of the URL's fragment. A login or
 * registration ends on the page's finish (.../am/finish?status=...): with status ok, the web session
 * cookies of the web-AM URL sign the account in; cancel closes the flow; any other status ends with
 * the page's error.
 */
class UrlHandler(
    private val externalUrls: UrlAllowChecker,
    private val params: SlothParams,
    private val events: SlothEventHandler,
    private val authDelegate: SlothAuthDelegate,
    private val baseUrlProvider: BaseUrlProvider,
) {

    /**
     * handle does not wait for the coroutine it launches, so the FinishCommand can come back
     * before the result has been sent.
     */
    fun handle(url: String): SlothUrl {
        if (url.isBlank() || url == "about:blank") {
            return SlothUrl.EmptyCommand.INSTANCE
        }
        val uri = Uri.parse(url)
        if (params.destination is Destination.AuthSdkDestination && uri.path.orEmpty().endsWith("/auth/finish")) {
            // The token arrives in the fragment, not the query. Prefixing "?" lets Uri read the
            // fragment's pairs as query parameters, e.g. fragment access_token=abc&expires_in=3600
            // gives token abc and expiry 3600.
            val answer = Uri.parse("?" + uri.encodedFragment.orEmpty())
            val token = answer.getQueryParameter("access_token")
            // With no access_token the flow ends with FallbackResult. A missing token_type becomes
            // empty, and a missing or non-numeric expires_in becomes 0.
            val result = if (token == null) FallbackResult else SlothAuthSdkResult(token,
                answer.getQueryParameter("token_type").orEmpty(), answer.getQueryParameter("expires_in")?.toLongOrNull() ?: 0L)
            // Main.immediate starts the coroutine at once when already on the main thread and runs
            // it up to its first suspension.
            CoroutineScope(Dispatchers.Main.immediate).launch { events.sendResult(result) }
            return SlothUrl.FinishCommand.INSTANCE
        }
        // Checked for every destination, but only after the auth-SDK case, so an auth-SDK flow
        // ending in /auth/finish never reaches this branch.
        if (uri.path.orEmpty().endsWith("/am/finish")) {
            // Cancel returns without sending any result; every other status, including a missing
            // one, goes through finish.
            if (uri.getQueryParameter("status") == "cancel") return SlothUrl.CancelCommand.INSTANCE
            CoroutineScope(Dispatchers.Main.immediate).launch { events.sendResult(finish(uri)) }
            return SlothUrl.FinishCommand.INSTANCE
        }
        val scheme = uri.scheme
        // Allowed URLs and every non-web scheme open outside; a URL with no scheme counts as
        // non-web here. Any other http or https URL gets EmptyCommand and loads in place.
        return if (externalUrls.isUrlAllowed(url) || (scheme != "http" && scheme != "https")) {
            SlothUrl.ExternalUrlCommand(url, false)
        } else {
            SlothUrl.EmptyCommand.INSTANCE
        }
    }

    /** The page's finish: with status ok, its web session signs the account in (login action REGISTRATION, 5, or PASSWORD, 3). */
    private suspend fun finish(uri: Uri): SlothResult {
        val status = uri.getQueryParameter("status")
        // A missing status also lands here. Without an error parameter the message comes from the
        // status, e.g. status=fail gives "status.fail" and no status gives "status.null".
        if (status != "ok") {
            return SlothErrorResult(listOf(SlothError(uri.getQueryParameter("error") ?: "status.$status")))
        }
        // The cookie string is read for the environment's base URL, not for the finish URL, and is
        // paired with the full finish URL.
        val cookie = SlothCookie(params.environment, uri.toString(),
            CookieManager.getInstance().getCookie(baseUrlProvider.getBaseUrl(params.environment)))
        val loginAction = if (params.destination is Destination.RegistrationDestination) 5 else 3
        // A missing track_id is passed as empty. Success becomes a login result carrying the
        // account's uid; failure becomes an error with the exception's message, or its class name
        // when the message is null.
        return authDelegate.fetchAccount(cookie, uri.getQueryParameter("track_id").orEmpty()).fold(
            { SlothLoginResult(it, it.account.toCommonUid(), loginAction, null) },
            { SlothErrorResult(listOf(SlothError(it.message ?: it.javaClass.name))) },
        )
    }
}
