/*
 * Logs in phone-only accounts. Of the four flow methods, only the picker launch and its result
 * handler are defined here, and they save the account and token with no cookie exchange. The login
 * name is returned as an empty string.
 */
package login

import android.content.Intent
import account.CredentialsStorage
import account.LogoutInteractor
import app.api.MetricaReporter
import app.bridge.models.UserInfoData
import app.passport.PassportHelper
import com.yandex.passport.internal.account.AccountData
import com.yandex.passport.api.ThemeMode
import platform.activity.result.ActivityLauncher

class PhonishLoginInteractor(
    private val passportInteractor: PassportHelper,
    logoutInteractor: LogoutInteractor,
    private val credentialsStorage: CredentialsStorage,
    private val activityStarter: ActivityLauncher,
    metrica: MetricaReporter
) : LoginInteractor(passportInteractor, logoutInteractor, credentialsStorage, metrica) {

    override fun findSingleAccount(): AccountData? {
        throw NotImplementedError()
    }

    /**
     * The picker uses the phonish filter and the custom light theme under request code 1001.
     */
    override fun startLogin() {
        val loginIntent = passportInteractor.createLoginIntent {
            it.setFilter(passportInteractor.phonishFilter)
            it.setTheme(ThemeMode.LIGHT_CUSTOM)
            it.visualProperties = passportInteractor.phonishProperties
        }
        activityStarter.startActivityForResult(loginIntent, 1001)
    }

    override suspend fun loginWithPassportAccount(mainAccount: AccountData): UserInfoData {
        throw NotImplementedError()
    }

    override suspend fun onPassportLoginResult(result: Intent): UserInfoData {
        val uid = passportInteractor.getUidFromLoginResult(result)
        // Unlike the social flow, clearing happens before the account lookup, so a failed lookup
        // still leaves the previous uid's credentials removed.
        clearAccountCredentialsIfUidChanged(uid)
        val account = getAccount(uid)
        // A token failure is rethrown without any metrics report, and nothing is saved.
        val authToken = runCatching { passportInteractor.requireToken(uid) }
        if (authToken.isFailure) {
            throw authToken.exceptionOrNull() ?: IllegalStateException("Failed to load auth token for phonish account")
        }
        credentialsStorage.saveAccount(account)
        credentialsStorage.saveAuthToken(authToken.getOrThrow())
        // No login cookie is read in this flow, so user info is built with an empty login.
        return UserInfoData.create(account, "")
    }
}
