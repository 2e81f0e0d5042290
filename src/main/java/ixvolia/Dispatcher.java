/*
 * Helpers for crossing between asynchronous and thread-bound code. blockingGet parks the calling
 * thread until a Promise settles, and post queues work on the main-thread handler. Two small
 * utilities cover Boolean unboxing and rethrowing checked exceptions. blockingGet shares an
 * AtomicReference and a lock object between the caller and its two promise handlers; whichever
 * handler fires stores a PaymentResult and notifies under that lock.
 */
package ixvolia;

import app.async.ExceptionEvent;
import app.async.Promise;

import app.runnables.ActionRunnable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import payment.kit.PaymentError;
import payment.kit.PaymentResult;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReference;

public final class Dispatcher {
    /**
     * timeout is in milliseconds, as for Object.wait; 0 means waiting with no limit.
     */
    public static final <T> PaymentResult<T> blockingGet(Promise<T> promise, long timeout) {
        try {
            Intrinsics.checkNotNullParameter(promise, "<this>");
            final AtomicReference atomicReference = new AtomicReference();
            final Object object = new Object();
            final class ErrorHandler extends Lambda implements Function1 {
                public ErrorHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    ExceptionEvent exceptionEvent = (ExceptionEvent) obj;
                    Intrinsics.checkNotNullParameter(exceptionEvent, "it");
                    synchronized (object) {
                        // Errors become a PaymentResult.Failure through PaymentError.fromEvent.
                        atomicReference.set(new PaymentResult.Failure(PaymentError.INSTANCE.fromEvent(exceptionEvent)));
                        object.notify();
                    }
                    return Unit.INSTANCE;
                }
            }
            final class SuccessHandler extends Lambda implements Function1 {
                public SuccessHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    synchronized (object) {
                        // The success value is wrapped as it is, with no conversion.
                        atomicReference.set(new PaymentResult.Success(obj));
                        object.notify();
                    }
                    return Unit.INSTANCE;
                }
            }
            promise.onSuccess(new SuccessHandler()).onError(new ErrorHandler());
            // The null check and the wait happen under the same lock the handlers use, so a result
            // set before the caller reaches wait is still seen and no notify is missed.
            synchronized (object) {
                if (atomicReference.get() == null) {
                    object.wait(timeout);
                }
            }
            Object obj = atomicReference.get();
            // If the timeout passes with no result, the reference is still null and this check
            // throws.
            Intrinsics.checkNotNull(obj);
            return (PaymentResult) obj;
        } catch (Throwable throwable) {
            // wait() throws a checked exception that this signature does not declare
            throw sneakyThrow(throwable);
        }
    }

    public static final void post(Function0<Unit> callback) {
        // The callback is queued on the main thread's handler and this call returns at once.
        MainThreadHandler.mainHandler.post(new ActionRunnable(2, callback));
    }

    public static final boolean unboxOrFalse(Boolean bool) {
        // null maps to false, so a missing flag reads as off.
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
