/*
 * Composes payment-method steps into a single ChainMethod. Steps are added in order with
 * addMethod, and apply runs them one after another. Each step receives the PaymentMethods produced
 * by the previous one, and ChainContinuation schedules the next step once each promise resolves.
 */
package bindings;

import app.async.Promise;
import app.async.Promises;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MethodChain implements ChainMethod {
    public final ArrayList<ChainMethod> methods = new ArrayList<>();

    @Override
    public final Promise<PaymentMethods> apply(PaymentMethods slab) {
        Intrinsics.checkNotNullParameter(slab, "methods");
        return runChain(this.methods, slab);
    }

    public final void addMethod(ChainMethod method) {
        this.methods.add(method);
    }

    public final Promise runChain(ArrayList list, PaymentMethods account) {
        // An empty list ends the recursion by returning the current methods as an already
        // successful promise, so an empty chain passes its input through unchanged.
        if (list.size() == 0) {
            return Promises.success(account);
        }
        return ((ChainMethod) list.get(0)).apply(account).then(new ChainContinuation(this, list));
    }
}
