package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

// Mode 0 makes the view visible; any other mode shows the soft keyboard for it.
class DeferredViewAction(
    val view: View,
    val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            view.visibility = View.VISIBLE
            return
        }
        // The unsafe cast throws if the service is unavailable.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is only requested, not
        // forced open.
        imm.showSoftInput(view, 1)
    }
}
