/*
 * Wraps a Boolean-taking function as a one-argument Kotlin function, unboxing and reboxing the
 * value before passing it on and returning Unit.
 */
package payments.googlepay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter(Function1<? super Boolean, Unit> function1) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails at booleanValue and never reaches the wrapped callback.
        this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
