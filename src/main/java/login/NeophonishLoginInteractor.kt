/*
 * Logs in social accounts through an auth-URL cookie exchange. A login can start from the picker
 * result or from an account passed in, and both paths end in one private method. That method
 * clears another uid's credentials, loads the provider's authorization URL, then requires a token.
 * It reports an event for each outcome and saves the account, the login cookie and the token only
 * after both steps succeed.
 */
package login

import android.content.Intent
import account.CredentialsStorage
import account.LogoutInteractor
import app.api.MetricaReporter
import app.bridge.models.UserInfoData
import app.passport.CookieReader
import app.passport.PassportHelper
import com.yandex.passport.internal.account.AccountData
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import config.AppConfig
import network.HttpUrlLoader
import platform.activity.result.ActivityLauncher
import web.getCookieManager

class NeophonishLoginInteractor(
    private val passportInteractor: PassportHelper,
    logoutInteractor: LogoutInteractor,
    private val credentialsStorage: CredentialsStorage,
    private val appConfig: AppConfig,
    private val activityStarter: ActivityLauncher,
    private val cookies: CookieReader,
    private val httpUrlLoader: HttpUrlLoader,
    private val metrica: MetricaReporter
) : LoginInteractor(passportInteractor, logoutInteractor, credentialsStorage, metrica) {

    /**
     * The picker is filtered and styled for social accounts and launched with request code 1001,
     * the same code the phonish flow uses.
     */
    override fun startLogin() {
        val loginIntent = passportInteractor.createLoginIntent {
            it.setFilter(passportInteractor.socialFilter)
            it.setTheme(ThemeMode.LIGHT)
            it.visualProperties = passportInteractor.socialProperties
            it.socialRegistrationProperties = SocialRegistrationProperties(true, true, true, true, null)
        }
        activityStarter.startActivityForResult(loginIntent, 1001)
    }

    override suspend fun onPassportLoginResult(result: Intent): UserInfoData {
        val uid = passportInteractor.getUidFromLoginResult(result)
        val account = getAccount(uid)

        return loginWithPassportAccountData(account)
    }

    /**
     * The helper gets a callback that launches any intent it supplies under request code 1004. The
     * method returns the helper's account or null as given.
     */
    override fun findSingleAccount(): AccountData? {
        return passportInteractor.findSingleSocialAccount { intent ->
            activityStarter.startActivityForResult(intent, 1004)
        }
    }

    override suspend fun loginWithPassportAccount(mainAccount: AccountData): UserInfoData {
        return loginWithPassportAccountData(mainAccount)
    }

    /**
     * The uid is taken from the account itself, so both public entry points run the same steps in
     * the same order.
     */
    private suspend fun loginWithPassportAccountData(account: AccountData): UserInfoData {
        val uid = account.uid.value
        // Clearing runs before any check below, so a later failure still leaves the other uid's
        // credentials gone.
        clearAccountCredentialsIfUidChanged(uid)
        val authUrl = passportInteractor.getAuthorizationUrl(uid, appConfig.provider)
        // The empty-URL case is reported and thrown before any network request or storage write.
        if (authUrl.isEmpty()) {
            val message = "PassportSDK cannot provide authUrl for ${appConfig.provider}"
            metrica.reportError("NeophonishLoginInteractor", message, null)
            throw IllegalStateException("Empty auth url returned PassportSDK for ${appConfig.provider} while logining")
        }

        // Only the success or failure of the load is checked here. The login cookie is read later
        // through the cookie reader.
        val cookieAttempt = httpUrlLoader.load(authUrl)
        if (cookieAttempt.isFailure) {
            metrica.reportEvent("LoginFlow.CookieExchangeOtherError")
            metrica.reportError(
                "NeophonishLoginInteractor",
                "Failed to load cookie for neophonish account",
                cookieAttempt.exceptionOrNull()
            )
            throw cookieAttempt.exceptionOrNull() ?: IllegalStateException("Failed to load cookie for neophonish account")
        }

        // A token failure gets its own event, separate from the cookie-load failure above, so the
        // two can be told apart in metrics.
        val authTokenAttempt = runCatching { passportInteractor.requireToken(uid) }
        if (authTokenAttempt.isFailure) {
            metrica.reportEvent("LoginFlow.CookieExchangeInvalidXTokenError")
            metrica.reportError(
                "NeophonishLoginInteractor",
                "Failed to load auth token for neophonish account",
                authTokenAttempt.exceptionOrNull()
            )
            throw authTokenAttempt.exceptionOrNull() ?: IllegalStateException("Failed to load auth token for neophonish account")
        }
        // The success event is sent only after both the URL load and the token lookup have
        // succeeded.
        metrica.reportEvent("LoginFlow.CookieExchangeSuccess")
        // This value can be null and is saved as it is. The returned user info maps null to an
        // empty string instead.
        val accountLogin = cookies.getCookie("yandex_login")
        val authToken = authTokenAttempt.getOrThrow()
        // All three saves happen only after both steps above succeed, so a failure never stores a
        // partial set.
        credentialsStorage.saveAccount(account)
        credentialsStorage.saveAccountLogin(accountLogin)
        credentialsStorage.saveAuthToken(authToken)
        getCookieManager()?.getCookie("https://portal.example/")
        // The login cookie is read a second time here. An empty string stands in when it is
        // absent.
        return UserInfoData.create(account, cookies.getCookie("yandex_login").orEmpty())
    }
}
