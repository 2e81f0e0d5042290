/*
 * Inflates a layout resource once, at construction, and exposes the inflated view as this UiSlab's
 * root.
 */
package app.zentavio.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import session.SessionOwner
import viewdsl.UiSlab

abstract class InflatedViewHolder<V : View>(
    context: FragmentActivity,
    layoutRes: Int
) : UiSlab<V> {

    /**
     * The view is inflated with no parent, so the XML root's layout params are not applied, and
     * the cast to V is unchecked.
     */
    private val rootView: V =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutRes, null, false) as V

    override fun getRoot(): V = rootView

    private val helper = SessionOwner { rootView }
}
