/*
 * Refreshes the stored authentication for the saved uid. In token mode (token auth enabled or
 * authType 1) it fetches a token for the uid from the passport helper and saves it. In every other
 * mode it asks for an authorization url for the base url and loads it. With no stored uid it fails
 * at once.
 */
package account

import app.api.MetricaReporter
import app.config.AppConfig
import app.network.UrlLoader
import app.passport.PassportHelper

class UpdateAuthInteractor(
  val passportInteractor: PassportHelper,
  val credentialsStorage: CredentialsStorage,
  val appConfig: AppConfig,
  val urlLoader: UrlLoader,
  val metrica: MetricaReporter
) {
  suspend fun updateAuthCredentialsForUid(): Result<Unit> {
    if (!credentialsStorage.hasUid()) {
      return Result.failure(IllegalStateException("user is not authorized"))
    }

    val accountUid = credentialsStorage.getUid()
    if (appConfig.isTokenAuthEnabled || appConfig.authType() == 1) {
      // runCatching turns any exception from requireToken into a failure, so the token is saved
      // only on success, while an error is reported and returned.
      val accountToken = runCatching { passportInteractor.requireToken(accountUid) }
      accountToken.onSuccess { token ->
        credentialsStorage.saveAuthToken(token)
      }
      accountToken.exceptionOrNull()?.let { exception ->
        metrica.reportError("PassportSDK failed to update auth token", exception)
        return Result.failure(exception)
      }
      return Result.success(Unit)
    }

    return updateAuthCookies(accountUid)
  }

  suspend fun updateAuthCookies(accountUid: Long): Result<Unit> {
    val url = passportInteractor.getAuthorizationUrl(accountUid, appConfig.baseUrl())
    // An empty url is treated as a passport failure: it is reported, and no request is made.
    if (url.isEmpty()) {
      metrica.reportError("UpdateAuthInteractor", "PassportSDK cannot provide authUrl for ${appConfig.baseUrl()}", null)
      return Result.failure(IllegalStateException("Empty auth url returned PassportSDK for ${appConfig.baseUrl()} while updating auth cookies"))
    }
    // The loader's result is returned as is.
    return urlLoader.load(url)
  }
}
