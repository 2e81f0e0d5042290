/*
 * Two-case result type: Value holds a payload, which may be null, and Failure holds an
 * ExceptionEvent.
 */
package app.async;

import ii.Intrinsics;

public abstract class Result<V> {

    public static final class Value<V> extends Result<V> {
        public final V value;

        public Value(V v) {
            this.value = v;
        }

        /**
         * Equality and hashCode look only at the payload; a null payload hashes to 0.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Value)) {
                return false;
            }
            Value value = (Value) other;
            return Intrinsics.a(this.value, value.value);
        }

        @Override
        public final int hashCode() {
            V v = this.value;
            if (v == null) {
                return 0;
            }
            return v.hashCode();
        }

        @Override
        public final String toString() {
            return "Value[" + this.value + "]";
        }
    }

    /**
     * Failure does not override equals or hashCode, so two Failures with the same error are still
     * distinct objects; toString shows only the error's message.
     */
    public static final class Failure<V> extends Result<V> {
        public final ExceptionEvent error;

        public Failure(ExceptionEvent exceptionEvent) {
            Intrinsics.f("error", exceptionEvent);
            this.error = exceptionEvent;
        }

        @Override
        public final String toString() {
            return "Error[" + this.error.getMessage() + "]";
        }
    }
}
