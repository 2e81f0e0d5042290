/*
 * Holds a screen's view binding in a nullable field and exposes it through an accessor that throws
 * when it is unset.
 */
package payment2

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A payment screen over a view binding that its onCreateView sets; the binding is dropped with
 * the view.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    @JvmField
    var _binding: VB? = null

    /**
     * Reading binding before onCreateView sets it, or after onDestroyView clears it, throws
     * IllegalStateException.
     */
    var binding: VB
        get() = _binding ?: throw IllegalStateException("Binding is not initialized")
        set(value) {
            _binding = value
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
