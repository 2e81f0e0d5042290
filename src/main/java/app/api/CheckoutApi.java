package app.api;

import uh.k_2;
import uh.u_2;

import zh.d_2;

import app.bridge.models.PhoneData;
import app.bridge.models.UserInfoData;

/**
 * Checkout operations; methods taking a continuation are suspending calls whose Object return is
 * either the result or a suspension marker.
 */
public interface CheckoutApi {
    long getTimeMillis();

    Object loadUserData(d_2<? super k_2<UserInfoData>> continuation);

    boolean isReady();

    Object submitPayment(PhoneData phoneData, d_2<? super k_2<u_2>> continuation);

    String getVersion();

    Object loadPaymentMethods(d_2<? super k_2<UserInfoData>> continuation);

    Object refreshSession(d_2<? super k_2<u_2>> continuation);

    Object clearSession(d_2<? super k_2<u_2>> continuation);

    Object getAppInfo();

    boolean isDebugMode();
}
