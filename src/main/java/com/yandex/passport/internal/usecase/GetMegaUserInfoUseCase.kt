/*
 * Fetches a user's account info with one backend request and reshapes the response into a single
 * result holding the user info, an account-completion requirement and a member list. The use case
 * Params are passed to the request field by field. A failed request stays a failure, because only
 * the success value is mapped.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.RequirementState
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import domain.UseCase

internal class GetMegaUserInfoUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val getUserInfoRequest: GetUserInfoRequest,
) : UseCase<GetMegaUserInfoUseCase.Params, GetMegaUserInfoUseCase.MegaUserInfo>(
    coroutineDispatchers.unconfinedDispatcher
) {
    data class Params(
        val masterToken: MasterToken,
        val environment: Environment,
        val needChildren: Boolean,
        val needCompletionStatus: Boolean,
        val language: String?,
        val eTag: String?
    )

    data class MegaUserInfo(
        val userInfo: UserInfo,
        val passportAccountUpgradeStatus: RequirementState?,
        val members: List<GetChildrenInfoRequest.Member>,
    )

    override suspend fun execute(params: Params): Result<MegaUserInfo> {
        return getUserInfoRequest.execute(GetUserInfoRequest.Params(
            params.masterToken,
            params.environment,
            params.needChildren,
            params.needCompletionStatus,
            params.language,
            params.eTag)).map { response ->
            val upgradeStatus = response.completeStatus?.let { completeStatus ->
                when {
                    // Branches are checked in order, so a required completion wins over a
                    // recommended one. For example, if both flags are true, the result is
                    // REQUIRED.
                    completeStatus.isCompletionRequired -> RequirementState.REQUIRED
                    completeStatus.isCompletionRecommended -> RequirementState.NEEDED
                    // This branch is reached only when completion is neither required nor
                    // recommended. An incomplete account that can still be completed maps to
                    // SKIPPED, and anything else maps to NOT_NEEDED.
                    !completeStatus.isComplete && completeStatus.isCompletionAvailable -> RequirementState.SKIPPED
                    else -> RequirementState.NOT_NEEDED
                }
            }

            MegaUserInfo(response.userInfo, upgradeStatus, response.members)
        }
    }
}
