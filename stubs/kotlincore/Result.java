// Stand-in for kotlin.Result where exceptionOrNull is called on the unboxed value.
package kotlincore;

public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
