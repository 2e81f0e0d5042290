/*
 * Models the outcome of an auth flow as one of four result types. Success, cancellation and
 * dismissal carry no data and are shared singletons, so callers tell them apart by type or
 * identity; only a failure carries data, the Throwable that ended the flow.
 */
package com.yandex.passport.api;

/**
 * Результат выполнения флоу авторизации.
 */
public interface AuthResult {

    /**
     * Completed auth flow.
     */
    final class SuccessAuthResult implements AuthResult {
        /**
         * Single shared instance; the class has no fields and no equals override, so a success
         * compares equal only to this same object.
         */
        public static final AuthResult.SuccessAuthResult INSTANCE = new AuthResult.SuccessAuthResult();
    }

    /**
     * User cancelled the auth flow.
     */
    final class CancelledAuthResult implements AuthResult {
        public static final AuthResult.CancelledAuthResult INSTANCE = new AuthResult.CancelledAuthResult();
    }

    /**
     * The auth flow failed.
     */
    final class FailedAuthResult implements AuthResult {
        public final Throwable throwable;

        public FailedAuthResult(Throwable th) {
            ii.l_2.f("throwable", th);
            this.throwable = th;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AuthResult.FailedAuthResult)
                    && ii.l_2.a(this.throwable, ((AuthResult.FailedAuthResult) other).throwable);
        }

        public int hashCode() {
            // Hashes only the throwable, the single field equals looks at.
            return this.throwable.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FailedWithException(throwable=");
            sb.append(this.throwable);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * User close the flow.
     */
    final class DismissedAuthResult implements AuthResult {
        public static final AuthResult.DismissedAuthResult INSTANCE = new AuthResult.DismissedAuthResult();
    }
}
