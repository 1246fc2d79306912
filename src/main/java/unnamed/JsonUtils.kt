package unnamed

import org.json.JSONObject

object JsonUtils {
    /** The strings of the array under [key]; throws when it is missing. */
    @JvmStatic
    fun parseStrings(key: String, json: JSONObject): List<String> {
        val array = json.getJSONArray(key)
        return List(array.length()) { array.getString(it) }
    }
}
