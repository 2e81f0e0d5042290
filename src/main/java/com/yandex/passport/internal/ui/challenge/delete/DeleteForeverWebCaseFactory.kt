/*
 * Builds the web page for deleting an account. It starts from the frontend URL for the uid's
 * environment and adds profile/delete, mode, language, theme and the common backend query. Then it
 * appends a retpath pointing at the close-webview URL. The result goes through the authorization
 * URL use case, and the signed URL is wrapped in a DeleteForeverWebCase together with the same
 * retpath. If no authorization URL comes back, the method returns null and no web case is built.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.facebook.ImageBinder
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.ui.lang.UiLanguageFormatter
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.ui.common.web.WebCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import logging.DebugLogger
import logging.LogLevel

internal class DeleteForeverWebCaseFactory(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val commonBackendQuery: CommonBackendQuery,
    private val uiLanguageProvider: UiLanguageProvider
) {
    /**
     * The elvis on the chain returns from the whole function, so a failed authorization URL skips
     * the listener setup.
     */
    suspend fun createDeleteWebCase(uid: Uid): WebCase<Boolean>? {
        // Computed once and used twice: as the retpath query value and as the web case's second
        // argument.
        val retPath = baseUrlDispatcher.getCloseWebviewUrl(uid.environment)
        // The URL is logged before retpath is appended, so the debug line lacks it, giving roughly
        // base/profile/delete?mode=app&lang=…&theme=… plus the common query.
        val webCase = Url.stringToUri(baseUrlDispatcher.getFrontendUrl(uid.environment, null))
            .buildUpon()
            .appendPath("profile")
            .appendPath("delete")
            .appendQueryParameter("mode", "app")
            .appendQueryParameter("lang", UiLanguageFormatter.toQueryValue(uiLanguageProvider.getUiLanguage()))
            .appendQueryParameter("theme", ImageBinder.toThemeQueryValue(ThemeMode.FOLLOW_SYSTEM))
            .also { uri -> commonBackendQuery.applyTo(uri) }
            .build()
            .let { uri -> Url.uriToString(uri) }
            .let { url -> if (DebugLogger.isEnabled()) DebugLogger.log(LogLevel.DEBUG, null, "showWebView url = " + Url.forLogs(url)); return@let url; }
            .let { Url.stringToUri(it) }
            .buildUpon()
            .appendQueryParameter("retpath", retPath)
            .build()
            .let { Url.uriToString(it) }
            .let { requireAuthUrl(it, uid) }
            ?.let { DeleteForeverWebCase(it.urlString, retPath) } ?: return null

        // The result reported by the page is not used here; a no-op listener is registered.
        webCase.listeners.add { _ -> }

        return webCase
    }

    /**
     * Yields null for a null uid or for a failed use case result; getOrNull discards the failure's
     * exception.
     */
    private suspend fun requireAuthUrl(url: String?, uid: Uid?): Url? {
        return if (uid == null) null else GetAuthorizationUrlUseCase.Params(
            uid,
            uiLanguageProvider.getUiLanguage(),
            url
        ).let { params -> getAuthorizationUrlUseCase.execute(params).getOrNull() }
    }

}
