// Stands for the review library's ReviewManager implementation (com.google.android.play.core.review.zzd): a is its
// request client, b the main-thread handler of the review dialog's result.
package t9;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    public final f_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(f_2 client) {
        this.a = client;
    }
}
