/*
 * Animates a web card between two ViewStates: each frame blends start and end by the animator's
 * fraction, writes the blend into the host's shared state, then copies that state onto the root
 * view's FrameLayout params.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout

internal class LayoutAnimationUpdater(
    private val host: WebCardSlab,
    private val startState: WebCardSlab.ViewState,
    private val endState: WebCardSlab.ViewState,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        // Both branches yield the same linear blend; e.g. start 16, end 0, fraction 0.25 gives 16
        // - 16 * 0.25 = 12.
        val cornerRadius = if (startState.cornerRadius < endState.cornerRadius) {
            startState.cornerRadius + (endState.cornerRadius - startState.cornerRadius) * animatedValue
        } else {
            startState.cornerRadius - (startState.cornerRadius - endState.cornerRadius) * animatedValue
        }
        val horizontalMargin =
            (startState.hMargins..endState.hMargins).interpolateHeight(animatedValue)
        val verticalMargin =
            (startState.vMargins..endState.vMargins).interpolateHeight(animatedValue)

        val newHeight = (startState.height..endState.height).interpolateHeight(animatedValue)
        // Bias cannot be blended, so it snaps to the end value at the halfway point; at 0.49 the
        // start bias still holds.
        val verticalBias =
            if (animatedValue < 0.5f) startState.vBias else endState.vBias

        host.state.apply {
            this.cornerRadius = cornerRadius
            hMargins = horizontalMargin
            vMargins = verticalMargin
            height = newHeight
            vBias = verticalBias
        }

        // The root cast throws unless the root is a FrameLayout; params of any other type skip the
        // update.
        val view = host.slabRoot.root as FrameLayout
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.height = host.state.height
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.marginStart = host.state.hMargins
            it.marginEnd = host.state.hMargins
            it.bottomMargin = host.state.vMargins
            it.topMargin = host.state.vMargins
            // An unrecognised bias keeps the gravity already on the params.
            it.gravity = when (host.state.vBias) {
                Gravity.TOP -> android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
                Gravity.CENTER -> android.view.Gravity.CENTER
                Gravity.BOTTOM -> android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL
                else -> it.gravity
            }
            view.layoutParams = it
        }
        view.requestLayout()
        // Asks the view for a new outline, so the changed corner radius can take effect.
        view.invalidateOutline()
    }
}
