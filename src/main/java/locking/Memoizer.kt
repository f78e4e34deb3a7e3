/*
 * Cache contract whose getOrPut uses defaultValue to build a value for a key.
 */
package locking

interface Memoizer<K, V> {
    fun getOrPut(key: K, defaultValue: () -> V): V
}
