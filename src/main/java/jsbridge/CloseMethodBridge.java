/*
 * Adapts JsBridge's close callback to the BridgeHandler interface so it can be registered under a
 * method name; invoke forwards both arguments unchanged to jsBridge.closeHandler.
 */
package jsbridge;

import bridge.BridgeHandler;

import kotlin.jvm.internal.FunctionAdapter;
import ii.j_2;
import ii.l_2;

import kotlin.Function;

public final class CloseMethodBridge implements BridgeHandler, FunctionAdapter {

    public final JsBridge jsBridge;

    public CloseMethodBridge(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return new j_2(2, jsBridge, JsBridge.class, "close", "close(Ljava/lang/String;[Ljava/lang/String;)V", 0);
    }

    @Override
    public final void invoke(String p0, String[] p1) {
        l_2.f("p0", p0);
        jsBridge.closeHandler.invoke(p0, p1);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BridgeHandler) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        // Equality and hashCode both rest on the function delegate, so the two stay consistent,
        // and the other handler must also be a FunctionAdapter to compare equal.
        return l_2.a(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
