/*
 * Runs action when the view's or its parent's visibility differs from the pair last saved in the
 * view's tag, checked on every global layout pass. The first pass always fires because nothing is
 * saved yet. The parent must be a ViewGroup or the cast throws.
 */
package app.visibility

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Слушатель изменения видимости вью и его родителя
 */
internal class VisibilityChangeListener(
        private val view: View,
        private val action: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val viewVisibility = view.visibility
        val parentVisibility = (view.parent as ViewGroup).visibility
        // A tag that is not a Pair is treated as having no saved state.
        val (oldViewVisibility, oldParentVisibility) = view.getTag() as? Pair<Int?, Int?>
                ?: Pair(null, null)
        if (oldViewVisibility != viewVisibility
                || oldViewVisibility == null
                || oldParentVisibility != parentVisibility
                || oldParentVisibility == null
        ) {
            view.tag = Pair(viewVisibility, parentVisibility)
            action(view)
        }
    }
}
