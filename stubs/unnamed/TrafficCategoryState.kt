// Adapter: kotlinx-coroutines' read-only StateFlow view (what `asStateFlow()` and
// `stateIn` hand out) under the name and shape the code calls: a public constructor and a `source`
// field, which the library's own class keeps private.
package unnamed

import kotlinx.coroutines.flow.StateFlow

class TrafficCategoryState<T>(@JvmField val source: StateFlow<T>) : StateFlow<T> by source
