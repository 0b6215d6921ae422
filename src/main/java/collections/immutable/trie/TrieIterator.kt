/*
 * Walks both ways over the leaves of a trie of arrays, one level per 5-bit index group. path holds
 * one node per level, from the root in path[0] to the leaf array in path[height - 1], so reading
 * the current element is one array access. A step refills only the levels below the lowest one
 * whose segment did not wrap.
 */
package collections.immutable.trie

import collections.immutable.iterator.IndexedListIterator
import collections.immutable.util.TrieIndexing
import java.util.NoSuchElementException

class TrieIterator<E>(
    root: Array<Any?>,
    startIndex: Int,
    endIndex: Int,
    private var height: Int
) : IndexedListIterator<E>(startIndex, endIndex, 1) {
    private var path: Array<Any?> = arrayOfNulls(height)
    private var endReached: Boolean = (startIndex == endIndex)

    init {
        // Initialize root at level 0
        path[0] = root
        // For an empty range the path is filled for startIndex - 1. A later previous() reads that
        // element without refilling, because endReached is already set.
        val lastIndex = if (endReached) startIndex - 1 else startIndex
        fillPath(lastIndex, 1)
    }

    private fun currentValue(): Any? {
        // Only the low 5 bits pick the slot in the leaf; for index 37 that is slot 5.
        val currentIndex = currentIndex and 0x1f
        val node = path[height - 1] as Array<Any?>
        return node[currentIndex]
    }

    private fun fillPath(index: Int, fromLevel: Int) {
        // Walk from `fromLevel` to `height-1`
        var shift = 5 * (height - fromLevel)

        for (level in fromLevel until height) {
            val parent = path[level - 1] as Array<Any?>
            val slot = TrieIndexing.indexSegment(index, shift)
            path[level] = parent[slot]

            // The next level is addressed by the next lower bit group
            shift -= 5
        }
    }

    private fun shiftPathUp(shiftDelta: Int) {
        // Count the low levels whose segment wrapped around and refill the path below them
        var shift = 0

        // Counts the lowest segments equal to shiftDelta, which are the levels that wrapped after
        // the step. If exactly one matches, shift ends at 5, fromLevel is height - 2, and only
        // path[height - 1] is refilled from its parent.
        while (TrieIndexing.indexSegment(currentIndex, shift) == shiftDelta) {
            shift += 5
        }

        if (shift > 0) {
            val fromLevel = (height - 1) - (shift / 5)
            fillPath(currentIndex, fromLevel + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val currentVal = currentValue()
        currentIndex++

        if (currentIndex == endIndex) {
            // The path stays on the last element's leaf, so previous() can read endIndex - 1
            // without refilling.
            endReached = true
            return currentVal as E
        }

        shiftPathUp(0)
        return currentVal as E
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()

        currentIndex--

        return if (endReached) {
            endReached = false
            currentValue() as E
        } else {
            shiftPathUp(31)
            currentValue() as E
        }
    }
}
