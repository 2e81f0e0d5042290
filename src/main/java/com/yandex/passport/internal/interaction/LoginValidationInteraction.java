/*
 * Checks whether a login is available against the backend and publishes each state of the check to
 * validationResult. Every validateLogin call takes a new request id, publishes PROGRESS and
 * submits the request as an AsyncTask. Its callbacks publish only if their id is still the latest,
 * so a slower answer for an older login cannot overwrite a newer one. A null string from the
 * request means VALID, a non-null one means INVALID with that text, and a failed task gives
 * INDETERMINATE.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.legacy.async.AsyncResult;
import com.yandex.passport.legacy.async.AsyncTask;
import com.yandex.passport.legacy.async.CallableTask;

public final class LoginValidationInteraction extends AuthInteraction {

    public final LoginValidationRequest loginValidationRequest;

    /**
     * Holds the most recently submitted task. Each call replaces it, and the task is also
     * registered through addCallback.
     */
    public AsyncResult loginRequest;

    /**
     * Incremented on each validateLogin call and read in publish, both under this object's lock.
     */
    private int requestId;

    public final androidx.lifecycle.u_2<ValidateLoginContainer> validationResult;

    public LoginValidationInteraction(LoginValidationRequest loginValidationRequest) {
        ii.l_2.f("loginValidationRequest", loginValidationRequest);
        this.loginValidationRequest = loginValidationRequest;
        androidx.lifecycle.u_2<ValidateLoginContainer> validationResult = new androidx.lifecycle.u_2<>();
        // Starts out INDETERMINATE with the "unknown error" text, so observers see a value before
        // any check runs.
        validationResult.k(new ValidateLoginContainer(1));
        this.validationResult = validationResult;
    }

    public void validateLogin(BaseTrack track, String login) {
        final int id;
        synchronized (this) {
            // Taking the id and publishing PROGRESS under one lock means a publish for an older
            // id, which needs the same lock, runs either before both steps or after the id has
            // moved on, in which case it is dropped.
            id = ++requestId;
            // PROGRESS is published before the request is submitted.
            validationResult.l(new ValidateLoginContainer(ValidationResult.PROGRESS));
        }
        java.util.concurrent.Callable<String> callable = () -> BackendCalls.executeBlocking(loginValidationRequest, new LoginValidationRequest.Params(track.getEnvironment(), track.requireTrackId(), login));
        loginRequest = new AsyncTask<>(new CallableTask<>(callable)).submit(error -> publish(id, error == null ? new ValidateLoginContainer(ValidationResult.VALID) : new ValidateLoginContainer(ValidationResult.INVALID, error)),
        throwable -> publish(id, new ValidateLoginContainer(ValidationResult.INDETERMINATE)));
        addCallback(this.loginRequest);
    }

    private synchronized void publish(int id, ValidateLoginContainer container) {
        // Example: calls for "ann" and then "anna" get ids 1 and 2. If the answer for "ann"
        // arrives last, publish(1, ...) sees requestId 2 and discards it.
        if (id == requestId) {
            validationResult.l(container);
        }
    }

    /** The states of a check: none done (or the last failed), running, login free, login taken. */
    public static final class ValidationResult {
        public static final int INDETERMINATE = 1;
        public static final int PROGRESS = 2;
        public static final int VALID = 3;
        public static final int INVALID = 4;

        public static String toName(int result) {
            // Maps the four codes to their names for toString, and any other value gives the text
            // "null".
            return result == 1 ? "INDETERMINATE" : result == 2 ? "PROGRESS" : result == 3 ? "VALID" : result == 4 ? "INVALID" : "null";
        }
    }

    public static final class ValidateLoginContainer {
        public final String validationError;
        public final int result;

        public ValidateLoginContainer(int result) {
            this(result, "unknown error");
        }

        public ValidateLoginContainer(int result, String validationError) {
            androidx.fragment.app.o_2.c("result", result);
            ii.l_2.f("validationError", validationError);
            this.result = result;
            this.validationError = validationError;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ValidateLoginContainer)) {
                return false;
            }

            ValidateLoginContainer validateLoginContainer = (ValidateLoginContainer) o;
            if (this.result != validateLoginContainer.result) {
                return false;
            }
            if (!ii.l_2.a(this.validationError, validateLoginContainer.validationError)) {
                return false;
            }
            return true;
        }
        public int hashCode() {
            return this.validationError.hashCode() + (s.SourceHasher.ordinal(this.result) * 31);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ValidateLoginContainer(result=");
            builder.append(ValidationResult.toName(this.result));
            builder.append(", validationError=");
            builder.append(this.validationError);
            builder.append(')');
            return builder.toString();
        }
    }
}
