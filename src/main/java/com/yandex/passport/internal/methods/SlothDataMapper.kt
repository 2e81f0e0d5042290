/*
 * Builds the web flow's login properties, environment and common properties from the account
 * module's values. It gives Java callers static entry points for this.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.common.properties.CommonProperties
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.sloth.command.data.AccountType
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import java.util.EnumSet

/**
 * The bouncer's login request in the web flow's terms.
 */
object SlothDataMapper {

    @JvmStatic
    fun dependencies(authProperties: AuthProperties, properties: LoginProperties): SlothLoginProperties {
        // Account types are matched by constant name. A type with no web-flow constant of that
        // name is left out, and an empty filter gives an empty set.
        val types = EnumSet.noneOf(AccountType::class.java)
        properties.filter.accountTypes.forEach { type ->
            AccountType.values().firstOrNull { it.name == type.name }?.let { types.add(it) }
        }
        // The source is the login properties' own source when set. Otherwise it is the app's
        // package name, or the empty string when that is null as well.
        return SlothLoginProperties(
            properties.source ?: authProperties.applicationPackageName.orEmpty(),
            properties.visualProperties.isSocialAuthorizationEnabled,
            false,
            false,
            null,
            toSlothTheme(properties.theme),
            types,
        )
    }

    /**
     * Goes through the module Environment of that number, then converts back with toEnvironment,
     * the reverse of toInternalEnvironment.
     */
    @JvmStatic
    fun environment(value: Int): com.yandex.passport.common.account.Environment = Environment.from(value).toEnvironment()

    /**
     * Same as toCommonProperties: the map, null included, goes into CommonProperties as it stands.
     */
    @JvmStatic
    fun properties(extraProperties: Map<String, String>?): CommonProperties = toCommonProperties(extraProperties)
}
