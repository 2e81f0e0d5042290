/*
 * Base class for login flows. Subclasses start the account picker and turn its result, or an
 * account found up front, into user info. They share two protected helpers: one drops credentials
 * stored for a different uid, the other fetches an account and reports lookup errors.
 */
package login

import android.content.Intent
import account.CredentialsStorage
import account.LogoutInteractor
import app.api.MetricaReporter
import app.bridge.models.UserInfoData
import app.passport.PassportHelper
import com.yandex.passport.internal.account.AccountData

abstract class LoginInteractor(
    private val passportInteractor: PassportHelper,
    private val logoutInteractor: LogoutInteractor,
    private val credentialsStorage: CredentialsStorage,
    private val metrica: MetricaReporter
) {

    abstract fun findSingleAccount(): AccountData?
    abstract fun startLogin()

    abstract suspend fun loginWithPassportAccount(mainAccount: AccountData): UserInfoData
    abstract suspend fun onPassportLoginResult(result: Intent): UserInfoData

    /**
     * This runs only when a uid is already stored and it differs from the new one. If logout
     * returns a failed result, storage is cleared directly so the previous uid's credentials are
     * not kept.
     */
    protected suspend fun clearAccountCredentialsIfUidChanged(uid: Long) {
        if (credentialsStorage.hasUid() && credentialsStorage.getUid() != uid) {
            val clearCredentialsAttempt = logoutInteractor.logout()
            if (clearCredentialsAttempt.isFailure) {
                credentialsStorage.clear()
            }
        }
    }

    /**
     * Any Throwable from the lookup is reported together with the uid, then rethrown unchanged.
     */
    protected fun getAccount(uid: Long) = try {
        passportInteractor.getAccount(uid)
    } catch (exception: Throwable) {
        metrica.reportError("Exception while getting account for uid $uid", exception)
        throw exception
    }
}
