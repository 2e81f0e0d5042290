package base

import androidx.viewbinding.ViewBinding
import payment2.BaseFragment

/**
 * A payment screen over a view binding that its onCreateView sets.
 */
abstract class BindingFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /** The binding of the current view; throws when no view is there. */
    fun requireBinding(): VB = binding
}
