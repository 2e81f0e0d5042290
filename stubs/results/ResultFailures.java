// Stand-in for kotlin.ResultKt (createFailure) under another name.
package results;

import kotlin.ResultKt;

public final class ResultFailures {
    private ResultFailures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
