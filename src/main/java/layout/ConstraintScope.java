/*
 * Extends ConstraintSet with a rule builder. anchor and withMargin (or its aliases margin and
 * rule) make rule objects, constrain hands a block a ConstraintBuilder for one view, and
 * applyRules turns each rule into one connect call on this set. Nothing is laid out until applyTo
 * runs on the container.
 */
package layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.functions.Function1;

/**
 * A constraint set filled through rules: each rule connects a side of one view to a side of
 * another, where view id 0 stands for the parent.
 */
public final class ConstraintScope extends ConstraintSet {

    /**
     * Each side carries the matching ConstraintSet constant, which applyRules passes to connect.
     */
    public enum ConstraintSide {
        LEFT(ConstraintSet.LEFT),
        RIGHT(ConstraintSet.RIGHT),
        TOP(ConstraintSet.TOP),
        BOTTOM(ConstraintSet.BOTTOM),
        BASELINE(ConstraintSet.BASELINE),
        START(ConstraintSet.START),
        END(ConstraintSet.END);

        public final int value;

        ConstraintSide(int value) {
            this.value = value;
        }
    }

    /**
     * A plain pair of a side and a view id; it holds no reference to the view.
     */
    public static final class ConstraintAnchor {
        public final ConstraintSide side;
        public final int id;

        public ConstraintAnchor(ConstraintSide side, int id) {
            this.side = side;
            this.id = id;
        }
    }

    public interface ConstraintRule {

        final class ConstraintPair implements ConstraintRule {
            public final ConstraintAnchor first;
            public final ConstraintAnchor second;

            public ConstraintPair(ConstraintAnchor first, ConstraintAnchor second) {
                this.first = first;
                this.second = second;
            }
        }

        /**
         * Adds a margin to a pair; a bare pair is applied with margin 0.
         */
        final class WithMargin implements ConstraintRule {
            public final ConstraintPair pair;
            public final int margin;

            public WithMargin(ConstraintPair pair, int margin) {
                this.pair = pair;
                this.margin = margin;
            }
        }
    }

    public static ConstraintAnchor anchor(ConstraintSide side, int id) {
        return new ConstraintAnchor(side, id);
    }

    public static ConstraintRule withMargin(ConstraintRule.ConstraintPair pair, int margin) {
        return new ConstraintRule.WithMargin(pair, margin);
    }

    public static ConstraintRule margin(ConstraintRule.ConstraintPair pair, int margin) {
        return withMargin(pair, margin);
    }

    public static ConstraintRule rule(ConstraintRule.ConstraintPair pair, int margin) {
        return withMargin(pair, margin);
    }

    public final void constrain(View view, Function1 block) {
        // The builder gets the view's current id, so the view needs its id before constrain is
        // called; ActivityLayout.add gives it one.
        block.invoke(new ConstraintBuilder(this, view.getId()));
    }

    public final void q(View view, Function1 block) {
        constrain(view, block);
    }

    public final void applyRules(ConstraintRule... rules) {
        // Rules are applied in the given order, so a later rule on the same side of the same view
        // replaces the earlier one.
        for (ConstraintRule rule : rules) {
            ConstraintRule.ConstraintPair pair;
            int margin = 0;
            if (rule instanceof ConstraintRule.WithMargin) {
                pair = ((ConstraintRule.WithMargin) rule).pair;
                margin = ((ConstraintRule.WithMargin) rule).margin;
            } else {
                // Any rule that isn't a WithMargin is cast to ConstraintPair, so any other
                // ConstraintRule implementation throws ClassCastException here.
                pair = (ConstraintRule.ConstraintPair) rule;
            }
            // For example, withMargin of view 5's TOP to view 7's BOTTOM with 16 becomes
            // connect(5, TOP, 7, BOTTOM, 16).
            connect(pair.first.id, pair.first.side.value, pair.second.id, pair.second.side.value, margin);
        }
    }

    public final void setRules(ConstraintRule... rules) {
        applyRules(rules);
    }

    public final void setDefaultWidth(int viewId, int width) {
        // The int is a default-width mode, one of ConstraintSet's MATCH_CONSTRAINT values, not a
        // size.
        constrainDefaultWidth(viewId, width);
    }
}
