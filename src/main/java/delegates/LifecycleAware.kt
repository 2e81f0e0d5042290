/*
 * Gives a Lazy whose value is built on the first read and cached until the owner's destroy event
 * clears it. The observer is registered when the Lazy is created and removed on destroy.
 */
package delegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A value made on first access and dropped when the owner is destroyed, so that nothing built
 * for one activity outlives it.
 */
fun <T> LifecycleOwner.lifecycleAware(initializer: () -> T): Lazy<T> = LifecycleAwareLazy(this, initializer)

private class LifecycleAwareLazy<T>(owner: LifecycleOwner, private val initializer: () -> T) : Lazy<T>,
    DefaultLifecycleObserver {
    // UNSET marks the empty state, so a null returned by the initializer is cached like any other
    // value and is not computed again.
    private var cached: Any? = UNSET

    init {
        owner.lifecycle.addObserver(this)
    }

    override val value: T
        get() {
            if (cached === UNSET) {
                cached = initializer()
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

    override fun isInitialized(): Boolean = cached !== UNSET

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // After this, isInitialized returns false, and a later read runs the initializer again.
        cached = UNSET
    }

    private object UNSET
}
