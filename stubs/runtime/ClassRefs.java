// Stand-in for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass) under another name.
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass classRefOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
