// Stands for com.google.android.gms.common.api.GoogleApi; with the wallet library not served, every wallet call answers "not available"
// unless a test's own call sets readyToPay (the wallet's payment request fails either way).
package f7;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public class c_2 {
    /** What the wallet answers when asked whether it can pay; only a test sets it. */
    public static boolean readyToPay;
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public final i8.Task<Boolean> c(int method, Object call) {
        // The method and call are ignored, so every call resolves to readyToPay; GoogleApi would
        // run the call against the service.
        return new i8.Task<>(Tasks.forResult(readyToPay));
    }
}
