// Stand-in for kotlinx.coroutines' SupervisorJob() (getContext) and kotlin.jvm.JvmClassMappingKt.getJavaClass under a shrunk name.
package runtime;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class ButtonBinder {
    private ButtonBinder() {
    }

    public static CompletableJob getContext() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static <T> Class<T> getJavaClass(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
