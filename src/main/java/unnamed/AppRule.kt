package unnamed

/** An app's rule per network type; a null decision means the app has no rule there. */
data class AppRule(@JvmField val packageName: String, @JvmField val wifi: Decision?, @JvmField val mobile: Decision?) {
    fun decisionFor(net: NetworkType): Decision? = if (net == NetworkType.MOBILE) mobile else wifi
}
