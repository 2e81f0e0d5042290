/*
 * A two-case result: Success carries the value for the page and Failure carries the error, and
 * CommandRegistry reads one or the other after an instanceof check.
 */
package com.yandex.passport.sloth.command;

import java.util.Objects;

/**
 * Outcome of a command: a value to answer the page with, or an error.
 */
public abstract class CommandResult<S, E> {

    public static final class Success<S, E> extends CommandResult<S, E> {
        public final S value;

        public Success(S value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Equality looks only at the case and the payload, and generics are erased. So
            // Success("a") equals any other Success("a") but never Failure("a"), and a null
            // payload is allowed.
            return o instanceof Success && Objects.equals(value, ((Success<?, ?>) o).value);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for null, in line with equals.
            return Objects.hashCode(value);
        }

        @Override
        public String toString() {
            return "Success(value=" + value + ')';
        }
    }

    public static final class Failure<S, E> extends CommandResult<S, E> {
        public final E error;

        public Failure(E error) {
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Failure && Objects.equals(error, ((Failure<?, ?>) o).error);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(error);
        }

        @Override
        public String toString() {
            return "Failure(error=" + error + ')';
        }
    }
}
