/*
 * Logs the stored account out, either through the passport logout screen alone or, in cookie mode,
 * by first loading the passport logout page with the yandexuid cookie and then running that
 * screen. logout picks the path, and both paths treat the flow as finished only if no uid remains
 * stored afterwards. dropAccountTokenAndClearCredentials builds logout properties for the stored
 * uid, starts the logout activity, suspends until its result comes back, and clears credentials
 * for only one result type. Metrica events mark the start and finish of the flow.
 */
package account

import com.facebook.x_2
import com.yandex.passport.api.c0_2
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.internal.properties.LogoutProperties
import app.api.MetricaReporter
import app.config.AppConfig
import app.network.UrlLoader
import app.passport.CookieReader
import app.passport.PassportHelper
import auth.PassportConfig
import util.TldExtractor.extract as extractTld
import platform.activity.result.ActivityLauncher
import platform.activity.result.ExternalActivityResultController

class LogoutInteractor(
    val passportInteractor: PassportHelper,
    val credentialsStorage: CredentialsStorage,
    val appConfig: AppConfig,
    val cookies: CookieReader,
    val httpUrlLoader: UrlLoader,
    val metrica: MetricaReporter,
    val activityStarter: ActivityLauncher,
    val activityResultDispatcher: ExternalActivityResultController
) {


  suspend fun logout(): Result<Unit> {
    if (!credentialsStorage.hasUid()) {
      return Result.failure(IllegalStateException("Has no uid to logout"))
    }

    // Token auth and authType 1 share the screen-only path; any other auth type goes through the
    // cookie request first.
    if (appConfig.isTokenAuthEnabled || appConfig.authType() == 1) {
      dropAccountTokenAndClearCredentials()
      // The drop step clears credentials only for one result type, so any other activity result
      // leaves the uid stored and ends in this failure.
      if (credentialsStorage.hasUid()) {
        return Result.failure(IllegalStateException("Passport logout did not complete"))
      }
      metrica.reportEvent("LogoutFlow.DidFinish", null)
      return Result.success(Unit)
    }

    return clearAuthCookiesAndCredentials()
  }

  suspend fun clearAuthCookiesAndCredentials(): Result<Unit> {
    val tld = extractTld(appConfig.baseUrl())
    // An empty tld stops the flow before any request is sent or any credential is touched.
    if (tld.isEmpty()) {
      return Result.failure(IllegalStateException("Can't extract tld from ${appConfig.baseUrl()}"))
    }

    val auhtCookie = cookies.getCookie("yandexuid")
    if (auhtCookie.isNullOrEmpty()) {
      metrica.reportEvent("LogoutFlow.DidNotFindAuthCookies", null)
      return Result.failure(IllegalStateException("Can't find auth cookie for ${appConfig.baseUrl()}"))
    }
    // The yandexuid cookie value goes into the yu parameter; the host is the account frontend of the
    // app.passport.frontendUrl setting, or else built from the passport scheme and the tld of the base url.
    val frontendUrl = System.getProperty(PassportConfig.FRONTEND_URL)?.trimEnd('/')
      ?: "https://${passportInteractor.passportScheme}.yandex.$tld"
    val yandexLogoutUrl = "$frontendUrl/passport?mode=logout&yu=$auhtCookie"
    metrica.reportEvent("LogoutFlow.DidStartLogoutRequests", null)
    val logoutRequestResult = httpUrlLoader.load(yandexLogoutUrl)

    // Credentials are dropped only after the logout request succeeds; a failed load keeps the
    // account and returns the loader's failure unchanged.
    if (logoutRequestResult.isSuccess) {
      dropAccountTokenAndClearCredentials()
      if (credentialsStorage.hasUid()) {
        return Result.failure(IllegalStateException("Passport logout did not complete"))
      }
      metrica.reportEvent("LogoutFlow.DidFinish", mapOf("host" to passportInteractor.passportScheme))
    }
    logoutRequestResult.exceptionOrNull()?.let { error ->
      metrica.reportError("LogoutInteractor", "Logout failed", error)
    }
    // On success this is success only if the uid check above passed; otherwise the earlier return
    // has already produced a failure.
    return logoutRequestResult
  }

  suspend fun dropAccountTokenAndClearCredentials() {
    val accountUid = credentialsStorage.getUid()
    val logoutPropertiesBuilder = LogoutProperties.Builder()
      .apply {
        if (!passportInteractor.appConfig.isDefaultEnvironment)
          c = true

        a = passportInteractor.toUid(accountUid)
        b = ThemeMode.LIGHT_CUSTOM
        d = true
      }

    // start drop account
    val passportLogout = passportInteractor.passportApi.p().a()
    val applicationContext = passportInteractor.applicationContext
    checkNotNull(logoutPropertiesBuilder.a) { "You must set uid" }
    val loginProperties = LogoutProperties(
      x_2.o(logoutPropertiesBuilder.a()),
      logoutPropertiesBuilder.b,
      null,
      logoutPropertiesBuilder.c,
      logoutPropertiesBuilder.d
    )
    val accountDropIntent = passportLogout.a(
      applicationContext,
      loginProperties
    )
    // 1005 is the request code of the passport logout screen
    activityStarter.startActivityForResult(accountDropIntent, 1005)
    // Suspends until a result for the same request code is dispatched, so the code here must match
    // the one used to start the activity.
    val result = activityResultDispatcher.awaitResult(1005)

    // handle result
    val logoutResult = passportInteractor.passportApi.p().a()
      .c(result.data, result.resultCode)

    // This outcome is only reported; credentials stay, so the caller sees the uid still present
    // and fails.
    if (logoutResult is c0_2.b_2) {
      passportInteractor.metrica.reportError("PassportInteractor", "Passport exception while logout from passport", null)
    }

    // Only this outcome clears stored credentials.
    if (logoutResult is c0_2.d_2) {
      credentialsStorage.clear()
    }
  }
}
