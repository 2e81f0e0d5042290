/*
 * Function applied to a constraint scope. It walks every direct child of the item's root view and
 * hands each one, together with RemoveItemAction.instance, to the scope's q call. A root with no
 * children leaves the scope untouched.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.view.View;
import android.view.ViewGroup;

public final class ConstraintsApplier extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final AccountItemView item;

    public ConstraintsApplier(AccountItemView accountItemView) {
        super(1);
        this.item = accountItemView;
    }

    @Override
    public final Object invoke(Object obj) {
        layout.ConstraintScope constraintScope = (layout.ConstraintScope) obj;
        ii.l_2.f("$this$applyConstraints", constraintScope);
        ViewGroup root = this.item.getRoot();
        ii.l_2.f("<this>", root);
        for (int i = 0; i < root.getChildCount(); i++) {
            View childAt = root.getChildAt(i);
            // getChildAt yields null only for an index outside the current child count, so this
            // throws only if children go away while the loop runs.
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            constraintScope.q(childAt, RemoveItemAction.instance);
        }
        return uh.u_2.a;
    }
}
