/*
 * A per-snapshot record caching a derived result together with its dependency set and a hash of
 * those dependencies' current records. isValid accepts the cached result at once when the record
 * was last confirmed for the same snapshot id and write count. Otherwise it recomputes the hash
 * with computeHash and compares it with resultHash, remembering the snapshot on a match. a()
 * copies dependencies, result and hash from another record, and b() makes an empty record. The
 * lock vi2.c guards the snapshot fields and dependencies.
 */
package unnamed

class DerivedStateRecord(snapshotId: Long) : uk2(snapshotId) {
    var validSnapshotId: Long = 0
    var validSnapshotWriteCount: Int = 0

    @Suppress("UNCHECKED_CAST")
    var dependencies: ak1<sk2> = yn1.a as ak1<sk2>

    companion object {
        // Compared by identity, so a computed null result is still distinct from no result.
        val Unset: Any = Any()
    }

    var result: Any? = Unset
    var resultHash: Int = 0

    override fun a(value: uk2) {
        val other = value as DerivedStateRecord
        this.dependencies = other.dependencies
        this.result = other.result
        this.resultHash = other.resultHash
    }

    override fun b(snapshotId: Long): uk2 = DerivedStateRecord(snapshotId)

    fun isValid(derivedState: td0, currentSnapshot: ni2): Boolean {
        val lock = vi2.c
        var validSnapshot = false
        // Lock is held while comparing the recorded snapshot id and write count
        synchronized(lock) {
            if (validSnapshotId == currentSnapshot.g() && validSnapshotWriteCount == currentSnapshot.h()) {
                validSnapshot = true
            }
        }
        // An Unset result is never valid; otherwise either the same snapshot id and write count or
        // an equal dependency hash confirm it.
        val valid = result !== Unset && (validSnapshot || resultHash == computeHash(derivedState, currentSnapshot))
        if (valid && !validSnapshot) {
            // remember the snapshot the result was confirmed for
            synchronized(lock) {
                validSnapshotId = currentSnapshot.g()
                validSnapshotWriteCount = currentSnapshot.h()
            }
        }
        return valid
    }

    fun computeHash(derivedState: td0, currentSnapshot: ni2): Int {
        val objects: ak1<sk2>
        // Lock is held while collecting dependencies to prevent dependencies from changing
        // while collecting the parent hashes
        synchronized(vi2.c) {
            objects = dependencies
        }

        // Each counted dependency folds in as h = h * 31 + x, first with its current record's
        // identity hash and then with the hash of that record's a. With no dependencies the result
        // stays 7.
        var result = 7
        if (objects.e != 0) {
            val observers = h73.s()
            val started = observers.a
            val startedCount = observers.c
            // Every observer's b runs before the walk, and the finally runs the matching a even if
            // a lookup throws.
            for (index in 0 until startedCount) {
                (started[index] as r20).b()
            }
            try {
                val keys = objects.b
                val values = objects.c
                val metadata = objects.a
                val lastGroup = metadata.size - 2
                // walk the open-addressed table group by group, eight slots per metadata word
                for (group in 0..lastGroup) {
                    var word = metadata[group]
                    // Groups whose eight metadata bytes all mark empty slots are skipped without
                    // visiting their slots.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // This is 8 for every group but the last and 7 for the last, after which
                        // the loop breaks.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A metadata byte below 128 marks an occupied slot.
                            if ((word and 0xffL) < 128L) {
                                // Group 2, slot 3 maps to entry 19.
                                val index = (group shl 3) + slot
                                val stateObj = keys[index] as sk2
                                // Only dependencies stored with the value 1 contribute to the
                                // hash.
                                if (values[index] == 1) {
                                    // A derived dependency is brought up to date for this snapshot
                                    // through its own g, so its hash reflects fresh values.
                                    val current: uk2 = if (stateObj is td0) {
                                        stateObj.g(
                                            vi2.j(stateObj.d, currentSnapshot) as DerivedStateRecord,
                                            currentSnapshot,
                                            false,
                                            stateObj.b
                                        )
                                    } else {
                                        vi2.j(stateObj.a(), currentSnapshot)
                                    }
                                    result = result * 31 + System.identityHashCode(current)
                                    result = result * 31 + current.a.hashCode()
                                }
                            }
                            // Moves the next slot's metadata byte into the low eight bits.
                            word = word shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                }
            } finally {
                val finished = observers.a
                val finishedCount = observers.c
                for (index in 0 until finishedCount) {
                    (finished[index] as r20).a()
                }
            }
        }

        return result
    }
}
