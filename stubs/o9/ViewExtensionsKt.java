// Stands for a merged helper class: post() runs a block on the main thread, d() is kotlinx.coroutines.CoroutineScopeKt.CoroutineScope.
package o9;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ViewExtensionsKt {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ViewExtensionsKt() {
    }

    public static void post(Function0<?> block) {
        MAIN.post(block::invoke);
    }

    public static CoroutineScope d(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
