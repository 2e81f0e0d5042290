/*
 * Fetches the family members of an account from the backend and stores the children among them in
 * the local database. On success the member list goes through toChildRows into the database helper
 * under the account's Android account, and the caller only learns whether the whole step worked.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.database.ChildRow
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest
import domain.UseCase

internal class GetChildrenInfoUseCase(
    coroutineDispatchers: DispatcherProvider,
    val getChildrenInfoRequest: GetChildrenInfoRequest,
    val databaseHelper: PassportDatabaseHelper
) : UseCase<ModernAccount, Unit>(coroutineDispatchers.getUnconfinedDispatcher()) {

    /**
     * A failed request is returned as is and leaves the stored children untouched; the database
     * write runs only on success, and map drops the response so the result carries Unit.
     */
    override suspend fun execute(parameter: ModernAccount): Result<Unit> {
        val response = getChildrenInfoRequest.perform(
            GetChildrenInfoRequest.Params(parameter.masterToken, parameter.uid.environment)
        )

        return response
            .onSuccess { result -> databaseHelper.updateChildrenInfo(parameter.androidAccount, result.members.toChildRows()) }
            .map { }
    }
}

/** The children among the members of a family, as rows of the children table. */
internal fun List<GetChildrenInfoRequest.Member>.toChildRows(): List<ChildRow> =
    filter { it.isChild }.map { ChildRow(it.uid, it.displayLogin, false, true, it.displayName, null, null, it.avatarUrl) }
