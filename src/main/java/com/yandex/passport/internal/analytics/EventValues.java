/*
 * Static helpers turn small integer codes into analytics string labels and back. Status, outcome
 * and result codes map 1, 2 and 3 to fixed strings, source codes map only 1 and 2, and any other
 * code throws NullPointerException through throw null. parseResultCode reverses resultCodeName,
 * and loadServices supplies a fixed list of coroutine exception handlers.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class EventValues {
    public static String statusName(int i) {
        if (i == 1) {
            return "success";
        }
        if (i == 2) {
            return "fail";
        }
        if (i == 3) {
            return "empty";
        }
        throw null;
    }

    public static String outcomeName(int i) {
        if (i == 1) {
            return "success";
        }
        if (i == 2) {
            return "cancel";
        }
        if (i == 3) {
            return "error";
        }
        throw null;
    }

    public static String sourceName(int i) {
        if (i == 1) {
            return "sdk_dialog";
        }
        if (i == 2) {
            return "core";
        }
        throw null;
    }

    /**
     * Returns a one-element iterator holding a new AndroidExceptionPreHandler typed as
     * CoroutineExceptionHandler; any throwable raised while building it is rewrapped as
     * ServiceConfigurationError with the same message.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static String resultCodeName(int i) {
        if (i == 1) {
            return "SUCCESS";
        }
        if (i == 2) {
            return "CANCEL";
        }
        if (i == 3) {
            return "ERROR";
        }
        throw null;
    }

    /**
     * Inverse of resultCodeName: for example resultCodeName(2) gives "CANCEL" and
     * parseResultCode("CANCEL") gives 2. Matching is exact and case-sensitive, so "cancel" reaches
     * the exception below, whose message ends with the rejected string.
     */
    public static int parseResultCode(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("SUCCESS")) {
            return 1;
        }
        if (str.equals("CANCEL")) {
            return 2;
        }
        if (str.equals("ERROR")) {
            return 3;
        }
        throw new IllegalArgumentException("No enum constant com.facebook.login.LoginClient.Result.Code.".concat(str));
    }
}
