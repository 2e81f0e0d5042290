/*
 * Adapts a ValueMappers receiver into a one-argument function that turns a Float into text.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.push.NotificationsBuilderActivity.ValueMappers
import kotlin.jvm.internal.FunctionReference

class FloatToStringMapper(valueMappers: ValueMappers) : FunctionReference(1, valueMappers, ValueMappers::class.java, "floatToStringMapper", "floatToStringMapper(F)Ljava/lang/String;", 0), Function1<Float, Any?> {
    override fun invoke(p1: Float): String {
        // fails if the bound receiver is missing
        (receiver as ValueMappers).javaClass
        // Uses Java's float formatting, so 1.5f gives "1.5", 1.0E10f gives "1.0E10" and NaN gives
        // "NaN".
        return java.lang.Float.toString(p1)
    }
}
