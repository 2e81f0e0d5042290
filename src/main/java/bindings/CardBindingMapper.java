/*
 * Maps a raw payment methods response into PaymentMethods, taking the method list as is and
 * deriving the wallet and SBP flags from the response and from the CardBindingService it holds.
 */
package bindings;

import app.util.PaymentMethodChecks;
import java.util.List;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardBindingMapper extends Lambda implements Function1 {
    public final CardBindingService cardBinding;

    public CardBindingMapper(CardBindingService cardBinding) {
        super(1);
        this.cardBinding = cardBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentMethodsResponse response = (RawPaymentMethodsResponse) obj;
        Intrinsics.f("response", response);
        List<PaymentMethod> list = response.methods;
        CardBindingService cardBinding = this.cardBinding;
        if (response.altWalletSupported) {
            cardBinding.getClass();
        }
        // Wallet counts as enabled only when the server reports support and the binding service
        // has a walletHandler; walletSupported true with a null walletHandler gives false.
        boolean walletEnabled = response.walletSupported && this.cardBinding.walletHandler != null;
        boolean sbpQr = PaymentMethodChecks.hasMethod(response, "sbp_qr");
        boolean sbpToken = PaymentMethodChecks.hasMethod(response, "sbp_token");
        // The second and last flags are passed as literal false here.
        return new PaymentMethods(list, false, walletEnabled, sbpQr, sbpToken, false);
    }
}
