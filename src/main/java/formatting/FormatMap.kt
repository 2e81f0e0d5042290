package formatting

/**
 * One "key: value" line per entry, in the map's order.
 */
fun formatMap(map: Map<String, String>): String = map.entries.joinToString("\n") { "${it.key}: ${it.value}" }
