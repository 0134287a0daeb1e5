/*
 * Draws a Box filled with a gradient whose colors, type and geometry come from a configuration
 * map. Each setting passes through lookup for defaults, then resolveTemplate for "{name}"
 * references into the map's "variables", then convertTo for typing. The type string then picks the
 * brush.
 */
package app.style

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.SweepGradient
import app.compose.MapValueUtils

@Composable
fun renderGradient(map: LinkedHashMap<String, Any?>, modifier: Modifier) {
    // The List cast in convertTo checks only that the value is a List, since generic element types
    // are erased at runtime.
    val colors = lookup(map, "colors", null)?.let { resolveTemplate(it, map) }?.let { convertTo<List<String>>(it) }?.let { com.google.gson.internal.b_2.i(it, map, "colors".startsWith("gradient")) }
    // A missing "type", or one that does not resolve to a String, gives "Vertical".
    val gradientType = (lookup(map, "type", "Vertical")?.let { resolveTemplate(it, map) }?.let { convertTo<String>(it) } ?: "Vertical").let { com.google.gson.internal.b_2.i(it, map, "type".startsWith("gradient")) }
    val startX = fetchFloat(map, "startX", 0f, "gradient")
    val startY = fetchFloat(map, "startY", 0f, "gradient")
    val endX = fetchFloat(map, "endX", 0f, "gradient")
    val endY = fetchFloat(map, "endY", Float.POSITIVE_INFINITY, "gradient")
    val centerX = fetchFloat(map, "centerX", 0.5f, "gradient")
    val centerY = fetchFloat(map, "centerY", 0.5f, "gradient")
    val radius = fetchFloat(map, "radius", 100f, "gradient")
    val finalModifier = ConstantHolder.buildModifier(modifier, map)
    // Colors that fail to parse are dropped, so the list can end up empty. Only a missing or
    // unconvertible "colors" value uses the two fallback colors.
    val parsedColors = colors?.mapNotNull { ConstantHolder.parseColor(it) }
        ?: listOf(Color.c(), Color.e())
    // Type strings other than the five named ones take the else branch.
    val brush = when (gradientType) {
        "Linear" -> LinearGradient(parsedColors, null, Offset(startX, startY), Offset(endX, endY))
        "Radial" -> Brush.radialGradient(parsedColors, Offset(centerX, centerY), radius)
        "Sweep" -> SweepGradient(Offset(centerX, centerY), parsedColors)
        "Horizontal" -> Brush.a(parsedColors, startX, endX)
        "Vertical" -> Brush.d(parsedColors, startY, endY)
        else -> Brush.d(parsedColors)
    }
    Box(modifier = finalModifier.background(brush))
}

private fun lookup(map: Map<String, Any?>, key: String, default: Any?): Any? {
    val result = runCatching { map[key] }
    result.onFailure { error -> println("Error: ${error.message} - $key") }
    val value = result.getOrNull()
    // A key present with a null value returns null, not the default. For example, an absent
    // "radius" yields 100f.
    if (value == null && !map.containsKey(key)) {
        return default
    }
    return value
}

// Values written as "{name}" are resolved against the map's "variables"
private fun resolveTemplate(value: Any?, context: Map<String, Any?>): Any? {
    // For example, "{size}" becomes "size" and is looked up in variables. Strings without both
    // braces come back unchanged.
    if (value is String && value.startsWith("{") && value.endsWith("}")) {
        val substring = value.substring(1, value.length - 1)
        if (substring.contains("#")) {
            // A "#" in the name takes a different resolver; a missing or non-map "variables"
            // entry resolves against an empty map, as below.
            return com.google.gson.internal.b_2.g(substring, context["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        val variablesMap = (context["variables"] as? Map<String, Any?>) ?: emptyMap()
        return MapValueUtils.getMapValue(substring, variablesMap)
    }
    return value
}

private inline fun <reified T> convertTo(value: Any?): T? {
    val defaultValue = when (T::class) {
        // Numbers are converted rather than cast, so an Int 3 read as Float becomes 3.0f.
        Float::class -> if (value is Number) (value.toFloat() as T) else (value as? T)
        Double::class -> if (value is Number) (value.toDouble() as T) else (value as? T)
        Int::class -> if (value is Number) (value.toInt() as T) else (value as? T)
        Long::class -> if (value is Number) (value.toLong() as T) else (value as? T)

        else -> value as? T
    }
    return defaultValue

}

private fun fetchFloat(map: Map<String, Any?>, key: String, default: Float, type: String): Float {
    // An absent key's Float default passes through resolveTemplate and convertTo unchanged. A
    // value that converts to null also falls back to the default.
    return (convertTo<Float>(resolveTemplate(lookup(map, key, default), map)) ?: default).let { com.google.gson.internal.b_2.i(it, map, key.startsWith(type)) }
}
