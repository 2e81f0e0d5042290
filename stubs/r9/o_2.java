// Stands for the review library's service connection (com.google.android.play.core.review.internal.zzt): b runs a
// request; the served ReviewManager binds the Play Store service itself.
package r9;

import w9.TaskCallback;

public final class o_2<T> {
    public void b(Runnable request, TaskCallback<?> completion) {
        request.run();
    }
}
