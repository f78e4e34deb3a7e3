package app.sequences

class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {

        private val sourceIterator = sequence.iterator()

        private var nextItem: T? = null

        // -1: not computed yet, 0: no more items, 1: nextItem holds the next item
        private var state: Int = -1

        // Items that do not match the predicate are skipped.
        private fun computeNext() {
            // Source items are pulled until one matches; the state is set to 0 only when the
            // source is exhausted.
            while (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                if (predicate(item)) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) {
                computeNext()
            }

            return state == 1
        }

        override fun next(): T {
            if (state == -1) {
                computeNext()
            }

            if (state == 0) {
                throw NoSuchElementException()
            }
            // The item is cleared and the state reset so the following hasNext or next pulls a
            // fresh item from the source.
            val result = nextItem
            nextItem = null
            state = -1

            // The cast is needed because nextItem is nullable; when state is 1 it holds an item of
            // type T, which may itself be null.
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
