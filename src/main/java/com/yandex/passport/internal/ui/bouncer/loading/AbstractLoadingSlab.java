/*
 * Binds a UiState.Loading to a loading screen made of a progress bar and a cancel button, with
 * subclasses supplying the views through getSlabViews. Each bind matches the button's visibility
 * to canCancel, fades the button in when it appears, and wires its click to a cancel wish. The
 * progress bar fades in on the first bind only, tracked by progressStarted until _reset clears it.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yandex.passport.common.ui.view.FancyProgressBar;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

import animation.Animator;
import animation.AnimatorImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import logging.DebugLogger;
import logging.LogLevel;
import slab.BasePresenter;
import viewdsl.UiSlab;
import viewutils.ViewUtils;

public abstract class AbstractLoadingSlab extends BasePresenter {
    /**
     * True once the progress fade-in has started; _reset clears it so a reused slab animates
     * again.
     */
    public boolean progressStarted;
    public final BouncerWishSource wishSource;

    public interface LoadingSlabViews<V extends ViewGroup> extends UiSlab<V> {
        Button getButton();

        FancyProgressBar getProgressBar();
    }

    public AbstractLoadingSlab(BouncerWishSource bouncerWishSource) {
        this.wishSource = bouncerWishSource;
    }

    @Override
    public final void _reset() {
        super._reset();
        this.progressStarted = false;
    }

    @Override
    public final Object performBind(Object obj, Continuation continuation) {
        UiState.Loading loading = (UiState.Loading) obj;
        DebugLogger debugLogger = DebugLogger.INSTANCE;
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(debugLogger, LogLevel.DEBUG, null, this + ".performBind(" + loading + ")", 8);
        }
        LoadingSlabViews<LinearLayout> slabViews = getSlabViews();
        View button = slabViews.getButton();
        // Only VISIBLE counts as shown, so an INVISIBLE button is treated like a GONE one.
        boolean visible = button.getVisibility() == View.VISIBLE;
        // The cancel button is shown only while cancelling is allowed and fades in when it appears
        if (visible != loading.canCancel) {
            button.setVisibility(loading.canCancel ? View.VISIBLE : View.GONE);
            // Example: a GONE button with canCancel true becomes VISIBLE, drops to alpha 0 and
            // animates in. A later bind with the same canCancel leaves it untouched, so it does
            // not flash again.
            if (button.getVisibility() == View.VISIBLE) {
                button.setAlpha(0.0f);
                ViewAnimatorInit buttonInit = new ViewAnimatorInit(slabViews.getButton());
                Animator buttonAnimator = new AnimatorImpl();
                buttonInit.invoke(buttonAnimator);
                buttonAnimator.start();
            }
        }
        // The click handler is set again on every bind, even while the button is GONE. A click
        // runs PerformBindContinuation, which sends CancelBouncerWish.
        ViewUtils.onClick(button, new PerformBindContinuation(this, null));
        // The progress bar fades in only once until the slab is reset
        if (!this.progressStarted) {
            ViewAnimatorInit progressInit = new ViewAnimatorInit(slabViews.getProgressBar());
            Animator progressAnimator = new AnimatorImpl();
            progressInit.invoke(progressAnimator);
            progressAnimator.start();
            this.progressStarted = true;
        }
        return Unit.INSTANCE;
    }

    public abstract LoadingSlabViews<LinearLayout> getSlabViews();
}
