// Adapter: the Compose Composer under the name the lowered Kotlin code uses.
package unnamed

typealias ComposerHandle = androidx.compose.runtime.Composer
