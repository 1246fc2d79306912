// Adapter: a coroutine continuation under the name the lowered Kotlin code uses.
package unnamed

typealias ContinuationFrame = kotlin.coroutines.Continuation<Any?>
