/*
 * A () -> CoroutineScope that returns the owner's lifecycleScope, which the lifecycle library
 * cancels when the owner is destroyed.
 */
package base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of an activity's lifecycle, for work that ends when the activity is destroyed.
 */
class ActivityContext(private val kind: Int, private val owner: LifecycleOwner) : () -> CoroutineScope {

    override fun invoke(): CoroutineScope = owner.lifecycleScope
}
