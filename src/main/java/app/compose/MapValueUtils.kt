/*
 * Looks up a key and, when its value is a map with a "value" entry, returns that entry. It returns
 * the map itself when that entry is absent, or null when the value is not a map.
 */
package app.compose

import runtime.VariableMap

object MapValueUtils {
    @JvmField
    val valueCache = VariableMap(ValueFactory(0))

    @JvmStatic
    fun getMapValue(key: String, source: Map<*, *>): Any? {
        val value = source[key]
        val map = value as? Map<*, *>
        val result = if (map != null && map.containsKey("value")) {
            map["value"]
        } else {
            map
        }
        return result
    }
}
