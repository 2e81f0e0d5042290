// Stand-in for kotlin.jvm.internal.FunctionAdapter under its obfuscated name; a is getFunctionDelegate.
package ii;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public interface g_2 extends FunctionAdapter {
    Function<?> a();

    @Override
    default Function<?> getFunctionDelegate() {
        return a();
    }
}
