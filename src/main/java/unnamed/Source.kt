package unnamed

/** The option list a choice dialog holds, as [FirewallAction] kind 1 reads it: [inner] is its state. */
class Source(@JvmField val inner: SourceState)

/** A [Source]'s state: its options. */
class SourceState(@JvmField val items: SourceItems)

/** The options of a [Source], by index. */
class SourceItems(private val options: List<Any?>) {
    fun itemAt(index: Int): Any? = options[index]
}
