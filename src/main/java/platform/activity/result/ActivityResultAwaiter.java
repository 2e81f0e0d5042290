package platform.activity.result;

import zh.d_2;

/**
 * Suspends until an activity result with the given request code arrives.
 */
public interface ActivityResultAwaiter {
    Object awaitResult(int requestCode, d_2<? super ActivityResult> continuation);
}
