/*
 * Has a single getter: implementors return the one ComponentDispatcher that their fragments share.
 */
package componenthost

import app.di2.ComponentDispatcher

/**
 * A payment screen's host: it holds the payment graph that the screen's fragments read.
 */
interface ComponentHost {
    fun getComponentHolder(): ComponentDispatcher
}
