/*
 * Joins a map entry as key, hyphen, value, so (a, b) gives "a-b".
 */
package com.yandex.passport.internal.report.diary

object MapEntryFormatter : (Map.Entry<String, String>) -> String {
    override fun invoke(entry: Map.Entry<String, String>): String = entry.key + "-" + entry.value
}
