// Stands for the review library's internal factory that turns a service binder into its interface (com.google.android.play.core.review.internal).
package r9;

import android.os.IBinder;

public interface k_2 {
    Object b(IBinder binder);
}
