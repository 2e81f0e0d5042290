/*
 * Lets Kotlin code turn a WebCardAction into an ActivityResult by delegating to PassportUtils.
 */
package com.yandex.passport.common.util

import com.yandex.passport.internal.ui.sloth.webcard.WebCardAction

fun WebCardAction.toActivityResult(): androidx.activity.result.ActivityResult = PassportUtils.toActivityResult(this)
