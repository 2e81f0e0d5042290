/*
 * Builds and animates the card-shaped container around the sloth slab. createView wraps the slab
 * root in a SlothRootLayout with the card background. applyBackground copies the mutable ViewState
 * into the root's FrameLayout params and rounds its corners, and animateToState tweens from the
 * current state to a requested one. The ViewState is shared: RoundedOutlineProvider reads its
 * radius, HeightResetAnimatorListener writes its height, and a LayoutAnimationUpdater receives
 * start and end copies. The slab comes from a Lazy in WebCardSlothDependencies, so every
 * getSlabRoot call wraps the same slab.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import layouts.SlothRootLayout;
import com.yandex.passport.sloth.ui.SlothSlab;
import dimens.DimenUtils;
import enums.EnumHashes;
import ii.Intrinsics;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import kotlin.ranges.IntRange;
import ui.UiWrapper;
import viewutils.ViewUtils;

public final class WebCardSlab extends BaseLayoutBuilder {

    /**
     * Tween length in milliseconds, fixed at 200 by the constructor.
     */
    public final long animationDuration;
    /**
     * The latest tween; animateToState cancels it before starting another, so a new request
     * replaces a running one instead of competing with it.
     */
    public ValueAnimator animator;
    public final WebCardSlothDependencies slabProvider;
    public final ViewState state;

    /**
     * Mutable layout description: corner radius and margins in pixels, height as a LayoutParams
     * value where -1 fills the parent, and vBias as a code from 1 to 3 named by ViewStateUtils.
     */
    public static final class ViewState {

        public float cornerRadius;
        public int height;
        public int hMargins;
        public int vBias;
        public int vMargins;

        public ViewState(float cornerRadius, int hMargins, int vMargins, int height, int vBias) {
            androidx.fragment.app.o_2.c("vBias", vBias);
            this.cornerRadius = cornerRadius;
            this.hMargins = hMargins;
            this.vMargins = vMargins;
            this.height = height;
            this.vBias = vBias;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebCardSlab.ViewState)) {
                return false;
            }
            WebCardSlab.ViewState viewState = (WebCardSlab.ViewState) obj;
            if (!Intrinsics.a(this.cornerRadius, viewState.cornerRadius) || this.hMargins != viewState.hMargins || this.vMargins != viewState.vMargins || this.height != viewState.height || this.vBias != viewState.vBias) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Combines the fields in declaration order with the usual 31 multiplier, hashing the
            // vBias code through EnumHashes.
            return EnumHashes.hash(this.vBias) + ((Integer.hashCode(this.height) + ((Integer.hashCode(this.vMargins) + ((Integer.hashCode(this.hMargins) + (Float.hashCode(this.cornerRadius) * 31)) * 31)) * 31)) * 31);
        }

        public final String toString() {
            return "ViewState(cornerRadius=" + this.cornerRadius + ", hMargins=" + this.hMargins + ", vMargins=" + this.vMargins + ", height=" + this.height + ", vBias=" + ViewStateUtils.verticalBiasName(this.vBias) + ")";
        }
    }

    public WebCardSlab(Activity activity, WebCardSlothDependencies webCardSlothDependencies) {
        super(activity);
        Intrinsics.f("activity", activity);
        Intrinsics.f("slabProvider", webCardSlothDependencies);
        this.slabProvider = webCardSlothDependencies;
        // The starting card has 20dp corners, 16dp margins on every side, is 278dp tall and has
        // bias code 3 (Bottom).
        this.state = new ViewState(DimenUtils.dpToPxFloat(20), DimenUtils.dpToPx(16), DimenUtils.dpToPx(16), DimenUtils.dpToPx(278), 3);
        this.animationDuration = 200;
    }

    // Interpolates between the span's start and end by the given fraction.
    public static int interpolateHeight(IntRange span, float fraction) {
        int start = span.getStart();
        int end = span.getEndInclusive();
        // A growing span is interpolated linearly: for 100..300 at fraction 0.25 the result is
        // 200*0.25+100 = 150.
        if (start < end) {
            end = (int) ((end - start) * fraction + start);
        } else {
            // A shrinking span counts down from start: for 300..100 at 0.25 the result is
            // 300-200*0.25 = 250. Any result below end is clamped to end, and equal bounds return
            // end.
            int value = (int) (start - (start - end) * fraction);
            if (value >= end) {
                end = value;
            }
        }
        return end;
    }

    @Override
    public final void applyBackground(View view) {
        Intrinsics.f("<this>", (FrameLayout) view);
        // Sizing and outline both apply to the slab root, not the outer SlothRootLayout. After
        // sizing, clipping to a RoundedOutlineProvider, requestLayout and invalidateOutline make
        // the new size and radius visible.
        View frameLayout = getSlabRoot().getRoot();
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Only FrameLayout params are edited. With any other params type, or none, sizing is
        // skipped and only the outline is applied.
        if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
            layoutParams = null;
        }
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            WebCardSlab.ViewState viewState = this.state;
            layoutParams2.height = viewState.height;
            // Width always fills the parent; only the height follows the state.
            layoutParams2.width = -1;
            layoutParams2.setMarginStart(viewState.hMargins);
            layoutParams2.setMarginEnd(viewState.hMargins);
            layoutParams2.bottomMargin = viewState.vMargins;
            layoutParams2.topMargin = viewState.vMargins;
            layoutParams2.gravity = 81;
            frameLayout.setLayoutParams(layoutParams2);
        }
        ((FrameLayout) getSlabRoot().getRoot()).setClipToOutline(true);
        ((FrameLayout) getSlabRoot().getRoot()).setOutlineProvider(new RoundedOutlineProvider(this));
        ((FrameLayout) getSlabRoot().getRoot()).requestLayout();
        ((FrameLayout) getSlabRoot().getRoot()).invalidateOutline();
    }

    @Override
    public final View createView(BaseLayoutBuilder baseLayoutBuilder) {
        Intrinsics.f("<this>", baseLayoutBuilder);
        Context context = baseLayoutBuilder.context;
        Intrinsics.f("<this>", context);
        SlothRootLayout slothRootLayout = new SlothRootLayout(context);
        if (baseLayoutBuilder instanceof ChildAttachable) {
            ((ChildAttachable) baseLayoutBuilder).attach(slothRootLayout);
        }
        // The card background goes on the outer layout, and the slab root is added inside with the
        // no-op callback.
        ViewUtils.setBackground(slothRootLayout, com.yandex.passport.R.drawable.passport_bg_webcard);
        slothRootLayout.addChild(getSlabRoot().getRoot(), FrameLayoutConsumer.INSTANCE);
        return slothRootLayout;
    }

    public final void animateToState(Float cornerRadius, Integer vMargins, Integer hMargins, Integer height, int vBias) {
        int startHeight;
        ViewState viewState = this.state;
        int currentHeight = viewState.height;
        // A stored height of 0 gives no usable start, so the root's current pixel height is used
        // instead.
        if (currentHeight == 0) {
            startHeight = ((FrameLayout) getSlabRoot().getRoot()).getHeight();
        } else {
            startHeight = currentHeight;
        }
        androidx.fragment.app.o_2.c("vBias", viewState.vBias);
        // The start state is a copy, so later writes to this.state during the tween do not shift
        // the starting point.
        ViewState viewState2 = new ViewState(viewState.cornerRadius, viewState.hMargins, viewState.vMargins, viewState.height, viewState.vBias);
        viewState2.height = startHeight;
        ViewState viewState3 = this.state;
        int targetHeight;
        // For the target height, null keeps the current value, 0 becomes -1 (fill the parent) and
        // any other value is used as given.
        if (height == null || height.intValue() != 0) {
            targetHeight = height != null ? height.intValue() : viewState3.height;
        } else {
            targetHeight = -1;
        }
        // Each null argument, and a vBias of 0, falls back to the current state. For example,
        // animateToState(null, null, null, 0, 0) changes only the height, to -1.
        ViewState viewState4 = new ViewState(cornerRadius != null ? cornerRadius.floatValue() : viewState3.cornerRadius,
                hMargins != null ? hMargins.intValue() : viewState3.hMargins,
                vMargins != null ? vMargins.intValue() : viewState3.vMargins, targetHeight,
                vBias == 0 ? viewState3.vBias : vBias);
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Cancelling fires the old tween's end callback first, so its pending height reset
            // runs before the new tween starts.
            valueAnimator.cancel();
        }
        // A single-value ofFloat runs from 0 to 1, giving the updater a progress fraction.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f);
        ofFloat.setDuration(this.animationDuration);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.addUpdateListener(new LayoutAnimationUpdater(this, viewState2, viewState4));
        // Gets the raw height argument rather than the computed target, so it can tell a 0 request
        // apart.
        ofFloat.addListener(new HeightResetAnimatorListener(height, this));
        ofFloat.start();
        this.animator = ofFloat;
    }

    /**
     * Each call creates a new UiWrapper around the one lazily built slab, and the first call
     * triggers the build.
     */
    public final UiWrapper getSlabRoot() {
        SlothSlab slothSlab = (SlothSlab) this.slabProvider.viewModel.getValue();
        Intrinsics.f("<this>", slothSlab);
        return new UiWrapper<>(slothSlab);
    }
}
