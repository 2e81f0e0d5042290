/*
 * Either a value or an ExceptionEvent: holder is non-null exactly when error is null, so a
 * successful null result is still told apart from a failure.
 */
package app.async;

public final class Outcome<T> {
    public final ExceptionEvent error;
    public final Holder<T> holder;

    public Outcome(T value, ExceptionEvent exceptionEvent) {
        this.holder = exceptionEvent == null ? new Holder<>(value) : null;
        this.error = exceptionEvent;
    }

    public final T getOrThrow() {
        if (isFailure()) {
            ExceptionEvent error = this.error;
            TimeUtils.checkNotNull(error);
            throw error;
        }
        return requireValue();
    }

    public final boolean isFailure() {
        return this.error != null;
    }

    public final boolean isSuccess() {
        return this.error == null;
    }

    public final T requireValue() {
        Holder<T> holder = this.holder;
        TimeUtils.checkNotNull(holder);
        return holder.value;
    }

    /**
     * Returns null both on failure and on success with a null value; use isFailure to tell the two
     * apart.
     */
    public final T valueOrNull() {
        if (isFailure()) {
            return null;
        }
        return requireValue();
    }
}
