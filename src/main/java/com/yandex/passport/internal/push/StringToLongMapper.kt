/*
 * Adapts a ValueMappers receiver into a one-argument function that parses text into a Long.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.push.NotificationsBuilderActivity.ValueMappers
import kotlin.jvm.internal.FunctionReference

class StringToLongMapper(valueMappers: ValueMappers) : FunctionReference(1, valueMappers, ValueMappers::class.java, "stringToLongMapper", "stringToLongMapper(Ljava/lang/String;)J", 0), Function1<String, Any?> {
    override fun invoke(p0: String): Long {
        // fails if the bound receiver is missing
        (receiver as ValueMappers).javaClass
        // Input is not trimmed or rounded: "-7" gives -7L, but " 7", "1.0" and
        // "9223372036854775808" each throw NumberFormatException.
        return java.lang.Long.parseLong(p0)
    }
}
