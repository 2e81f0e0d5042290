// Stand-in for kotlin.Result under its obfuscated name: a boxes a value or a failure a_2.
package uh;

import java.io.Serializable;

import kotlin.Result;

public final class k_2<T> implements Serializable {
    public final Object a;

    public k_2(Object value) {
        this.a = value;
    }

    public static Throwable a(Object result) {
        if (result instanceof a_2) {
            return ((a_2) result).a;
        }
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && java.util.Objects.equals(this.a, ((k_2<?>) other).a);
    }

    @Override
    public int hashCode() {
        return this.a == null ? 0 : this.a.hashCode();
    }

    @Override
    public String toString() {
        return this.a instanceof a_2 ? this.a.toString() : "Success(" + this.a + ")";
    }

    public static final class a_2 implements Serializable {
        public final Throwable a;

        public a_2(Throwable exception) {
            this.a = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && java.util.Objects.equals(this.a, ((a_2) other).a);
        }

        @Override
        public int hashCode() {
            return this.a.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.a + ")";
        }
    }
}
