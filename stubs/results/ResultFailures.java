// Stand-in for kotlin.ResultKt (createFailure) under another name; Kotlin callers keep it, as Kotlin code
// outside the standard library may not call the internal createFailure.
package results;

import kotlin.ResultKt;

public final class ResultFailures {
    private ResultFailures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
