/*
 * Callback that sends a back action to the slab's event handler.
 */
package com.yandex.passport.sloth.ui

internal class BackPressedAction(private val slab: SlothSlab) : () -> Unit {
    override fun invoke() {
        slab.slothEventHandler.accept(SlothBackAction.BACK)
    }
}
