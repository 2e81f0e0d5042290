/*
 * Declares a suspending wait for the ActivityResult of one request code.
 */
package platform.activity.result;

import kotlin.coroutines.Continuation;

public interface ActivityResultAwaiter {
    Object awaitResult(int requestCode, Continuation<? super ActivityResult> continuation);
}
