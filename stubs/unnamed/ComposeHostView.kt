// Adapter: the Compose host view (ComposeView) under the name the lowered Kotlin code uses.
package unnamed

typealias ComposeHostView = androidx.compose.ui.platform.ComposeView
