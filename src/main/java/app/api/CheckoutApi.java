/*
 * Declares account and session operations. Login, auto-login, logout, phone binding and session
 * refresh each take a Continuation and return Object, which is the shape of a Kotlin suspend
 * function.
 */
package app.api;

import kotlin.Result;
import uh.u_2;

import kotlin.coroutines.Continuation;

import app.bridge.models.PhoneData;
import app.bridge.models.UserInfoData;

public interface CheckoutApi {
    long getTimeMillis();

    /**
     * The result arrives through the continuation as a Result that wraps UserInfoData.
     */
    Object autoLogin(Continuation<? super Result<UserInfoData>> continuation);

    boolean isReady();

    Object bindPhone(PhoneData phoneData, Continuation<? super Result<kotlin.Unit>> continuation);

    String getVersion();

    Object login(Continuation<? super Result<UserInfoData>> continuation);

    Object logout(Continuation<? super Result<kotlin.Unit>> continuation);

    Object updateSession(Continuation<? super Result<kotlin.Unit>> continuation);

    Object getAppInfo();

    boolean isDebugMode();
}
