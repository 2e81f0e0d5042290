/*
 * Applies one payment result for the methods list to the view model. A failure becomes an
 * ErrorState; a success updates methodsLiveData and the stored methods and then chooses a
 * selection.
 */
package payment.select;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import payment.kit.PaymentInfo;
import payment.kit.PaymentResult;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class MethodsResultHandler extends Lambda implements Function0 {
    public final PaymentResult<List<PaymentInfo>> $result;
    public final PaymentSelectViewModel this$0;

    public MethodsResultHandler(PaymentResult<List<PaymentInfo>> paymentResult, PaymentSelectViewModel paymentSelectViewModel) {
        super(0);
        this.$result = paymentResult;
        this.this$0 = paymentSelectViewModel;
    }

    @Override // hi.Function0
    public final Object invoke() {
        PaymentResult<List<PaymentInfo>> paymentResult = this.$result;
        PaymentSelectViewModel paymentSelectViewModel = this.this$0;
        if (paymentResult instanceof PaymentResult.Failure) {
            paymentSelectViewModel.stateLiveData.k(new PaymentSelectViewModel.ViewState.ErrorState(((PaymentResult.Failure) paymentResult).error));
        } else if (paymentResult instanceof PaymentResult.Success) {
            List list = (List) ((PaymentResult.Success) paymentResult).value;
            paymentSelectViewModel.methodsLiveData.k(list);
            ArrayList loaded = (ArrayList) CollectionsKt.toMutableList((Collection) list);
            paymentSelectViewModel.methods = loaded;
            // A single method is selected directly and does not count as explicit; zero or several
            // methods go to publishSelectState, which searches for the default option.
            if (loaded.size() == 1) {
                paymentSelectViewModel.selectMethod((PaymentInfo) CollectionsKt.firstOrNull(paymentSelectViewModel.methods), false);
            } else {
                paymentSelectViewModel.publishSelectState();
            }
        }
        return Unit.INSTANCE;
    }
}
