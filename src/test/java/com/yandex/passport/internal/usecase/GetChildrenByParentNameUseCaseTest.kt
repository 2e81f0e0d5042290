/*
 * Checks GetChildrenByParentNameUseCase against a real PassportDatabaseHelper. Children are saved
 * under two parent names, and the use case is asked for the children of parent once with a filter
 * that includes CHILDISH accounts and once with one that doesn't. The flag repository behind
 * ChildrenInfoFeature is assembled from real experiment and override storage.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.AccountType
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.database.ChildRow
import com.yandex.passport.internal.database.PassportDatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.features.ChildrenInfoFeature
import com.yandex.passport.internal.flags.ExperimentOverrideFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExcluderHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.flags.experiments.OverridesStorage
import com.yandex.passport.internal.flags.experiments.RestrictionContext
import com.yandex.passport.internal.ui.bouncer.model.BouncerAccountModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bouncer's child accounts come from the children stored locally under the parent. */
@RunWith(RobolectricTestRunner::class)
class GetChildrenByParentNameUseCaseTest {

    @Test
    fun childrenOfTheParentAreListedOnlyWhenTheFilterTakesChildishAccounts() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val overrides = OverridesStorage(context)
        val storage = ExperimentsStorage(TimeUtils(), context.getSharedPreferences("experiments", 0), ExcluderHolder(RestrictionContext("client")))
        val flags = FlagRepository(storage, overrides, FeatureFlagResolver(), ExperimentOverrideFlagResolver(storage, overrides), NullFlagResolver())
        val helper = PassportDatabaseHelper(context)
        // Kid One is the first name the result is expected to carry; the trailing ChildRow fields
        // stay null.
        helper.saveChildren("parent", listOf(ChildRow(11L, "kid1", false, true, "Kid One", null, null, null)))
        // A child under another parent, which must not show up in the result for parent.
        helper.saveChildren("other", listOf(ChildRow(21L, "kid2", false, true, null, null, null, null)))
        val useCase = GetChildrenByParentNameUseCase(CoroutineDispatchers(), helper, ChildrenInfoFeature(flags))

        // includeType(CHILDISH) is what lets children through; the same filter without it yields
        // an empty list, not a failure.
        val childish = AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).includeType(AccountType.CHILDISH).build()
        // execute returns a Result, and getOrThrow rethrows any failure so that the test fails on
        // it.
        val children = useCase.execute(GetChildrenByParentNameUseCase.Params("parent", childish)).getOrThrow() as List<*>
        val adults = AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()
        val none = useCase.execute(GetChildrenByParentNameUseCase.Params("parent", adults)).getOrThrow() as List<*>

        // Only uid 11 comes back, so the child stored under other is left out.
        assertEquals(listOf(11L), children.map { (it as BouncerAccountModel.ChildAccount).uid.value })
        assertEquals("Kid One", (children[0] as BouncerAccountModel.ChildAccount).firstName)
        assertEquals(emptyList<Any>(), none)
    }
}
