// Stands for kotlinx.serialization.descriptors.ContextAwareKt: getCapturedClass is getCapturedKClass.
package utils;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PaymentUtils {
    private PaymentUtils() {
    }

    public static KClass<?> getCapturedClass(SerialDescriptor descriptor) {
        return ContextAwareKt.getCapturedKClass(descriptor);
    }
}
