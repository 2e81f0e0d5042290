/*
 * Callback that closes the sloth through the slab when invoked.
 */
package com.yandex.passport.sloth.ui

internal class CloseSlothFunction(private val slab: SlothSlab) : () -> Unit {
    override fun invoke() {
        slab.closeSloth()
    }
}
