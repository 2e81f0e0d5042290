/*
 * Expands the roundabout bottom sheet shortly after it starts, and turns collapsing or hiding of
 * the sheet into a cancel wish. run waits 100 ms, sets the behavior to expanded, then registers
 * the state callback. The nested callback ignores sliding and only reacts to final states.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import kotlinx.coroutines.delay

class SetupBottomSheetCoroutine(
    private val slab: RoundaboutSlab2
) {
    suspend fun run(): Unit {
        delay(100)
        val behavior = slab.bottomsheetUi.behavior

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val listener = BottomSheetStateListener(slab)

        // Added only after expansion is requested, so the listener sees the state changes that
        // follow it.
        behavior.addBottomSheetCallback(listener)
    }

    class BottomSheetStateListener(
        private val slab: RoundaboutSlab2
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, f: Float) {
        }

        override fun onStateChanged(view: View, i: Int) {
            // Both collapsed and hidden count as a dismissal; all other states are ignored.
            if (i == BottomSheetBehavior.STATE_COLLAPSED ||
                i == BottomSheetBehavior.STATE_HIDDEN
            ) {
                slab.wishSource.accept(BouncerWish.CancelBouncerWish.INSTANCE)
            }
        }
    }
}
