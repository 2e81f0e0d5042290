/*
 * Base for bottom-sheet dialogs that makes the sheet container's background transparent on each
 * resume and, in landscape, expands the sheet after layout.
 */
package com.yandex.passport.internal.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.passport.legacy.LegacyDrawables

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onResume() {
        super.onResume()
        // The fragment view must exist here, and its parent is taken to be the sheet container.
        val bottomSheet = view!!.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (LegacyDrawables.isLandscape(view)) {
            // In landscape the sheet is expanded fully once it has been laid out.
            view.post {
                // Finds the Material sheet container inside the dialog; the !! throws if the
                // dialog has no such view.
                val bottomSheet = requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
