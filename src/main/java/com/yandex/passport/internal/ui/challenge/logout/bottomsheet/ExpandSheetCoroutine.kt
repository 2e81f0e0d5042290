package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import kotlinx.coroutines.delay
import timing.TimeSpan

class ExpandSheetCoroutine(val activity: LogoutBottomsheetActivity) {

    suspend fun invoke() {
        // Waits 100 ms before expanding, so the sheet is laid out first.
        delay(TimeSpan.toMillis(TimeSpan.of(0, 0, 0, 100)))
        val roundabout = activity.roundabout.value
        roundabout.bottomSheetBehavior.D(3)
        val mutableBottomSheetCallback = activity.sheetCallback.value
        // register the sheet callback only once
        val list = roundabout.bottomSheetBehavior.T
        // Guards against adding the same callback again when this runs more than once.
        if (!list.contains(mutableBottomSheetCallback)) {
            list.add(mutableBottomSheetCallback)
        }
    }
}
