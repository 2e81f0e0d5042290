package app.di

import app.api.CheckoutApi
import app.api.MetricaReporter

/** The host's quiet reporter, checkout, session and token provider that the web-shell tests hand the main screen. */
internal object WebShellFakes {
    val metrica = object : MetricaReporter {
        override fun logError(str: String?, th: Throwable?) {}
        override fun reportError(str: String?, str2: String?, th: Throwable?) {}
        override fun reportError(str: String?, th: Throwable?) {}
        override fun reportEvent(str: String?, map: Map<String, *>?) {}
    }

    val checkout = object : CheckoutApi {
        override fun getTimeMillis() = 0L
        override suspend fun autoLogin(): Result<app.bridge.models.UserInfoData> = Result.failure(IllegalStateException())
        override fun isReady() = true
        override suspend fun bindPhone(p0: app.bridge.models.PhoneData): Result<Unit> = Result.success(Unit)
        override fun getVersion() = "1"
        override suspend fun login(): Result<app.bridge.models.UserInfoData> = Result.failure(IllegalStateException())
        override suspend fun logout(): Result<Unit> = Result.success(Unit)
        override suspend fun updateSession(): Result<Unit> = Result.success(Unit)
        override fun getAppInfo(): Any? = null
        override fun isDebugMode() = false
    }

    val session = object : app.api.SessionStore {
        override fun getSessionId(): Any? = null
        override suspend fun clearSession() {}
    }

    val user = object : app.api.TokenProvider {
        override suspend fun getAccessToken() = "oauth-1"
        override suspend fun getRefreshToken() = "refresh-1"
    }
}
