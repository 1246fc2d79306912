package unnamed

/** The kind of network a connection leaves on; the ordinal is stored in the `net` columns. */
enum class NetworkType { WIFI, MOBILE }
