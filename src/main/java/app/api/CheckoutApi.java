package app.api;

import uh.k_2;
import uh.u_2;

import kotlin.coroutines.Continuation;

import app.bridge.models.PhoneData;
import app.bridge.models.UserInfoData;

/**
 * Checkout operations; methods taking a continuation are suspending calls whose Object return is
 * either the result or a suspension marker.
 */
public interface CheckoutApi {
    long getTimeMillis();

    Object loadUserData(Continuation<? super k_2<UserInfoData>> continuation);

    boolean isReady();

    Object submitPayment(PhoneData phoneData, Continuation<? super k_2<kotlin.Unit>> continuation);

    String getVersion();

    Object loadPaymentMethods(Continuation<? super k_2<UserInfoData>> continuation);

    Object refreshSession(Continuation<? super k_2<kotlin.Unit>> continuation);

    Object clearSession(Continuation<? super k_2<kotlin.Unit>> continuation);

    Object getAppInfo();

    boolean isDebugMode();
}
