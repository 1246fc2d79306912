package unnamed

/** A map that keeps at most [maxEntries], dropping the least recently used (with access order). */
class LruCacheHolder<K, V>(loadFactor: Float, private val maxEntries: Int, accessOrder: Boolean) :
    LinkedHashMap<K, V>(16, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxEntries
}
