/*
 * A fun interface, so a Kotlin lambda returning a View can stand for it.
 */
package session

import android.view.View

/**
 * Hands out the root view of the screen that holds it.
 */
fun interface SessionOwner {
    fun getRoot(): View
}
