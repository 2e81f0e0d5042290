// Stand-in for kotlin.jvm.internal.Reflection where its members are called under obfuscated names.
package ii;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class Reflection {
    private Reflection() {
    }

    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KType b(Class javaClass) {
        return kotlin.jvm.internal.Reflection.typeOf(javaClass);
    }
}
