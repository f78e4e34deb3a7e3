/*
 * Contract for a view that can be cleared and then built from items.
 */
package ch.tcs.android.modulebase.presentation.views

interface ListContent<T> {

    fun clear()

    fun setupUI(items: List<T>)
}
