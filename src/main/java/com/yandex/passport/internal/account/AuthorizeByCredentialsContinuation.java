/*
 * Holds the state of LoginController's authorizeByCredentials suspend function between
 * suspensions. Its fields keep the values that function needs after it resumes, label records
 * where it stopped, and result receives the value it resumes with. o is the resume entry point: it
 * re-enters authorizeByCredentials with this object as the continuation.
 */
package com.yandex.passport.internal.account;

import com.yandex.passport.api.exception.MissingCredentialsException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.core.accounts.AccountSaveException;
import com.yandex.passport.internal.credentials.AuthCredentials;
import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.exception.BackendException;
import com.yandex.passport.internal.network.exception.InvalidResponseException;

import java.io.IOException;

import org.json.JSONException;

import uh.k_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.internal.account.LoginController", f = "LoginController.kt", l = {83, 95}, m = "authorizeByCredentials-hUnOzRk")
public final class AuthorizeByCredentialsContinuation extends bi.c_2 {
    public LoginController savedController;
    public UserCredentials userCredentials;
    public String login;
    public AnalyticsFromValue analyticsFromValue;
    public String password;
    public String trackId;
    public Environment environment;
    public BackendClient backendClient;
    public String language;
    public AuthCredentials credentials;
    public Object result;
    // Records the suspension point to resume from; o also sets the sign bit in it as a flag.
    public int label;
    public final LoginController loginController;

    public AuthorizeByCredentialsContinuation(final LoginController loginController, final kotlin.coroutines.Continuation<? super AuthorizeByCredentialsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.loginController = loginController;
    }

    @Override
    public final Object o(Object invokeSuspend) throws MissingCredentialsException, AccountSaveException, BackendException,
            InvalidResponseException, IOException, JSONException {
        this.result = invokeSuspend;
        // The sign bit marks that the coroutine resumes after a suspension.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null; only this continuation is passed, carrying the saved state.
        invokeSuspend = this.loginController.authorizeByCredentials(null, null, this);
        // If the call suspends again, the suspension marker is passed up unchanged; otherwise the
        // finished value is wrapped in k_2 and returned.
        if (invokeSuspend == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new k_2<>(invokeSuspend);
    }
}
