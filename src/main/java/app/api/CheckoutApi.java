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

    Object autoLogin(Continuation<? super k_2<UserInfoData>> continuation);

    boolean isReady();

    Object bindPhone(PhoneData phoneData, Continuation<? super k_2<kotlin.Unit>> continuation);

    String getVersion();

    Object login(Continuation<? super k_2<UserInfoData>> continuation);

    Object logout(Continuation<? super k_2<kotlin.Unit>> continuation);

    Object updateSession(Continuation<? super k_2<kotlin.Unit>> continuation);

    Object getAppInfo();

    boolean isDebugMode();
}
