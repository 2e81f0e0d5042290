/*
 * Maps each ShowMansion action either to a Fallback UI state or to a request to start Sloth,
 * emitting exactly one action per upstream item. The branch depends on the middleware's account
 * checker, the filter in the properties and the selected account's type. On the Sloth path a
 * destination is picked by a fixed priority, and its dependencies always come from the
 * middleware's auth properties. That destination is then wrapped together with environment and
 * common properties into SlothParams.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.AccountType
import com.yandex.passport.internal.flags.experiments.FrozenExperiments
import com.yandex.passport.internal.methods.SlothDataMapper
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.UiState
import com.yandex.passport.sloth.data.Destination
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedShowMansionFlow(
    private val upstream: FilteredShowMansionFlow,
    private val middleware: ShowMansionMiddleware
) : Flow<BouncerAction> {

    override suspend fun collect(collector: FlowCollector<BouncerAction>) {
        upstream.collect {
            val properties = it.properties
            // Any non-null filter value makes this false, which in turn forces the Fallback branch
            // whatever the checker says.
            val fallbackRequired = middleware.accountChecker.isFallbackRequired(properties) &&
                properties.filter.value == null
            val passportType = it.selectedAccount?.passportType
            // Sloth is started only when the check passes, no filter is set and the account is neither social nor mailish
            val showFallback = !fallbackRequired || (
                passportType == AccountType.SOCIAL ||
                    passportType == AccountType.MAILISH
                )

            // Example: the checker returns true, no filter is set and the selected account is
            // SOCIAL, so showFallback is true and a Fallback is emitted. With a non-social,
            // non-mailish account or no selected account, StartSloth is emitted instead.
            if (showFallback) {
                // Copies the action's account data into the state. The experiments snapshot is
                // empty and the trailing values are fixed at null, false and 0.
                val state = UiState.Fallback(
                    properties,
                    FrozenExperiments(emptyMap(), false, false),
                    it.canGoBack,
                    it.masterAccounts,
                    it.selectedAccount,
                    it.isAccountChangeAllowed,
                    it.isRelogin,
                    null, false, 0
                )
                collector.emit(BouncerAction.Fallback(state))
            } else {
                val slothParams = run {
                    val phoneConfirm = properties.phoneConfirmation
                    val personName = properties.personName
                    // The first matching case wins, in this order: phone confirmation, person
                    // name, registration, relogin uid, phonish, then plain login. For example, a
                    // registration request that also carries a reloginUid still gets
                    // RegistrationDestination.
                    val destination = when {
                        phoneConfirm != null -> {
                            val dependencies = SlothDataMapper.dependencies(middleware.authProperties, properties)
                            Destination.PhoneConfirmDestination(
                                phoneConfirm.uid,
                                dependencies,
                                phoneConfirm.phoneNumber,
                                phoneConfirm.editable
                            )
                        }
                        personName != null -> {
                            val dependencies = SlothDataMapper.dependencies(middleware.authProperties, properties)
                            Destination.TurboDestination(
                                personName.phoneNumber,
                                personName.email,
                                personName.firstName,
                                personName.lastName,
                                dependencies
                            )
                        }
                        properties.isRegistration -> {
                            val dependencies = SlothDataMapper.dependencies(middleware.authProperties, properties)
                            Destination.RegistrationDestination(dependencies)
                        }
                        else -> {
                            // Declared as a var because only the relogin branch may replace it.
                            var hint = properties.loginHint
                            val reloginUid = properties.reloginUid
                            when {
                                reloginUid != null -> {
                                    val account = it.selectedAccount
                                    if (account != null) {
                                        // The selected account's default email overrides the login
                                        // hint. If the email is null or no account is selected,
                                        // properties.loginHint is kept.
                                        hint = account.defaultEmail ?: hint
                                    }
                                    val dependencies = SlothDataMapper.dependencies(middleware.authProperties, properties)
                                    Destination.ReloginDestination(
                                        reloginUid,
                                        dependencies,
                                        hint,
                                        it.isAccountChangeAllowed
                                    )
                                }
                                // Only reached when no reloginUid is set, so relogin takes
                                // precedence over phonish.
                                properties.phonishSettings.isEnabled -> {
                                    val dependencies = SlothDataMapper.dependencies(middleware.authProperties, properties)
                                    Destination.PhonishDestination(dependencies)
                                }
                                else -> {
                                    // Login receives the hint exactly as given in the properties.
                                    val dependencies = SlothDataMapper.dependencies(middleware.authProperties, properties)
                                    Destination.LoginDestination(hint, dependencies)
                                }
                            }
                        }
                    }
                    // The environment and common properties are derived the same way for every
                    // destination.
                    val environment = SlothDataMapper.environment(properties.clientEnvironment.value)
                    val commonProperties = SlothDataMapper.properties(properties.extraProperties)
                    SlothParams(
                        destination,
                        environment,
                        null,
                        commonProperties
                    )
                }
                // Emitted once per ShowMansion action that does not take the Fallback branch.
                collector.emit(BouncerAction.StartSloth(slothParams))
            }
        }
    }
}
