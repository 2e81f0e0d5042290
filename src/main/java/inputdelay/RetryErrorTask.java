/*
 * run casts its three fields back to a retry step, an ErrorHandler and a Throwable, then hands the
 * step's outer value and the throwable to the handler.
 */
package inputdelay;

import java.io.Serializable;

import network.ErrorHandler;
import network.NetworkCall;

/**
 * The network retry's case of the merged DelayedTask, moved out: passes an error to an
 * {@link ErrorHandler}.
 */
public final class RetryErrorTask implements Runnable {

    public final Object target;

    public final Object argument;

    /**
     * Typed Serializable so that a Throwable fits here; run casts it back, and any other value
     * throws ClassCastException only when run is called.
     */
    public final Serializable payload;

    public RetryErrorTask(Object provider, Object dependencyFactory, Serializable metricsSerializer) {
        this.target = provider;
        this.argument = dependencyFactory;
        this.payload = metricsSerializer;
    }

    @Override
    public final void run() {
                NetworkCall.Retry.Step step = (NetworkCall.Retry.Step) target;
                ErrorHandler errorHandler = (ErrorHandler) argument;
                Throwable e = (Throwable) payload;
                errorHandler.handle(step.outer, e);
    }
}
