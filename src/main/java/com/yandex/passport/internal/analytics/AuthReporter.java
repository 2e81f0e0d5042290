/*
 * Contract for reporting the results of authentication, registration, login and uid requests, plus
 * network errors. Results arrive as an untyped Object. AuthReporterImpl counts any value that is
 * not an uh.k_2.a_2 as a success.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.exception.InvalidResponseException;
import com.yandex.passport.internal.network.exception.NetworkResponseException;

import java.io.IOException;

import org.json.JSONException;

public interface AuthReporter {
    <T> void reportAuthResult(Object obj);

    void reportNetworkError(NetworkResponseException networkResponseException);

    <T> void reportRegistrationResult(Object obj);

    <T> void reportLoginResult(Object obj);

    <T> void reportUidRequest(Object obj, Uid uid, String str, String str2) throws IOException, JSONException, InvalidTokenException, InvalidResponseException, NetworkResponseException;
}
