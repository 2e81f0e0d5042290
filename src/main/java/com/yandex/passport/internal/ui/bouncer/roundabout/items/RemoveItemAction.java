/*
 * Shared action with no fields. For one constraint builder, it calls clear on the builder's scope
 * with the builder's id. ConstraintsApplier applies it to every child of an account item's root.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class RemoveItemAction extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final RemoveItemAction instance = new RemoveItemAction();

    public RemoveItemAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        layout.ConstraintBuilder constraintBuilder = (layout.ConstraintBuilder) o;
        ii.l_2.f("$this$invoke", constraintBuilder);
        constraintBuilder.scope.clear(constraintBuilder.id);
        return uh.u_2.a;
    }
}
