/*
 * Ties a ConstraintScope to one view id. setWidth and setHeight write into the scope at once,
 * while connect only builds a ConstraintPair, which reaches the scope when passed to applyRules or
 * setRules.
 */
package layout;

import android.view.View;

import kotlin.Pair;

/**
 * Constraints of one view inside a ConstraintScope.
 */
public final class ConstraintBuilder {
    /**
     * scope, set and b all hold the same scope; id, viewId, parentId and a all hold the same view
     * id.
     */
    public final ConstraintScope scope;
    public final ConstraintScope set;
    public final int id;
    public final int viewId;
    public final int parentId;
    public final ConstraintScope b;
    public final int a;

    public ConstraintBuilder(ConstraintScope scope, int id) {
        this.scope = scope;
        this.set = scope;
        this.id = id;
        this.viewId = id;
        this.parentId = id;
        this.b = scope;
        this.a = id;
    }

    public final void setWidth(int width) {
        // Applies to the scope immediately; d and width do the same.
        scope.constrainWidth(id, width);
    }

    public final void setHeight(int height) {
        scope.constrainHeight(id, height);
    }

    public final void d(int width) {
        setWidth(width);
    }

    public final void c(int height) {
        setHeight(height);
    }

    public final void width(int width) {
        setWidth(width);
    }

    public final void height(int height) {
        setHeight(height);
    }

    public final ConstraintScope.ConstraintRule.ConstraintPair connect(Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> sides, int otherId) {
        // The pair's first side belongs to this view and its second to otherId. For example, (TOP,
        // BOTTOM) with a header's id puts this view's top at the header's bottom once the pair is
        // applied; pass 0 for the parent.
        return new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(sides.getFirst(), id), ConstraintScope.anchor(sides.getSecond(), otherId));
    }

    public final ConstraintScope.ConstraintRule.ConstraintPair connect(Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> sides, View other) {
        // Reads other's id now, so other must have its id before this call; link and between do
        // the same.
        return connect(sides, other.getId());
    }

    public final ConstraintScope.ConstraintRule.ConstraintPair link(Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> sides, View other) {
        return connect(sides, other.getId());
    }

    public final ConstraintScope.ConstraintRule.ConstraintPair between(Pair<ConstraintScope.ConstraintSide, ConstraintScope.ConstraintSide> sides, View other) {
        return connect(sides, other.getId());
    }
}
