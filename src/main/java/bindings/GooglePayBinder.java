/*
 * Binds a wallet payment token: it builds a GooglePayRequest from the configured merchant id, the
 * client info, the order tag, the token and the timeout, polls it under the name
 * "bind_google_pay_token", and maps the response to BindingInfo.
 */
package bindings;

import analytics.AnalyticsEvent;
import androidx.appcompat.widget.m_2;
import settings.SettingsHolder;
import app.async.Promise;
import ii.l_2;

public final class GooglePayBinder implements GooglePayBinding {

    public final SettingsHolder config;
    public final m_2 clientInfo;
    public final PaymentService api;
    public final int timeout;

    public GooglePayBinder(SettingsHolder config, m_2 clientInfo, PaymentService api, int timeout) {
        this.config = config;
        this.clientInfo = clientInfo;
        this.api = api;
        this.timeout = timeout;
    }

    @Override
    public final Promise<BindingInfo> bindGooglePay(String googlePayToken, String orderTag) {
        l_2.f("googlePayToken", googlePayToken);
        l_2.f("orderTag", orderTag);

        GooglePayRequest request = new GooglePayRequest((String) config.merchantId, (String) clientInfo.a, orderTag, googlePayToken, timeout);
        // The event is created before polling starts, and sendAsync receives the same mapped
        // promise that is returned, so the event is tied to the promise the caller gets.
        AnalyticsEvent event = AnalyticsEvents.EventFactory.createSimpleEvent("bind_google_pay");

        BindGooglePayRequest apiRequest = new BindGooglePayRequest(api, request);
        Promise<BindingInfo> promise = PollingRequests.poll("bind_google_pay_token", apiRequest)
                .map(BindingResponseMapper.INSTANCE);

        event.sendAsync(promise);
        return promise;
    }
}
