/*
 * Runs a push-registration action with the IO dispatcher handed to its runner base class. It
 * obtains the subscription manager, lets the action subscribe through it, then records the SDK
 * version in preferences.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.storage.PreferenceStorage
import domain.SmsRequestRunner

/**
 * Use case for handling push registration.
 */
internal class PassportPushRegistrationUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val preferenceStorage: PreferenceStorage,
    private val pushSubscriptionManager: dagger.Lazy<GreatAgainPushSubscriptionManager>,
) : SmsRequestRunner<PassportPushRegistrationUseCase.PushRegistrationAction, Unit>(coroutineDispatchers.ioDispatcher) {

    override suspend fun run(action: PushRegistrationAction) {
        // Dagger's Lazy builds the manager on the first get() and returns that same instance
        // after.
        val suscriber = pushSubscriptionManager.get()
        action.register(suscriber)
        val previousVersion = preferenceStorage.sdkVersion
        // The write is skipped when the stored value already matches, so repeated runs leave
        // preferences unchanged.
        if (previousVersion != "7.36.1") {
            preferenceStorage.sdkVersion = "7.36.1"
        }
    }

    sealed class PushRegistrationAction {
        abstract suspend fun register(subscriber: GreatAgainPushSubscriptionManager)

        class RegisterAccountAction(val masterAccount: PassportAccount) :
            PushRegistrationAction() {
            override suspend fun register(subscriber: GreatAgainPushSubscriptionManager) {
                subscriber.trySubscription(masterAccount)
            }
        }
    }
}
