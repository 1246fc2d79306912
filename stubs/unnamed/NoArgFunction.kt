// Adapter: a function of no arguments (kotlin.jvm.functions.Function0) under the name the lowered Kotlin code uses.
package unnamed

typealias NoArgFunction = () -> Any?
