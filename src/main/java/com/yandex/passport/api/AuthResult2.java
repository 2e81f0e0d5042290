/*
 * Models authentication states as a closed set of types: three stateless singletons for cancelled,
 * idle and in-progress states, and a Failed class that carries no data.
 */
package com.yandex.passport.api;

import intrinsics.Intrinsics;

public interface AuthResult2 {
    public static final class Cancelled implements AuthResult2 {

        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Idle implements AuthResult2 {

        public static final Idle INSTANCE = new Idle();
    }

    public static final class InProgress implements AuthResult2 {

        public static final InProgress INSTANCE = new InProgress();
    }

    public static final class Failed implements AuthResult2 {
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            ((Failed) obj).getClass();
            // Both arguments are null, so this returns true for any two Failed objects; the
            // getClass call only dereferences the cast object.
            return Intrinsics.areEqual(null, null);
        }
        public final int hashCode() {
            // Every Failed is equal, so all share one hash code.
            return 0;
        }
        public final String toString() {
            // The text is fixed because Failed holds no throwable to print.
            return "FailedWithException(throwable=null)";
        }
    }
}
