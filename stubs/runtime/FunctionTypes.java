// Stand-in for kotlin.jvm.internal.TypeIntrinsics (isFunctionOfArity) under another name.
package runtime;

import kotlin.jvm.internal.TypeIntrinsics;

public final class FunctionTypes {
    private FunctionTypes() {
    }

    public static boolean isFunctionOfArity(int arity, Object value) {
        return TypeIntrinsics.isFunctionOfArity(value, arity);
    }
}
