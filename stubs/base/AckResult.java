// Stands for kotlin.Result's static helpers on a boxed result value: toString (describe) and exceptionOrNull.
package base;

public final class AckResult {
    private AckResult() {
    }

    public static String describe(Object value) {
        return value instanceof kotlin.Result.Failure ? value.toString() : "Success(" + value + ')';
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
