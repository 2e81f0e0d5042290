/*
 * Dual-purpose object whose behaviour is chosen by an integer type: as a Provider it builds either
 * a ResultFactory or a registered single-thread executor, and as a Comparison it implements
 * membership with the operands reversed, plus its negation.
 */
package app.flags;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.exec.ExecutorRegistry;
import javax.inject.Provider;
import app.util.ExecutorThreadFactory;
import app.util.ResultFactory;

public final class ComparisonFactory implements Comparison, Provider {
    public final int type;

    public ComparisonFactory(int i) {
        this.type = i;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ExecutorService newSingleThreadExecutor;
        switch (this.type) {
            case 0:
                return new ResultFactory();
            default:
                // Each non-zero get() call creates and registers a new executor, so repeated calls
                // yield distinct services.
                newSingleThreadExecutor = Executors.newSingleThreadExecutor(ExecutorThreadFactory.factory);
                ExecutorRegistry.register(newSingleThreadExecutor);
                return newSingleThreadExecutor;
        }
    }

    @Override // app.flags.Comparison
    public BooleanValue compare(Value value, Value value2) {
        switch (this.type) {
            case 0:
                // Same check as "has" with the operands swapped
                return new ContainsComparison(0).compare(value2, value);
            default:
                // Any non-zero type returns the opposite of type 0, and type-mismatch exceptions
                // from type 0 propagate unchanged.
                boolean z = !new ComparisonFactory(0).compare(value, value2).asBoolean();
                return new BooleanValue(z);
        }
    }
}
