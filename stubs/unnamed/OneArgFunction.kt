// Adapter: a function of one argument (kotlin.jvm.functions.Function1) under the name the lowered Kotlin code uses.
package unnamed

typealias OneArgFunction = (Any?) -> Any?
