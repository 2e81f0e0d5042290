// Stand-in for kotlinx.coroutines.CoroutineScopeKt (CoroutineScope(context)) under another name.
package common;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class Scopes {
    private Scopes() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
