/*
 * Turns each argument of a method call, or each extra of a routed intent's bundle, into a
 * DiaryParameterEntity and hands it to DiaryEntityRecorder one at a time.
 */
package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.common.TimeUtils
import com.yandex.passport.internal.database.diary.DiaryParameterEntity
import com.yandex.passport.internal.methods.MethodCall
import com.yandex.passport.internal.ui.router.RouterParams

/**
 * Records the arguments of an API call or the extras of a routed intent in the diary, one row per
 * argument under the method's name. Only flags, numbers and enum values are kept as values; other
 * values (logins, tokens, urls) are recorded by name alone, with an empty value (the table keeps no NULL).
 */
internal class DiaryArgumentsRecorder(
    private val clock: TimeUtils,
    private val entityRecorder: DiaryEntityRecorder,
) {
    suspend fun recordMethodArguments(method: MethodCall<*>) {
        // One timestamp is read before the loop, so every row of one call shares it.
        val time = clock.timeInMillis()
        for (argument in method.getItems()) {
            entityRecorder.recordParameterEntity(DiaryParameterEntity(argument.methodName, method.method.name, plainValue(argument.result), time))
        }
    }

    suspend fun recordIntentArguments(methodName: String, router: RouterParams, intent: Bundle) {
        val time = clock.timeInMillis()
        // An empty bundle records no rows.
        for (key in intent.keySet()) {
            @Suppress("DEPRECATION")
            entityRecorder.recordParameterEntity(DiaryParameterEntity(key, methodName, plainValue(intent.get(key)), time))
        }
    }

    /**
     * Example: true gives "true", 3 gives "3", an enum gives its toString, and a String or null
     * gives "".
     */
    private fun plainValue(value: Any?): String = when (value) {
        is Boolean, is Number, is Enum<*> -> value.toString()
        else -> ""
    }
}
