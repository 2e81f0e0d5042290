// Stand-in for kotlin.Result boxed around a value or a failure, where Java code boxes it.
package kotlinbase;

import java.io.Serializable;

public final class Result<T> implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static String b(Object result) {
        return result instanceof kotlin.Result.Failure ? result.toString() : "Success(" + result + ")";
    }
}
