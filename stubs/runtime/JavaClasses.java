// Stand-in for kotlin.jvm.JvmClassMappingKt (getJavaClass) under another name.
package runtime;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class JavaClasses {
    private JavaClasses() {
    }

    public static <T> Class<T> javaClassOf(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
