/*
 * Handler that unregisters an activity result launcher and ignores the throwable it receives.
 */
package com.yandex.passport.sloth.ui

import androidx.activity.result.ActivityResultLauncher

internal class DisposeLauncherHandler(
    private val launcher: ActivityResultLauncher<Unit>,
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        launcher.unregister()
    }
}
