/*
 * Splits input into the ranges that lie between matches, where nextMatch returns the (index,
 * length) of the next match at or after a search index, or null. The iterator computes lazily:
 * hasNext works out the next range and caches it, and next hands that range out and resets the
 * state. A positive limit caps how many ranges are produced, and the final range always runs to
 * the end of the input.
 */
package app.text.search

class MatchRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var counter: Int = 0

        // Cached next range
        var nextRange: IntRange? = null

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextRange = null
            } else if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                nextRange = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
                nextState = 1
            } else {
                val match = nextMatch(input, nextSearchIndex)

                if (match == null) {
                    nextRange = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                    nextState = 1
                } else {
                    val (index, length) = match
                    nextRange = currentStartIndex until index
                    currentStartIndex = index + length
                    // Step past an empty match so the search moves on
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    nextState = 1
                }
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) calculateNext()
            if (nextState == 0) throw NoSuchElementException()

            // Resetting nextState to -1 makes the next hasNext or next compute a fresh range.
            return (nextRange as IntRange).also {
                nextRange = null
                nextState = -1
            }
        }
    }
}
