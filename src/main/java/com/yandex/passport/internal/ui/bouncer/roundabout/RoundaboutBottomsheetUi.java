/*
 * Builds a full-window CoordinatorLayout holding one FrameLayout sheet driven by a
 * BottomSheetBehavior, and lets callers swap the sheet's single content view. The constructor
 * wires the behavior in through the sheet's layout params, then fills the sheet with the view of a
 * themed view binding. Callers move the sheet through getBehavior.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import slab.ViewBinding;
import viewdsl.UiSlab;
import widgets.ThemedView;

/**
 * A bottom sheet over the whole window: the sheet holds one content view and slides by its
 * BottomSheetBehavior; the sheet starts hidden until its host expands it.
 */
public final class RoundaboutBottomsheetUi implements UiSlab<CoordinatorLayout> {
    public final CoordinatorLayout root;
    public final FrameLayout sheet;
    public final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = new BottomSheetBehavior<>();
    /** The slot in the sheet that shows the roundabout's content. */
    public final ViewBinding binding;

    public RoundaboutBottomsheetUi(Activity activity) {
        root = new CoordinatorLayout(activity);
        sheet = new FrameLayout(activity);
        // Hideable together with skipCollapsed lets the sheet move only between hidden and
        // expanded, never stopping at a collapsed height.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setSkipCollapsed(true);
        // The hidden start state relies on setHideable(true) being called above.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The behavior takes effect only through these CoordinatorLayout params, so the sheet must
        // be added to root with them.
        params.setBehavior(bottomSheetBehavior);
        root.addView(sheet, params);
        // The binding's view becomes the sheet's first content; a later setContent call replaces
        // it.
        binding = new ViewBinding(new ThemedView(activity));
        setContent(binding.view);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return bottomSheetBehavior;
    }

    /** Puts the view into the sheet in place of what it showed before. */
    public void setContent(android.view.View view) {
        // Clearing first keeps the sheet at a single child, so content views never stack on top of
        // each other.
        sheet.removeAllViews();
        // The content fills the sheet's width and sets its height, so the sheet is as tall as the
        // content.
        sheet.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
