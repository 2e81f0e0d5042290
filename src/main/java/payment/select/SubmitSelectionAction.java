/*
 * Action held by a SelectFragment that checks the method selected in its adapter and hands it to
 * the view model as a MethodSelectedState.
 */
package payment.select;

import kotlin.jvm.functions.Function0;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.payments.PaymentUtils;
import payment.kit.PaymentInfo;
import methods.MethodsAdapter;

import kotlin.Unit;

import select.SelectFragment;

public final class SubmitSelectionAction extends Lambda implements Function0 {
    public final SelectFragment this$0;

    public SubmitSelectionAction(SelectFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override // hi.Function0
    public final Object invoke() {
        SelectFragment fragment = this.this$0;
        PaymentSelectViewModel viewModel = fragment.viewModel;
        // Both the fragment's viewModel and its adapter must be set; if either is null, an
        // uninitialized property error naming that field is thrown.
        if (viewModel != null) {
            MethodsAdapter adapter = fragment.adapter;
            if (adapter != null) {
                PaymentInfo selectedMethod = PaymentUtils.extractPayload(adapter.selected);
                Intrinsics.f("selectedMethod", selectedMethod);
                // The payload must still be in the view model's methods list, as checked by
                // contains; otherwise a RuntimeException stops the submit and no state is given
                // out.
                if (!viewModel.methods.contains(selectedMethod)) {
                    throw new RuntimeException("Invalid state. Selected method is empty.");
                }
                viewModel.stateLiveData.k(new PaymentSelectViewModel.ViewState.MethodSelectedState(selectedMethod));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
