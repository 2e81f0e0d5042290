/*
 * Takes a loaded list of payment methods, stores it as the view model's methods in place of the
 * old list, and then chooses a selection.
 */
package payment.select;

import kotlin.jvm.functions.Function1;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import payment.kit.PaymentInfo;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class MethodsLoadedHandler extends Lambda implements Function1 {
    public final PaymentSelectViewModel this$0;

    public MethodsLoadedHandler(PaymentSelectViewModel paymentSelectViewModel) {
        super(1);
        this.this$0 = paymentSelectViewModel;
    }

    @Override // hi.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.f("it", list);
        PaymentSelectViewModel paymentSelectViewModel = this.this$0;
        paymentSelectViewModel.getClass();
        ArrayList loaded = (ArrayList) CollectionsKt.toMutableList((Collection) list);
        paymentSelectViewModel.methods = loaded;
        // Exactly one method is selected at once, with explicit set to false; any other count,
        // zero included, goes through publishSelectState to search for the default.
        if (loaded.size() == 1) {
            paymentSelectViewModel.selectMethod((PaymentInfo) CollectionsKt.firstOrNull(paymentSelectViewModel.methods), false);
            return Unit.INSTANCE;
        }
        paymentSelectViewModel.publishSelectState();
        return Unit.INSTANCE;
    }
}
