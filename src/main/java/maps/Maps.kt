/*
 * putEntry calls put and drops the previous value that put returns.
 */
package maps

fun <K, V> MutableMap<K, V>.putEntry(key: K, value: V) {
    put(key, value)
}
