// Adapter: the runtime's mutableStateOf(value), which R8 merged into the holder
// ComposeStates; the holder's app members are main code in the same facade class
// (src/main/java/unnamed/ComposeStatesApp.kt).
@file:JvmName("ComposeStates")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.MutableState

fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
