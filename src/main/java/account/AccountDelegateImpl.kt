/*
 * Implements CheckoutApi's account operations by handing each one to a login, logout, auth-update,
 * phone-binding or passport collaborator and wrapping the outcome in a Kotlin Result. Flows that
 * depend on an external screen suspend on ExternalActivityResultController.awaitResult with their
 * own request code. They then sort the returned result into success, missing account or user
 * cancellation. Failures are reported to MetricaReporter under one tag, and login and logout also
 * emit funnel events.
 */
package account

import app.api.CheckoutApi
import app.api.MetricaReporter
import app.bridge.models.PhoneData
import app.bridge.models.UserInfoData
import app.passport.PassportHelper
import login.LoginInteractor
import platform.activity.result.ExternalActivityResultController

class AccountDelegateImpl(
    private val userInfoInteractor: PhoneBindingContext,
    private val loginInteractor: LoginInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val updateAuthInteractor: UpdateAuthInteractor,
    private val bindPhoneInteractor: BindPhoneLauncher,
    private val activityResultDispatcher: ExternalActivityResultController,
    private val passportInteractor: PassportHelper,
    private val credentialsStorage: CredentialsStorage,
    private val metrica: MetricaReporter,
) : CheckoutApi {

    /**
     * Each flow awaits its own request code, so the three codes must stay distinct or one flow
     * could receive another's result.
     */
    companion object {
        private const val AUTH_ACTIVITY_REQ_CODE = 1001
        private const val BIND_PHONE_REQ_CODE = 1002
        private const val AUTO_LOGIN_REQ_CODE = 1004

        /**
         * Extra key read from the phone-binding result intent to confirm that a phone number came
         * back.
         */
        private const val EXTRA_PHONE_NUMBER_KEY = "phone-number"
        private const val TAG = "AccountDelegateImpl"
    }

    /**
     * Returns the account type kept in credentialsStorage, not a version string computed here.
     */
    override fun getVersion(): String =
        credentialsStorage.getAccountType()

    override fun getTimeMillis(): Long =
        credentialsStorage.getUid()

    /**
     * True when the passport app config has maybePlusAvailable set or its theme equals 1.
     */
    override fun isReady() =
        passportInteractor.getAppConfig().run { maybePlusAvailable || theme == 1 }

    // true when the stored account login differs from the current one
    override fun isDebugMode(): Boolean =
        userInfoInteractor.isLoginChanged()

    /**
     * If the passport helper finds a single account, logs in with it directly. Otherwise it waits
     * for the AUTO_LOGIN_REQ_CODE activity result and handles it the way login() does, minus the
     * metric events.
     */
    override suspend fun autoLogin(): Result<UserInfoData?> {
        val passportUser = loginInteractor.findSingleAccount()
        return if (passportUser != null) {
            try {
                val data = loginInteractor.loginWithPassportAccount(passportUser)
                Result.success(data)
            } catch (t: Throwable) {
                // Non-cancellation throwables are turned into a failure by ifNotCancellation and
                // then reported below.
                ifNotCancellation(t) { Result.failure(it) }
            }.also { result ->
                if (result.isFailure) {
                    metrica.reportError(
                        tag = TAG,
                        message = "Failed to autologin user",
                        throwable = result.exceptionOrNull(),
                    )
                }
            }
        } else {
            val intentResult = activityResultDispatcher.awaitResult(AUTO_LOGIN_REQ_CODE)
            val resultIntent = intentResult.data

            // Three outcomes: an OK result with an intent is parsed; an OK result without data
            // means no account was found; any non-OK result is a cancel and yields success(null).
            if (intentResult.isOk && resultIntent != null) {
                try {
                    val data = loginInteractor.onPassportLoginResult(resultIntent)
                    Result.success(data)
                } catch (t: Throwable) {
                    ifNotCancellation(t) { Result.failure(it) }
                }.also { result ->
                    if (result.isFailure) {
                        metrica.reportError(
                            tag = TAG,
                            message = "Failed to login user",
                            throwable = result.exceptionOrNull(),
                        )
                    }
                }
            } else if (intentResult.isOk) {
                Result.failure(AccountNotFoundException.Missing)
            } else {
                Result.success(null) // cancelled by user :( or back
            }
        }
    }

    /**
     * Not suspending; any throwable from getUserInfo becomes a reported failure, and a success may
     * still hold null.
     */
    override fun getAppInfo(): Result<UserInfoData?> {
        return try {
            Result.success(userInfoInteractor.getUserInfo())
        } catch (t: Throwable) {
            ifNotCancellation(t) { Result.failure(it) }
        }
            .also { result ->
                result.exceptionOrNull()?.let {
                    metrica.reportError(
                        tag = TAG,
                        message = "Exception while getting userInfo",
                        throwable = it,
                    )
                }
            }
    }

    /**
     * DidStart is sent before startLogin and DidFinish as soon as the activity result arrives,
     * whatever that result turns out to be.
     */
    override suspend fun login(): Result<UserInfoData?> {
        metrica.reportEvent("LoginFlow.DidStart")
        loginInteractor.startLogin()
        val intentResult = activityResultDispatcher.awaitResult(AUTH_ACTIVITY_REQ_CODE)
        metrica.reportEvent("LoginFlow.DidFinish")
        val resultIntent = intentResult.data

        return if (intentResult.isOk && resultIntent != null) {
            try {
                val data = loginInteractor.onPassportLoginResult(resultIntent)
                // Sent only if onPassportLoginResult returned without throwing.
                metrica.reportEvent("LoginFlow.AuthRequestSuccess")
                Result.success(data)
            } catch (t: Throwable) {
                ifNotCancellation(t) { Result.failure(it) }
            }.also { result ->
                result.exceptionOrNull()?.also { t ->
                    metrica.reportError(
                        tag = TAG,
                        message = "Failed to login user",
                        throwable = t,
                    )
                    // The desc attribute uses the throwable's message, or its toString() when the
                    // message is null.
                    metrica.reportEvent(
                        name = "LoginFlow.AuthRequestError",
                        attributes = mapOf("desc" to (t.message ?: t.toString())),
                    )
                }
            }
        } else if (intentResult.isOk) {
            metrica.reportEvent("LoginFlow.DidNotFoundAccount")
            Result.failure(AccountNotFoundException.Missing)
        } else {
            metrica.reportEvent("LoginFlow.DidCancel")
            Result.success(null)
        }
    }

    /**
     * If startBindPhone throws, returns at once without waiting for an activity result.
     */
    override suspend fun bindPhone(phoneData: PhoneData): Result<Unit> {
        try {
            bindPhoneInteractor.startBindPhone(phoneData)
        } catch (t: Throwable) {
            return ifNotCancellation(t) { Result.failure(it) }
        }

        val intentResult = activityResultDispatcher.awaitResult(BIND_PHONE_REQ_CODE)

        return if (!intentResult.isOk) Result.failure(Throwable("User cancelled phone binding"))
        else if (intentResult.data?.extras?.getString(EXTRA_PHONE_NUMBER_KEY).isNullOrEmpty()) {
            Result.failure(Throwable("Result intent hasn't extra phone number data"))
        } else {
            Result.success(Unit)
        }
    }

    override suspend fun logout(): Result<Unit> {
        metrica.reportEvent("LogoutFlow.DidStart")
        // Returns the logout result unchanged; the also block only adds the success event or the
        // error report and event.
        return logoutInteractor.logout().also { result ->
            if (result.isSuccess) metrica.reportEvent("LogoutFlow.LogoutRequestSuccess")

            result.exceptionOrNull()?.also { t ->
                metrica.reportError(
                    tag = TAG,
                    message = "Failed to logout user",
                    throwable = t,
                )
                metrica.reportEvent(
                    name = "LogoutFlow.LogoutRequestError",
                    attributes = mapOf("desc" to (t.message ?: t.toString())),
                )
            }
        }
    }

    override suspend fun updateSession(): Result<Unit> {
        // Passed straight through, with no error reporting or events.
        return updateAuthInteractor.updateAuthCredentialsForUid()
    }

    /**
     * Missing is a singleton, so callers can match it by identity or with an is-check.
     */
    abstract class AccountNotFoundException : Exception("User account not found") {
        object Missing : AccountNotFoundException()
    }
}
