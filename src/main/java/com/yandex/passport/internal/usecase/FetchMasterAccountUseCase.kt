/*
 * Loads user info for a master token and turns it into a MasterAccount. run asks
 * GetMegaUserInfoUseCase for the data, reports the uid and builds the account with a stash. The
 * flag arguments and a language tag are passed only when MegaUserInfoFeature is on. With the
 * feature on, run also stores child rows and the upgrade status as side effects before it returns
 * the account.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.SocialCode
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.ui.lang.UiLanguageUtils
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.stash.StashKey
import domain.Continuation

internal class FetchMasterAccountUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val getAllUserInfoUseCase: GetMegaUserInfoUseCase,
    private val eventReporter: EventReporter2,
    private val megaUserInfoFeature: MegaUserInfoFeature,
    private val databaseHelper: PassportDatabaseHelper,
    private val uiLanguage: UiLanguageProvider,
    private val accountsUpdater: AccountsUpdater,
) : Continuation<FetchMasterAccountUseCase.Params, MasterAccount>(coroutineDispatchers.defaultDispatcher) {

    override suspend fun run(params: Params): Result<MasterAccount> {
        val language = if (megaUserInfoFeature.isEnabled) {
            UiLanguageUtils.toLanguageTag(uiLanguage.locale)
        } else {
            null
        }
        val infoParams = GetMegaUserInfoUseCase.Params(
            params.masterToken,
            params.environment,
            megaUserInfoFeature.isEnabled,
            megaUserInfoFeature.isEnabled,
            language,
            null,
        )
        // Result.map does not catch exceptions. An exception thrown while reporting, building or
        // saving inside this lambda escapes run instead of becoming a failed Result, and a failed
        // fetch skips the lambda entirely.
        return getAllUserInfoUseCase.execute(infoParams).map { allUserInfo ->
            val userInfo = allUserInfo.userInfo
            eventReporter.reportUid(
                params.analyticsFromValue,
                response = userInfo.body,
            )

            var stash = Stash(emptyMap())
            // The social code's alias name is stored only when the primary alias type equals 12. A
            // null socialCode stores null, and every other account keeps an empty stash.
            if (userInfo.primaryAliasType == 12) {
                stash = stash.withValue(StashKey.MAILISH_SOCIAL_CODE, params.socialCode?.getAliasName(), true)
            }
            var masterAccount = MasterAccount.create(
                params.environment,
                params.masterToken,
                userInfo,
                stash,
                null,
            )
            if (megaUserInfoFeature.isEnabled) {
                // save info about child accounts
                databaseHelper.saveChildren(masterAccount.name, allUserInfo.members.toChildRows())

                // The status is stored as its ordinal in decimal, so an ordinal of 2 becomes "2".
                // It goes both into the returned account's stash and through accountsUpdater. A
                // null status leaves the account as created.
                allUserInfo.passportAccountUpgradeStatus?.let { status ->
                    val upgradeStatus = status.ordinal.toString()
                    masterAccount = masterAccount.copy(
                        stash = stash.withValue(StashKey.UPGRADE_STATUS, upgradeStatus, true)
                    )
                    accountsUpdater.update(
                        masterAccount,
                        StashKey.UPGRADE_STATUS to upgradeStatus,
                    )
                }
            }
            masterAccount
        }
    }

    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val socialCode: SocialCode?,
        val analyticsFromValue: AnalyticsFromValue,
    )
}
