/*
 * Action held by a SelectFragment that makes its view model reload the selectable methods through
 * refreshMethods.
 */
package payment.select;

import kotlin.jvm.functions.Function0;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import select.SelectFragment;

public final class LoadMethodsAction extends Lambda implements Function0 {
    public final SelectFragment this$0;

    public LoadMethodsAction(SelectFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override // hi.Function0
    public final Object invoke() {
        PaymentSelectViewModel viewModel = this.this$0.viewModel;
        // The fragment's viewModel must already be set; if it is null, an uninitialized property
        // error naming viewModel is thrown.
        if (viewModel != null) {
            viewModel.refreshMethods();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
