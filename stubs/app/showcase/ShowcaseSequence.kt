/*
 * Stand-in for the showcase library's sequence (app.showcase, not served): shows its items one after another, each
 * when the one before is dismissed. onPageChanged hears the index of each item as it shows and, once the last is
 * dismissed, the item count; onFinished runs after that.
 */
package app.showcase

class ShowcaseSequence {
    private val cases = mutableListOf<ShowcaseItem>()
    private var pageChanged: ((Int) -> Unit)? = null
    private var finished: (() -> Unit)? = null

    fun addCases(items: List<ShowcaseItem>): ShowcaseSequence = apply { cases.addAll(items) }

    fun onPageChanged(callback: ((Int) -> Unit)?): ShowcaseSequence = apply { pageChanged = callback }

    fun onFinished(callback: () -> Unit): ShowcaseSequence = apply { finished = callback }

    fun show() = showFrom(0)

    private fun showFrom(index: Int) {
        if (index >= cases.size) {
            pageChanged?.invoke(cases.size)
            finished?.invoke()
            return
        }
        pageChanged?.invoke(index)
        cases[index].show { showFrom(index + 1) }
    }
}
