/*
 * Action held by a SelectFragment that asks its view model to pick and publish the default
 * selection through publishSelectState.
 */
package payment.select;

import kotlin.jvm.functions.Function0;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import select.SelectFragment;

public final class DefaultSelectionAction extends Lambda implements Function0 {
    public final SelectFragment this$0;

    public DefaultSelectionAction(SelectFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override // hi.Function0
    public final Object invoke() {
        PaymentSelectViewModel viewModel = this.this$0.viewModel;
        // The fragment's viewModel must be set before this runs; if it is null, the call throws an
        // uninitialized property error naming viewModel.
        if (viewModel != null) {
            viewModel.publishSelectState();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
