/*
 * Converts each emitted value before passing it to delegate, and mode picks the conversion. Mode 0
 * unwraps a data state, mode 1 forwards a traffic summary's denied count, and any other mode sends
 * a rescan action on as a label pair.
 */
package unnamed

class ConvertingCollector(
    @JvmField val delegate: ValueCollector,
    @JvmField val mode: Int
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as DataState
                // An error state rethrows its cause. Loading and closed states are rejected as
                // illegal, and any other non-value state fails with CollectFailure(0).
                if (state is ErrorWrapper) throw state.cause
                if (state !is ValueWrapper) {
                    if (state is LoadingState || state is ClosedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw CollectFailure(0)
                }
                delegate.emit(state.value)
            }
            1 -> {
                delegate.emit((value as TrafficSummary).denied)
            }
            else -> {
                val action = value as RescanAction
                delegate.emit(LabelPair(action.category, action.label))
            }
        }
    }
}
