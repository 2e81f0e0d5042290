/*
 * Gathers what a payment session's billing code reads into one holder: payer data, the SBP token
 * mode, the current token, two backend clients, the Google Pay binding and the polling dispatcher.
 * All seven are set once in the constructor and never replaced. GooglePayMiddleware wraps one of
 * these holders.
 */
package billing;

import bindings.Dispatcher;
import bindings.GooglePayBinding;
import bindings.PaymentService;
import bindings.PaymentState;
import bindings.SbpTokensMode;
import bindings.Token;
import kotlinx.coroutines.flow.MutableStateFlow;
import settings.SettingsHolder;

/**
 * The payment session's billing service: the payer, the SBP tokens mode, the order's token, both
 * payment backends, the Google Pay binding and where the polls run.
 */
public final class BillingService {
    public final SettingsHolder payerInfo;
    public final SbpTokensMode showSbpTokensFlag;
    /**
     * The field never changes but the flow does: holders read the current Token from it and may
     * see a newer one later.
     */
    public final MutableStateFlow<Token> paymentToken;
    public final PaymentService diehardBackendApi;
    public final PaymentState mobileBackendApi;
    public final GooglePayBinding payBinding;
    public final Dispatcher pollingConfig;

    public BillingService(SettingsHolder payerInfo, SbpTokensMode showSbpTokensFlag, MutableStateFlow<Token> paymentToken, PaymentService diehardBackendApi, PaymentState mobileBackendApi, GooglePayBinding payBinding, Dispatcher pollingConfig) {
        this.payerInfo = payerInfo;
        this.showSbpTokensFlag = showSbpTokensFlag;
        this.paymentToken = paymentToken;
        this.diehardBackendApi = diehardBackendApi;
        this.mobileBackendApi = mobileBackendApi;
        this.payBinding = payBinding;
        this.pollingConfig = pollingConfig;
    }
}
