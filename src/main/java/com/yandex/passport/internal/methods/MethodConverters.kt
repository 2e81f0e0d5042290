@file:JvmName("MethodConverters")

package com.yandex.passport.internal.methods

import com.yandex.passport.common.account.EnvironmentHolder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid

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

fun toLoginAction(loginAction: Int): Int = loginAction.toLoginActionCode()

/**
 * The web flow's environment as the account module's one (both number them alike).
 */
fun com.yandex.passport.common.account.Environment.toInternalEnvironment(): Environment = Environment.from(value)
