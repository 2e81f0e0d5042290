package json

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts between org.json objects, plain maps and the body of a JS object literal.
 */
object JsonMaps {

    /** Nested objects become maps and arrays lists; JSONObject.NULL becomes null. */
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { unwrap(json.opt(it)) }

    private fun unwrap(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { unwrap(value.opt(it)) }
        else -> value
    }

    /** The entries as `"key":value` pairs separated by commas, without the enclosing braces. */
    @JvmStatic
    fun toJsBody(map: Map<*, *>): String =
        map.entries.joinToString(",") { (key, value) -> "${quote(key.toString())}:${toJsValue(value)}" }

    private fun toJsValue(value: Any?): String = when (value) {
        null -> "null"
        is String -> quote(value)
        is Map<*, *> -> "{${toJsBody(value)}}"
        is List<*> -> value.joinToString(",", "[", "]") { toJsValue(it) }
        else -> value.toString()
    }

    private fun quote(text: String) = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"")
        .replace(Regex("[\\x00-\\x1f]")) { "\\u%04x".format(it.value[0].code) } + "\""
}
