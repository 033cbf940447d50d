/*
 * Wraps another sequence lazily, applying transformer to each element only as next() pulls it;
 * each iterator() call starts a fresh source iterator.
 */
package es

class TransformingSequence<T, R>(
        private val sequence: Sequence<T>,
        private val transformer: (T) -> R
): Sequence<R> {
    override fun iterator(): Iterator<R> {
        return object : Iterator<R> {
            private val source = sequence.iterator()

            override fun hasNext(): Boolean {
                return source.hasNext()
            }

            override fun next(): R {
                val next = source.next()
                return transformer(next)
            }

        }
    }
}
