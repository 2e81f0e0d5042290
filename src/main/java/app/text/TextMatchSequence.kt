/*
 * Lazily splits input into the index ranges that lie between matches, where getNextMatch returns a
 * match's start index and length for a search position, or null when there are none. The iterator
 * computes one range ahead in calcNext and caches it, and nextState is shared by hasNext and next
 * so that either can be called first. A positive limit caps the number of ranges. The last range
 * always runs from the end of the previous match to the end of input.
 */
package app.text

class TextMatchSequence(
        private val input: CharSequence,
        private val startIndex: Int,
        private val limit: Int,
        private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue

        private var nextItem: IntRange? = null
        private var matchCount = 0

        private var position: Int = startIndex.coerceIn(0, input.length)
        private var nextKeyPointer: Int = position

        private fun calcNext() {
            if (nextKeyPointer < 0) {
                nextState = 0
                nextItem = null
            } else {
                // With limit 2, the first call counts 1 and searches, and the second call counts 2
                // and returns the remainder, so there are two ranges. The length check catches a
                // search pointer pushed past the end by an empty match at the end.
                if (limit > 0 && ++matchCount >= limit || nextKeyPointer > input.length) {
                    nextItem = position..input.lastIndex
                    nextKeyPointer = -1
                } else {
                    val match = getNextMatch(input, nextKeyPointer)
                    if (match == null) {
                        nextItem = position..input.lastIndex
                        nextKeyPointer = -1
                    } else {
                        val (index, length) = match
                        nextItem = position until index
                        position = index + length
                        // An empty match moves the search one step ahead so it cannot match the
                        // same spot forever, while position stays put; an empty match at 3 gives a
                        // range ending at 2, position 3, and the next search from 4.
                        nextKeyPointer = position + if (length == 0) 1 else 0
                    }
                }

                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange

            nextItem = null
            // Going back to the unknown state makes the next hasNext or next call compute a fresh
            // range.
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
