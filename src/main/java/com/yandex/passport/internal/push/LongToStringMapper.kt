/*
 * Adapts a ValueMappers receiver into a one-argument function that turns a Long into decimal text.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.push.NotificationsBuilderActivity.ValueMappers
import kotlin.jvm.internal.FunctionReference

class LongToStringMapper(valueMappers: ValueMappers) : FunctionReference(1, valueMappers, ValueMappers::class.java, "longToStringMapper", "longToStringMapper(J)Ljava/lang/String;", 0), Function1<Long, Any?> {
    override fun invoke(p1: Long): String {
        // fails if the bound receiver is missing
        (receiver as ValueMappers).javaClass
        // Writes plain base-10 digits with a leading minus sign for negative values, so -42L gives
        // "-42" and 0L gives "0".
        return java.lang.Long.toString(p1)
    }
}
