/*
 * Picks the registration type a flow offers. A type set in the flags wins outright; otherwise the
 * supported account types and the neophonish flag decide.
 */
package com.yandex.passport.sloth

import com.yandex.passport.sloth.command.data.AccountType
import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Decides which kind of registration the page offers for the login properties of a flow.
 */
class SlothController(private val flags: SlothFlags) {

    fun getRegistrationType(properties: SlothLoginProperties): RegistrationType {
        flags.registrationType?.let { return it }
        val types = properties.supportedAccountTypes
        // Order matters: with both PORTAL and PHONISH supported the result is Portal. PHONISH
        // alone gives Neophonish only if the flag allows it, and Nothing otherwise.
        return when {
            AccountType.PORTAL in types -> RegistrationType.Portal
            AccountType.PHONISH in types && flags.isNeoPhonishRegistrationAllowed -> RegistrationType.Neophonish
            else -> RegistrationType.Nothing
        }
    }
}
