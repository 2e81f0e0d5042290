/*
 * A one-argument chain step that returns the purchase token of the PurchaseData it receives.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the purchase token out of a prepared payment session.
 */
public final class ProcessResultMapper extends Lambda implements Function1 {
    public static final ProcessResultMapper INSTANCE = new ProcessResultMapper();

    public ProcessResultMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast, so an input that is not PurchaseData throws ClassCastException.
        return ((PurchaseData) obj).purchaseToken;
    }
}
