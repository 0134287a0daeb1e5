/*
 * Provides a nullable boolean composition local read with a false fallback, and a parser that
 * turns a linear-gradient style map into a Compose Brush. The parser reads colorStops, start and
 * end from the map, swaps any "{name}" string for a lookup in the map's "variables" entry, then
 * passes each value through a further resolution call before casting it. Each color stop becomes a
 * position-to-color pair, and the pairs plus the start and end offsets feed Brush.linearGradient.
 * Any exception thrown along the way makes the whole result null.
 */
package app.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.compose.MapValueUtils
import color.ColorParser

// Holds a boolean flag read from the composition and the helper that turns a style map
// into a linear gradient brush.
object ConstantHolder {

    /**
     * Typed Boolean? so a provider may supply null; the default when nothing is provided is false.
     */
    val flagVariables = compositionLocalOf<Boolean?> { false }

    /**
     * Maps a provided null to false, so callers always get a plain Boolean.
     */
    @Composable
    fun readFlag(): Boolean = flagVariables.current ?: false

    /** Parses a linear-gradient body map into a Compose Brush or null. */
    fun gradientFromMap(map: Map<String, Any?>, dark: Boolean): Brush? {
        // Wraps the whole parse, so a failed cast (for example a colorStops entry that is not a
        // map) returns null instead of throwing.
        return runCatching {
            // colorStops - Accept {token} notation
            val colorStopsRaw = try { map["colorStops"] } catch (e: Throwable) { println("Error: ${e.message} - colorStops"); null }.let { if (it == null && !map.containsKey("colorStops")) null else it }
            val colorStopsList = run {
                var rawValue = colorStopsRaw
                if (rawValue is String && rawValue.startsWith("{") && rawValue.endsWith("}")) {
                    // Strips only the outer braces, so "{primary}" gives the lookup name
                    // "primary".
                    val tokenName = rawValue.substring(1, rawValue.length - 1)
                    // Names containing "#" use the other lookup; both fall back to an empty map
                    // when "variables" is missing.
                    rawValue = if (tokenName.contains("#")) com.google.gson.internal.b_2.g(tokenName, map["variables"] as? Map<String, Any?> ?: emptyMap()) else MapValueUtils.getMapValue(tokenName, (map["variables"] as? Map<String, Any?>) ?: emptyMap<String, Any?>())
                }
                rawValue
            }
            // A colorStops value that is not a list, even after token lookup, leaves colorStops
            // null and the function returns null.
            val rawColorStops = (colorStopsList as? List<*>)
            val colorStops = rawColorStops?.let { list ->
                val resolvedList = com.google.gson.internal.b_2.i(list, map, "colorStops".startsWith("gradient"))
                // Throws if the resolved value is neither null nor a List, which runCatching turns
                // into a null result.
                resolvedList as List<*>?
            }
            val startRaw = try { map["start"] } catch (e: Throwable) { println("Error: ${e.message} - start"); null }.let { if (it == null && !map.containsKey("start")) null else it }
            val start = run {
                var rawValue = startRaw
                if (rawValue is String && rawValue.startsWith("{") && rawValue.endsWith("}")) {
                    val tokenName = rawValue.substring(1, rawValue.length - 1)
                    rawValue = if (tokenName.contains("#")) com.google.gson.internal.b_2.g(tokenName, map["variables"] as? Map<String, Any?> ?: emptyMap()) else MapValueUtils.getMapValue(tokenName, (map["variables"] as? Map<String, Any?>) ?: emptyMap<String, Any?>())
                }
                (rawValue as? Map<*, *>)
            }?.let { startMap ->
                val resolvedMap = com.google.gson.internal.b_2.i(startMap, map, "start".startsWith("gradient"))
                resolvedMap as Map<*, *>?
            }
            val endRaw = try { map["end"] } catch (e: Throwable) { println("Error: ${e.message} - end"); null }.let { if (it == null && !map.containsKey("end")) null else it }
            val end = run {
                var rawValue = endRaw
                if (rawValue is String && rawValue.startsWith("{") && rawValue.endsWith("}")) {
                    val tokenName = rawValue.substring(1, rawValue.length - 1)
                    rawValue = if (tokenName.contains("#")) com.google.gson.internal.b_2.g(tokenName, map["variables"] as? Map<String, Any?> ?: emptyMap()) else MapValueUtils.getMapValue(tokenName, (map["variables"] as? Map<String, Any?>) ?: emptyMap<String, Any?>())
                }
                (rawValue as? Map<*, *>)
            }?.let { endMap ->
                val resolvedMap = com.google.gson.internal.b_2.i(endMap, map, "end".startsWith("gradient"))
                resolvedMap as Map<*, *>?
            }
            // mapNotNull drops any stop missing a usable position or color instead of failing the
            // whole gradient.
            val colors = colorStops?.mapNotNull { cs ->
                val cMap = cs as Map<*, *>
                val posRaw = try { cMap["position"] } catch (e: Throwable) { println("Error: ${e.message} - position"); null }.let { if (it == null && !cMap.containsKey("position")) null else it }
                val pos = run {
                    var rawValue = posRaw
                    if (rawValue is String && rawValue.startsWith("{") && rawValue.endsWith("}")) {
                        val tokenName = rawValue.substring(1, rawValue.length - 1)
                        // Tokens inside a stop are looked up in that stop's own "variables" map,
                        // not the outer one.
                        rawValue = if (tokenName.contains("#")) com.google.gson.internal.b_2.g(tokenName, cMap["variables"] as? Map<String, Any?> ?: emptyMap()) else MapValueUtils.getMapValue(tokenName, (cMap["variables"] as? Map<String, Any?>) ?: emptyMap<String, Any?>())
                    }
                    (rawValue as? Number)
                }?.let { value ->
                    val resolvedValue = com.google.gson.internal.b_2.i(value, cMap, "position".startsWith("gradient"))
                    resolvedValue as Number?
                }
                val colRaw = try { cMap["color"] } catch (e: Throwable) { println("Error: ${e.message} - color"); null }.let { if (it == null && !cMap.containsKey("color")) null else it }
                val colStr = run {
                    var rawValue = colRaw
                    if (rawValue is String && rawValue.startsWith("{") && rawValue.endsWith("}")) {
                        val tokenName = rawValue.substring(1, rawValue.length - 1)
                        rawValue = if (tokenName.contains("#")) com.google.gson.internal.b_2.g(tokenName, cMap["variables"] as? Map<String, Any?> ?: emptyMap()) else MapValueUtils.getMapValue(tokenName, (cMap["variables"] as? Map<String, Any?>) ?: emptyMap<String, Any?>())
                    }
                    (rawValue as? String)
                }?.let { value ->
                    val resolvedValue = com.google.gson.internal.b_2.i(value, cMap, "color".startsWith("gradient"))
                    resolvedValue as String?
                }
                if (pos != null && colStr != null) {
                    // The dark flag is passed through unchanged, so the same stop can parse to
                    // different colors per theme.
                    val color = ColorParser.parse(colStr, dark)
                    // A stop {position: 0.5, color: ...} becomes the pair 0.5f to its parsed
                    // Color.
                    pos.toFloat() to color
                } else null
            }
            // Missing start, or missing x or y in it, defaults that coordinate to 0.
            val sx = (start?.get("x") as? Number)?.toFloat() ?: 0f
            val sy = (start?.get("y") as? Number)?.toFloat() ?: 0f
            // Missing end coordinates default to infinity, which Compose resolves to the far edge
            // of the drawing area; end {x: 100} gives Offset(100, infinity).
            val ex = (end?.get("x") as? Number)?.toFloat() ?: Float.POSITIVE_INFINITY
            val ey = (end?.get("y") as? Number)?.toFloat() ?: Float.POSITIVE_INFINITY
            // Null or empty color lists give no brush rather than a gradient with no colors.
            if (colors?.isNotEmpty() == true) {
                Brush.linearGradient(*colors.toTypedArray(),
                    start = Offset(sx, sy), end = Offset(ex, ey))
            } else null
        }.getOrNull()
    }

}
