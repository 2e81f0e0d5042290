/*
 * Plain result holder for a payment methods query. It holds a status string, enabled and available
 * flags, the full list of payment methods and the list of enabled methods.
 */
package bindings;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class PaymentMethodsResponse {
    public final List<EnabledMethod> enabledPaymentMethods;
    public final boolean isAvailable;
    public final boolean isEnabled;
    public final List<PaymentMethod> paymentMethods;
    public final String status;

    /**
     * status and both lists must be non-null. Empty lists are accepted, so having no methods is
     * expressed by an empty list rather than null.
     */
    public PaymentMethodsResponse(String status, boolean isEnabled, boolean isAvailable, List<PaymentMethod> paymentMethods, List<EnabledMethod> enabledPaymentMethods) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        Intrinsics.checkNotNullParameter(enabledPaymentMethods, "enabledPaymentMethods");
        this.status = status;
        this.isEnabled = isEnabled;
        this.isAvailable = isAvailable;
        this.paymentMethods = paymentMethods;
        this.enabledPaymentMethods = enabledPaymentMethods;
    }
}
