package slab

import android.os.Bundle
import android.view.View
import viewdsl.UiSlab

/**
 * A piece of screen with its own UI: the host forwards its lifecycle, a slot attaches and detaches
 * it (bind, unbind).
 */
abstract class Slab {
    abstract fun getUi(): UiSlab<*>

    val view: View
        get() = getUi().root

    open fun onCreate(savedState: Bundle?) {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onSaveInstanceState(outState: Bundle) {}

    open fun bind() {}

    open fun unbind() {}

    open fun _reset() {}
}
