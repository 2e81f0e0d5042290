/*
 * Adapts a ValueMappers receiver into a one-argument function that parses text into a Float.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.push.NotificationsBuilderActivity.ValueMappers
import kotlin.jvm.internal.FunctionReference

class StringToFloatMapper(valueMappers: ValueMappers) : FunctionReference(1, valueMappers, ValueMappers::class.java, "stringToFloatMapper", "stringToFloatMapper(Ljava/lang/String;)F", 0), Function1<String, Any?> {
    override fun invoke(p0: String): Float {
        // fails if the bound receiver is missing
        (receiver as ValueMappers).javaClass
        // Surrounding whitespace is trimmed, so " 2.5 " gives 2.5f, while text such as "abc"
        // throws NumberFormatException to the caller.
        return java.lang.Float.parseFloat(p0)
    }
}
