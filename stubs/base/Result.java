// Stand-in for kotlin.Result boxed around a value or a failure, where Java code boxes it.
package base;

import java.io.Serializable;

public final class Result<T> implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
