package slab

import android.view.View
import viewdsl.UiSlab

/**
 * A slab whose UI is the view factory it names.
 */
abstract class LayoutSlab<V : View, U : UiSlab<V>> : Slab() {
    abstract fun getViewFactory(): U

    override fun getUi(): UiSlab<*> = getViewFactory()
}
