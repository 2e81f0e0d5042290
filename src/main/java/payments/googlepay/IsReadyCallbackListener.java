/*
 * Passes the callback a Boolean taken from the completed task: the value itself, or false when it
 * is null.
 */
package payments.googlepay;

import i8.Task;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;

public final class IsReadyCallbackListener implements i8.d_2 {
    public final Function1 $callback;

    public IsReadyCallbackListener(BooleanCallbackAdapter booleanCallbackAdapter) {
        this.$callback = booleanCallbackAdapter;
    }

    @Override
    public final void a(Task task) {
        Function1 function1 = this.$callback;
        Intrinsics.f("$callback", function1);
        // Any Exception raised while reading the result is swallowed and reported as false, so the
        // callback is called in every case.
        try {
            Boolean bool = (Boolean) task.h();
            function1.invoke(Boolean.valueOf(bool == null ? false : bool.booleanValue()));
        } catch (Exception e) {
            function1.invoke(Boolean.FALSE);
        }
    }
}
