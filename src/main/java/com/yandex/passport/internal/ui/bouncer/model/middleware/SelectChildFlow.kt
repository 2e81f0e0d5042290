/*
 * Turns each ChildSelected action into a ShowMansion action whose login properties are the
 * original ones rebuilt for the chosen child account.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectChildFlow(
    private val upstream: SelectChildActionFlow
) : Flow<BouncerAction.ShowMansion> {
    override suspend fun collect(collector: FlowCollector<BouncerAction.ShowMansion>) {
        upstream.collect(object : FlowCollector<BouncerAction.ChildSelected> {
            override suspend fun emit(value: BouncerAction.ChildSelected) {
                // The new properties come from the action's own loginProperties plus the selected
                // child's uid and login. A fresh copy is built for every ChildSelected action.
                val properties = LoginProperties.copyWith(value.loginProperties, value.childAccount.uid, value.childAccount.login, null)
                collector.emit(BouncerAction.ShowMansion(properties))
            }
        })
    }
}
