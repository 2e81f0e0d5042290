/*
 * Adapts a ValueMappers receiver into a one-argument identity function typed from String to
 * String.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.push.NotificationsBuilderActivity.ValueMappers
import kotlin.jvm.internal.FunctionReference

/**
 * FunctionReference receives the arity 1, the bound receiver, the owner class, the method name and
 * its JVM signature.
 */
class StringToStringMapper11(valueMappers: ValueMappers) : FunctionReference(1, valueMappers, ValueMappers::class.java, "stringToStringMapper", "stringToStringMapper(Ljava/lang/String;)Ljava/lang/String;", 0), Function1<String, String> {
    override fun invoke(p0: String): String {
        // fails if the bound receiver is missing
        (receiver as ValueMappers).javaClass
        // Returns the input reference unchanged.
        return p0
    }
}
