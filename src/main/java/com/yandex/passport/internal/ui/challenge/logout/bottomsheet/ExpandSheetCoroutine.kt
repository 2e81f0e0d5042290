package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import kotlinx.coroutines.delay

class ExpandSheetCoroutine(val activity: LogoutBottomsheetActivity) {

    suspend fun invoke() {
        // Waits 100 ms before expanding, so the sheet is laid out first.
        delay(100)
        val roundabout = activity.roundabout.value
        roundabout.bottomSheetBehavior.state = 3
        val mutableBottomSheetCallback = activity.sheetCallback.value
        // register the sheet callback only once
        // addBottomSheetCallback skips a callback that is already registered, when this runs more than once.
        roundabout.bottomSheetBehavior.addBottomSheetCallback(mutableBottomSheetCallback)
    }
}
