package unnamed

class MutableStateRecord<T>(
    @JvmField
    var value: T,
    snapshotId: Long,
) : StateRecord(snapshotId) {

    /**
     * The other record must be a MutableStateRecord; any other StateRecord type makes the cast
     * throw.
     */
    override fun assign(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        this.value = (value as MutableStateRecord<T>).value
    }

    // The copy takes the id of the current snapshot rather than [snapshotId].
    override fun create(snapshotId: Long): StateRecord {
        val currentId = Snapshot.current().snapshotId()
        return MutableStateRecord(value, currentId)
    }
}
