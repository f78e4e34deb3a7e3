/*
 * Keeps a private list that replaceAll swaps out as a whole.
 */
package app.parking3

abstract class ResettableList<T> {

    private val items: MutableList<T> = mutableListOf()

    /**
     * The getter returns the backing list itself, not a copy, so readers see later changes.
     */
    val readOnlyItems: List<T> get() = items

    /**
     * Passing readOnlyItems here empties the list, because clear runs before addAll.
     */
    fun replaceAll(items: List<T>) {
        clear()
        this.items.addAll(items)
    }

    fun clear() = items.clear()
}
