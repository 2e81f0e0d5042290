/*
 * Promise extended with subscribe, which takes one handler for the value and one that receives an
 * ExceptionEvent.
 */
package promise;

import app.async.ExceptionEvent;
import app.async.Promise;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A promise whose value or error is handed to one of two callbacks once it settles.
 */
public interface Deferred<T> extends Promise<T> {
    void subscribe(Function1<? super T, Unit> onSuccess, Function1<? super ExceptionEvent, Unit> onError);
}
