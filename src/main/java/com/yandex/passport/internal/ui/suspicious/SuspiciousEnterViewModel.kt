/*
 * Holds the state of the suspicious-enter screen for one uid. changePassword runs
 * SuspiciousUrlUseCase in viewModelScope. It hands the resulting page to urlActionData, or posts
 * the mapped error. onPasswordPageReturned hands the account to closeData. The account is looked
 * up once, when the model is created, and is never refreshed.
 */
package com.yandex.passport.internal.ui.suspicious

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.ValueLiveData
import com.yandex.passport.internal.usecase.SuspiciousUrlUseCase
import kotlinx.coroutines.launch

/**
 * The suspicious-enter warning's model: the warned account, the profile page where its password is
 * changed, and the end of the screen once that page returns. Failures go to errorEvent.
 */
class SuspiciousEnterViewModel(
    private val suspiciousUrlUseCase: SuspiciousUrlUseCase,
    accountsRetriever: AccountsRetriever,
    private val uid: Uid,
) : BaseViewModel() {

    /** The account the push warns about; null when the device no longer holds it. */
    @JvmField
    val masterAccountData = MutableLiveData<PassportAccount?>(accountsRetriever.retrieve().getAccountByUid(uid))

    /** The page to change the password at, once asked for. */
    @JvmField
    val urlActionData = ValueLiveData<SuspiciousUrlAction>()

    /** The account again when the password page has returned: the screen closes. */
    @JvmField
    val closeData = ValueLiveData<PassportAccount>()

    /**
     * Turns any failure of the use case into the error that postError publishes.
     */
    private val errors = CommonErrors()

    fun changePassword() {
        viewModelScope.launch {
            // A throw from execute itself is turned into a failure, so a failed Result and a
            // thrown exception both reach onFailure the same way.
            val result: Result<Any?> = try {
                suspiciousUrlUseCase.execute(SuspiciousUrlUseCase.Params(uid))
            } catch (e: Exception) {
                Result.failure(e)
            }
            result
                .onSuccess { urlActionData.k(it as SuspiciousUrlAction) }
                .onFailure { postError(errors.map(it)) }
        }
    }

    fun onPasswordPageReturned() {
        // Emits the account looked up when the model was made; no new lookup happens here.
        closeData.k(masterAccountData.value)
    }
}
