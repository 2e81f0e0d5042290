// Stand-in for kotlin.jvm.internal.Reflection under its obfuscated name.
package ii;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class z_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private z_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KType b(Class javaClass) {
        return Reflection.typeOf(javaClass);
    }

    public static KType c(Class javaClass, KTypeProjection first, KTypeProjection second) {
        return Reflection.typeOf(javaClass, first, second);
    }
}
