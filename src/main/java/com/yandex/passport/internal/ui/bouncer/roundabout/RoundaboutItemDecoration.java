/*
 * Draws thin divider lines between the rows of a RecyclerView, inset 84dp from the left and 24dp
 * from the right. getItemOffsets reserves one divider height below every item, and onDraw paints
 * the divider into that reserved strip for each attached child except the last, following each
 * child's vertical translation. The divider color, offsets and height are fixed in the
 * constructor.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;

import kotlin.math.MathKt;
import dimens.DimenUtils;

public final class RoundaboutItemDecoration extends RecyclerView.ItemDecoration {

    public final ColorDrawable dividerDrawable;

    public final int dividerHeight;

    public final int leftOffset;

    public final int rightOffset;

    /**
     * Scratch rectangle reused for every child in onDraw so drawing allocates nothing; its
     * contents are valid only within one loop pass.
     */
    public final Rect bounds = new Rect();

    public RoundaboutItemDecoration(Context context) {
        this.dividerDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.passport_roundabout_text_line));
        this.leftOffset = DimenUtils.dpToPx(84);
        this.rightOffset = DimenUtils.dpToPx(24);
        this.dividerHeight = DimenUtils.dpToPx(1);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Every item, the last included, gets dividerHeight pixels of extra space below it; left,
        // top and right stay zero.
        rect.set(0, 0, 0, this.dividerHeight);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Without a layout manager nothing is drawn and the canvas is left untouched.
        if (recyclerView.getLayoutManager() != null) {
            // Saved so that restore removes the clip set below and later drawing on this canvas is
            // not clipped.
            canvas.save();
            int right = this.rightOffset;
            int left = this.leftOffset;
            // Insets count from the padded edges here. Example: width 1080, paddings 16,
            // leftOffset 252 and rightOffset 72 give left 268 and right 1080 - 16 - 72 = 992.
            if (recyclerView.getClipToPadding()) {
                left += recyclerView.getPaddingLeft();
                right = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - right;
                canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                right = recyclerView.getWidth() - right;
            }
            // No divider is drawn below the last child
            int childCount = recyclerView.getChildCount() - 1;
            // With no children the bound is -1 and with one child it is 0, so no divider is drawn
            // in either case.
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                Rect rect = this.bounds;
                recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                // The decorated bottom already includes the dividerHeight offset; adding the
                // rounded translationY keeps the divider with its row while the row is moved.
                int bottom = MathKt.roundToInt(childAt.getTranslationY()) + rect.bottom;
                // The divider fills the reserved strip exactly: bottom 300 and dividerHeight 3
                // give top 297.
                int top = bottom - this.dividerHeight;
                ColorDrawable colorDrawable = this.dividerDrawable;
                colorDrawable.setBounds(left, top, right, bottom);
                colorDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }
}
