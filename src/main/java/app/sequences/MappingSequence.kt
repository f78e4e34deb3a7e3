/*
 * Maps each element of a source sequence lazily through a transformer. The transformer runs only
 * when next() is called, and each iterator() call starts a new pass over the source.
 */
package app.sequences

class MappingSequence<T, R>(
        private val sequence: Sequence<T>,
        private val transformer: (T) -> R
) : Sequence<R> {

    /**
     * Passes the original source and the transformer, not this mapped sequence, to
     * FlatteningSequence together with the per-element iterator function.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> =
            FlatteningSequence(sequence, transformer, iterator)

    override fun iterator(): Iterator<R> = MappingIterator()

    /**
     * Iterator that applies [transformer] to each element of [sequence].
     */
    private inner class MappingIterator : Iterator<R> {
        // Each MappingIterator owns its own source iterator, so separate iterations do not share
        // position.
        private val iterator = sequence.iterator()
        override fun next(): R = transformer(iterator.next())
        override fun hasNext(): Boolean = iterator.hasNext()
    }
}
