package app.style

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.ColorParser
import app.compose.MapValueUtils

// App-wide CompositionLocals
val LocalLayoutScope = compositionLocalOf { emptyMap<String, Any?>() }

// Reads a key from the map; "{...}" values are resolved against the map's "variables",
// then converted to the requested type and merged with the map.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> getTypedValue(source: Map<String, Any?>, key: String, default: T?): T? {
    // A failing lookup prints the key and message and is treated as a missing value.
    var value = runCatching { source[key] }
        .onFailure { println("Error: ${it.message} - $key") }
        .getOrNull()
    // The default is substituted here only when the key is absent, so a default such as "{name}"
    // still goes through reference resolution below.
    if (value == null && !source.containsKey(key)) {
        value = default
    }
    val resolved = when {
        // For example, "{colors.bg}" becomes the path "colors.bg", which is looked up in this
        // map's "variables" entry, or in an empty map if that entry is missing or not a map.
        value is String && value.startsWith("{") && value.endsWith("}") -> {
            val path = value.substring(1, value.length - 1)
            when {
                path.contains("#") -> com.google.gson.internal.b_2.g(path, source["variables"] as? Map<String, Any?> ?: emptyMap())
                else -> MapValueUtils.getMapValue(path, source["variables"] as? Map<String, Any?> ?: emptyMap())
            }
        }
        else -> value
    }

    // Numbers are converted to the requested numeric type, so 8 read as Float gives 8.0f; any
    // other mismatch, or a null, falls back to the default.
    val typed = when (T::class) {
        Float::class -> if (resolved is Number) resolved.toFloat() as T else resolved as? T
        Double::class -> if (resolved is Number) resolved.toDouble() as T else resolved as? T
        Int::class -> if (resolved is Number) resolved.toInt() as T else resolved as? T
        Long::class -> if (resolved is Number) resolved.toLong() as T else resolved as? T
        else -> resolved as? T
    } ?: default
    // A null result stays null; otherwise the value passes through b_2.i, with the flag set for
    // keys starting with "gradient".
    return typed?.let { com.google.gson.internal.b_2.i(it, source, key.startsWith("gradient")) }
}

@Composable
fun Modifier.applyStyle(
    style: Map<String, Any?>,
    isDarkMode: Boolean
): Modifier {
    var modifier = this
    // A nested "modifier" map takes precedence; otherwise the style map itself is read.
    val localVariables = getTypedValue<Map<String, Any?>>(style, "modifier", null) ?: style

    // Without a background map, the receiver is returned unchanged.
    val backgroundMap = getTypedValue<Map<String, Any?>>(localVariables, "background", null) ?: return modifier
    val solidColor = getTypedValue<String>(backgroundMap, "color", null)
    val gradientValue = getTypedValue<Map<String, Any?>>(backgroundMap, "linearGradient", null)
    // The default 0 makes T Int, so a radius of 12.7 is truncated to 12 and drawn as 12.dp.
    val cornerRadiusValue = getTypedValue(backgroundMap, "cornerRadius", 0)!!
    // A solid color wins when both a color and a gradient are given.
    modifier = when {
        solidColor != null -> {
            val composeColor = ColorParser.parseColor(solidColor, isDarkMode)
            val cornerRadius = cornerRadiusValue.toFloat()

            val composeShape = RoundedCornerShape(cornerRadius.dp)
            modifier.background(
                color = composeColor,
                shape = composeShape
            )
        }

        gradientValue != null -> {
            val cornerRadius = cornerRadiusValue.toFloat()

            val composeShape = RoundedCornerShape(cornerRadius.dp)

            // If no brush can be built from the map, the modifier is returned without any
            // background.
            val gradientBrush = gradientFromMap(gradientValue as Map<String, Any?>, isDarkMode) ?: return modifier
              modifier.background(
                brush = gradientBrush,
                shape = composeShape
            ) ?: modifier
        }

        else -> modifier
    }

    return modifier
}

// CompositionLocal definitions
val LocalBindingScope = compositionLocalOf<Any?> {
    // Reading this local without a provider throws at composition time.
    error("Item scope not provided! Ensure this composable is called within a ForEach loop.")
}
