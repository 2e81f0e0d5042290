// Stands for kotlinx.coroutines.internal.MainDispatcherLoader: a is the main dispatcher (Dispatchers.Main).
package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class l_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private l_2() {
    }
}
