/*
 * Abstract mutable collection of map entries whose final contains and remove route to the abstract
 * matchesEntry and removeEntry.
 */
package app.util.collections

abstract class MapEntryCollection<E : Map.Entry<K, V>, K, V> : AbstractMutableCollection<E>() {

    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    fun containsEntry(element: E): Boolean = matchesEntry(element)

    final override fun contains(element: E): Boolean = containsEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)
}
