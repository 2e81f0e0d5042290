/*
 * Turns a list of flag JSON strings into an ExperimentsConfig of values, restrictions and source.
 * Flags are read in order into two shared maps. A key in a later flag therefore replaces the same
 * key from an earlier one.
 */
package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.report.Experiments
import com.yandex.passport.internal.report.ThrowableParameter
import com.yandex.passport.internal.report.reporters.ErrorReporter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the backend's experiment flags: each flag is a JSON object of experiment values; a value
 * given as an object carries its "value" and the "restrictions" under which it holds, each
 * {"type": "version" or "id", "operator": one of [OPERATORS], "value": a version or a list of ids}.
 * A flag that can't be read is reported and skipped.
 */
class ExperimentsParser(private val reporter: ErrorReporter) {

    fun parse(flags: List<String>, source: String): ExperimentsConfig {
        val values = LinkedHashMap<String, String>()
        val restrictions = LinkedHashMap<String, List<ExperimentRestriction>>()
        for (flag in flags) {
            try {
                // Entries are written as they are read, so a flag that fails part way keeps the
                // keys stored before the failure.
                val json = JSONObject(flag)
                for (key in json.keys()) {
                    val item = json.get(key)
                    if (item is JSONObject) {
                        // Restrictions are parsed before the value is stored, so a bad restriction
                        // leaves that key out of values. For example,
                        // {"b":{"value":"on","restrictions":[{"type":"version","operator":"greater_or_equal","value":7}]}}
                        // gives b the value "on" and one VersionRestriction with operator 3 and
                        // value 7.
                        val itemRestrictions = parseRestrictions(item.optJSONArray("restrictions") ?: JSONArray())
                        values[key] = item.getString("value")
                        restrictions[key] = itemRestrictions
                    } else {
                        // A plain value is kept in its string form: {"a":1} stores "1" and adds no
                        // restrictions entry.
                        values[key] = item.toString()
                    }
                }
            } catch (e: JSONException) {
                reporter.reportEvent(Experiments.ExperimentsParseError.INSTANCE, ThrowableParameter(e))
            }
        }
        return ExperimentsConfig(values, restrictions, source)
    }

    private fun parseRestrictions(array: JSONArray): List<ExperimentRestriction> = (0 until array.length()).map { i ->
        val restriction = array.getJSONObject(i)
        // An unknown operator gives indexOf -1, which becomes 0 after the shift and raises a
        // JSONException; "equal" maps to 1 and "not_equal" to 4.
        val operator = OPERATORS.indexOf(restriction.getString("operator")) + 1
        if (operator == 0) throw JSONException("Unknown operator in $restriction")
        when (val type = restriction.getString("type")) {
            "version" -> ExperimentRestriction.VersionRestriction(operator, restriction.getInt("value"))
            "id" -> {
                val ids = restriction.getJSONArray("value")
                ExperimentRestriction.IdRestriction(operator, ArrayList((0 until ids.length()).map { ids.getString(it) }))
            }
            else -> throw JSONException("Unknown restriction type $type")
        }
    }

    companion object {
        /** The restriction operators; an operator is stored as its position here plus one. */
        val OPERATORS = listOf("equal", "less_or_equal", "greater_or_equal", "not_equal")

        /**
         * Reverses the shift done in parseRestrictions: operatorName(3) is "greater_or_equal",
         * while 0 or 5 throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun operatorName(operator: Int): String = OPERATORS[operator - 1]
    }
}
