/*
 * Converts between the web flow's uid, environment and theme types and the account module's own.
 * Environments cross over through their numeric value and themes through the enum constant name.
 * Login action codes pass through unchanged. The plain functions give Java callers the same
 * mappings as the extension functions. The JvmName makes them all static methods of
 * MethodConverters.
 */
@file:JvmName("MethodConverters")

package com.yandex.passport.internal.methods

import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.account.EnvironmentHolder
import com.yandex.passport.common.properties.CommonProperties
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.data.Theme

/**
 * The web flow's uid (a common environment and a value) as the account module's Uid.
 */
fun EnvironmentHolder.toUid(): Uid = Uid.Factory.from(toEnvironment(), value)

/**
 * The account module's environment of the web flow's uid.
 */
fun EnvironmentHolder.toEnvironment(): Environment = environment.toInternalEnvironment()

/**
 * The web flow's login action as the account module's code: both count the same actions in the
 * same order (PassportEnumUtils names them).
 */
fun Int.toLoginActionCode(): Int = this

/**
 * Gives its argument back unchanged, through toLoginActionCode.
 */
fun toLoginAction(loginAction: Int): Int = loginAction.toLoginActionCode()

/**
 * The web flow's environment as the account module's one (both number them alike).
 */
fun com.yandex.passport.common.account.Environment.toInternalEnvironment(): Environment = Environment.from(value)

/**
 * The account module's environment as the web flow's one.
 */
fun toCommonEnvironment(environment: Environment): com.yandex.passport.common.account.Environment =
    environment.toEnvironment()

/**
 * Wraps the map as it stands; a null map is handed on to CommonProperties unchanged.
 */
fun toCommonProperties(extraProperties: Map<String, String>?): CommonProperties = CommonProperties(extraProperties)

/**
 * The theme of the login screens as the theme of the web page (both list the same modes).
 */
fun toSlothTheme(theme: ThemeMode): Theme = Theme.valueOf(theme.name)

/**
 * Gives the same result as toSlothTheme. valueOf throws IllegalArgumentException for a ThemeMode
 * that has no Theme constant of the same name.
 */
fun toSlothVariant(theme: ThemeMode): Theme = toSlothTheme(theme)

/**
 * The account module's Uid as the web flow's uid.
 */
fun Uid.toCommonUid(): EnvironmentHolder = CommonUid(toCommonEnvironment(environment), value)

/**
 * Built only by toCommonUid. As a data class it compares by environment and value, so two uids
 * with equal parts are equal.
 */
private data class CommonUid(private val commonEnvironment: com.yandex.passport.common.account.Environment, private val uidValue: Long) :
    EnvironmentHolder {
    override fun getEnvironment() = commonEnvironment
    override fun getValue() = uidValue
    // Shows only the numeric uid, without the environment.
    override fun toString() = uidValue.toString()
}

/**
 * Gives Java callers a static way to turn a web-flow uid into a module Uid, through toUid.
 */
object UidMapper {
    @JvmStatic
    fun toInternal(uid: EnvironmentHolder): Uid = uid.toUid()
}
