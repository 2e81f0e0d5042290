/*
 * Wraps each registered FlagKey in a ConfigFlag whose getters, deserializer and JSON mapper
 * delegate back to that key, and keeps it under the flag's name in registration order.
 */
package app.flags

import maps.putEntry

/**
 * Registry of flags, keyed by name.
 */
object FlagRegistry {
    val flags = LinkedHashMap<String, ConfigFlag>()

    fun register(flag: FlagKey<*>) {
        val trigger = ConfigFlag(
            flag.name,
            flag.defaultValue as Any,
            flag,
            { flag.getValue() as Any },
            { flag.getValueUnchecked() as Any },
            DeserializeLambda(flag),
            ToJsonMapper(flag),
        )

        flags.putEntry(flag.name, trigger)
    }
}
