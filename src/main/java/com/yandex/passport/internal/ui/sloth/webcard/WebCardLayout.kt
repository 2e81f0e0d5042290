/*
 * Holds the card's vertical-bias constants and an IntRange extension that passes the range and
 * fraction unchanged to WebCardSlab.interpolateHeight.
 */
package com.yandex.passport.internal.ui.sloth.webcard

/** Vertical bias of the card as [WebCardSlab.ViewState.vBias] keeps it: 1 Top, 2 Mid, 3 Bottom. */
internal object Gravity {
    const val TOP = 1
    const val CENTER = 2
    const val BOTTOM = 3
}

internal fun IntRange.interpolateHeight(fraction: Float): Int = WebCardSlab.interpolateHeight(this, fraction)
