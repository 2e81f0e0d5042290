/*
 * Error callback that reports "failure" to its Reporter and returns Unit without using the
 * exception's content; SuccessReporter is its counterpart for "success".
 */
package bindings;

import app.async.ExceptionEvent;
import ii.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailureReporter extends Lambda implements Function1 {
    public final Reporter reporter;

    public FailureReporter(Reporter reporter) {
        super(1);
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent e = (ExceptionEvent) obj;
        l_2.f("e", e);
        reporter.report("failure");
        return Unit.INSTANCE;
    }
}
