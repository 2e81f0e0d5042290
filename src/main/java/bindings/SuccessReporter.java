/*
 * Callback that reports "success" to its Reporter and returns Unit; the value it receives is never
 * read.
 */
package bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuccessReporter extends Lambda implements Function1 {
    public final Reporter reporter;

    public SuccessReporter(Reporter reporter) {
        super(1);
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(Object obj) {
        reporter.report("success");
        return Unit.INSTANCE;
    }
}
