// Stands for kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) under another name.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
