/*
 * Combines the latest value of every stream. run launches one producer per source, and each
 * producer pushes indexed updates into one shared channel. The loop then drains that channel in
 * batches and stores each source's newest value in values. It calls combiner once every source has
 * delivered at least one value. With no flows, run returns at once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CombineLatestCollector(
    val collector: ValueCollector,
    val combiner: suspend (ValueCollector, Array<Any?>) -> Unit,
    val flows: Array<ValueStream>
) {
    suspend fun run(scope: TaskScope) {
        val unset = Markers.uninitialized
        val size = flows.size
        if (size == 0) return
        val values = arrayOfNulls<Any?>(size)
        values.fill(unset, 0, size)
        val updates = UpdateChannels.create(size, 6, null)
        val active = AtomicInteger(size)
        for (index in 0 until size) {
            Coroutines.launch(scope, null, LatestValueProducer(flows, index, active, updates, null), 3)
        }

        // Per-source epoch of the last update taken in the current batch.
        val epochs = ByteArray(size)
        var missing = size
        var epoch = 0

        while (true) {
            // The epoch marks the current batch and wraps within a byte to match epochs.
            epoch = (epoch + 1).toByte().toInt()
            var update = QueueResult.valueOrNull(updates.receiveResult()) as IndexedUpdate? ?: break
            while (true) {
                val index = update.index
                val previous = values[index]
                values[index] = update.value
                // missing drops only on a source's first value, so it reaches 0 once all sources
                // have reported.
                if (previous === unset) {
                    missing--
                }
                // A second update from a source already taken in this batch is stored and then
                // ends the batch.
                if (epochs[index].toInt() == epoch) break
                epochs[index] = epoch.toByte()
                update = QueueResult.valueOrNull(updates.tryReceiveResult()) as IndexedUpdate? ?: break
            }
            if (missing == 0) {
                combiner(collector, values)
            }
        }
    }
}
