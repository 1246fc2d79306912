package unnamed

import java.util.NoSuchElementException

/** Iterator over the leaves of a vector trie: [path] holds the node at each level down to the current leaf. */
class TrieIterator<T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    @JvmField var height: Int,
) : IndexedListIterator<T>(index, size) {

    @JvmField
    var path: Array<Any?>

    @JvmField
    var leafReached: Boolean

    /**
     * At index == size the path is built for the last element, and leafReached tells previous to
     * return it without moving.
     */
    init {
        val path = arrayOfNulls<Any?>(height)
        this.path = path
        val isLeaf = index == size
        val step = if (isLeaf) 1 else 0
        leafReached = isLeaf
        path[0] = root
        fillPath(index - step, 1)
    }

    /** The value at [index] in the current leaf. */
    @Suppress("UNCHECKED_CAST")
    fun currentValue(): T = (path[height - 1] as Array<Any?>)[index and 0x1f] as T

    fun fillPath(i: Int, fromHeight: Int) {
        // Each level consumes 5 bits, and nodes are filled from fromHeight down to the leaf.
        var level = (height - fromHeight) * 5
        for (h in fromHeight until height) {
            val path = this.path
            path[h] = (path[h - 1] as Array<Any?>)[ResultContract.indexSegment(i, level)]
            level -= 5
        }
    }

    // Rebuilds the path below the lowest level whose segment of [index] is not [edge].
    fun skipToLevel(edge: Int) {
        // Counts how many low segments of index equal edge, then refills only the levels below the
        // first one that differs.
        var level = 0
        while (ResultContract.indexSegment(index, level) == edge) {
            level += 5
        }
        if (level > 0) {
            val top = height - 1 - level / 5
            fillPath(index, top + 1)
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val res = currentValue()
        if (++index == size) {
            leafReached = true
            return res
        }
        // After stepping forward, a segment of 0 means a node boundary was crossed.
        skipToLevel(0)
        return res
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return if (!leafReached) {
            // After stepping back, a segment of 31 means a node boundary was crossed.
            skipToLevel(31)
            currentValue()
        } else {
            leafReached = false
            currentValue()
        }
    }
}
