// Stand-in for kotlin.jvm.internal.Reflection under another name.
package runtime;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }

    public static ClassReference kotlinClass(Class javaClass) {
        return new ClassReference(javaClass);
    }

    public static KType parameterizedTypeOf(Class javaClass, KTypeProjection first, KTypeProjection second) {
        return Reflection.typeOf(javaClass, first, second);
    }

    public static KType typeOf(Class javaClass) {
        return Reflection.typeOf(javaClass);
    }
}
