/*
 * Builds a bordered button from a loosely typed property map. ButtonContent reads each setting
 * through readValue, which supplies defaults, resolves brace-wrapped references against the map's
 * "variables" entry and converts numbers to the requested type. The string settings then become
 * Compose shapes, arrangements, alignments and theme-aware colors, which go with the child list to
 * BorderedButton. A click passes the onClick string to the function taken from LocalMigrations.
 */
package app.style

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.color.parseColor
import com.google.gson.internal.b_2
import ui.compose.components.BorderedButton
import ui.graphics.android.Color2
import app.compose.MapValueUtils

@Composable
fun ButtonContent(map: LinkedHashMap<String, Any?>, modifier: Modifier) {
    // onClick stays a string, so a click with no onClick entry does nothing.
    val onClick = readValue<String>(map, "onClick", null)
    val enabled = readValue<Boolean>(map, "enabled", true)!!
    val backgroundColor = readValue<String>(map, "backgroundColor", null)
    val contentColor = readValue<String>(map, "contentColor", null)
    val borderColor = readValue<String>(map, "borderColor", null)
    // Numbers are converted with toFloat, so an Int 2 in the map yields 2f.
    val borderWidth = readValue<Float>(map, "borderWidth", 0f)!!
    val shape = readValue<String>(map, "shape", "Rectangle")!!
    val cornerRadius = readValue<Float>(map, "cornerRadius", 8f)!!
    val horizontalArrangement = readValue<String>(map, "horizontalArrangement", "Center")!!
    val verticalAlignment = readValue<String>(map, "verticalAlignment", "CenterVertically")!!
    // A missing or non-list children entry gives an empty list.
    val children = readValue<List<Any?>>(map, "children", emptyList()) ?: emptyList()
    val contentPadding = readValue<Map<String, Any?>>(map, "contentPadding", null)

    // Each side missing from contentPadding takes the same default as the no-map case, so {"top":
    // 4} gives start 16, top 4, end 16, bottom 12.
    val padding = if (contentPadding != null) {
        PaddingValues(
            start = readValue<Float>(contentPadding, "start", 16f)!!.dp,
            top = readValue<Float>(contentPadding, "top", 12f)!!.dp,
            end = readValue<Float>(contentPadding, "end", 16f)!!.dp,
            bottom = readValue<Float>(contentPadding, "bottom", 12f)!!.dp
        )
    } else {
        PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
    }

    val dark = isDark()
    // Colors are parsed with the dark-theme flag, and an absent color stays Unspecified.
    val bgColor = backgroundColor?.let { parseColor(it, dark) } ?: Color2.Unspecified
    val contentCol = contentColor?.let { parseColor(it, dark) } ?: Color2.Unspecified
    val borderCol = borderColor?.let { parseColor(it, dark) } ?: Color2.Unspecified

    // Any unknown name, including the default "Rectangle", gives RectangleShape, and cornerRadius
    // matters only for "RoundedCorner".
    val buttonShape: Shape = when (shape) {
        "Circle" -> CircleShape
        "RoundedCorner" -> RoundedCornerShape(cornerRadius.dp)
        else -> RectangleShape
    }

    val horizontal = when (horizontalArrangement) {
        "Start" -> Arrangement.Start
        "End" -> Arrangement.End
        "SpaceBetween" -> Arrangement.SpaceBetween
        "SpaceAround" -> Arrangement.SpaceAround
        "SpaceEvenly" -> Arrangement.SpaceEvenly
        else -> Arrangement.Center
    }

    val vertical = when (verticalAlignment) {
        "Top" -> Alignment.Top
        "Bottom" -> Alignment.Bottom
        else -> Alignment.CenterVertically
    }

    // remember keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val migrations = LocalMigrations.current

    BorderedButton(
        onClick = { onClick?.let { migrations(it) } },
        enabled = enabled,
        shape = buttonShape,
        backgroundColor = bgColor,
        contentColor = contentCol,
        padding = padding,
        borderColor = borderCol,
        borderWidth = borderWidth,
        modifier = modifier.applyStyle(map),
        indication = LocalIndication.current,
        interactionSource = interactionSource,
        horizontalArrangement = horizontal,
        verticalAlignment = vertical
    ) {
        ButtonChildren(children)
    }
}

// Reads a map entry, resolving "{name}" references against the map's "variables".
private inline fun <reified T> readValue(map: Map<String, Any?>, key: String, default: T?): T? {
    // An exception from the lookup is printed and treated as a missing value.
    var raw = try { map[key] } catch (e: Throwable) { println("Error: ${e.message} - $key"); null }
    // Because the default is substituted here, a string default also goes through brace resolution
    // below.
    if (raw == null && !map.containsKey(key)) raw = default
    val resolved = if (raw is String && raw.startsWith("{") && raw.endsWith("}")) {
        // For example, "{primary}" gives the name "primary", and a name containing '#' takes the
        // other lookup.
        val varName = raw.substring(1, raw.length - 1)
        val vars = map["variables"] as? Map<String, Any?>
        if (varName.contains("#")) b_2.g(varName, vars ?: emptyMap<String, Any?>()) else MapValueUtils.getMapValue(varName, vars ?: emptyMap<String, Any?>())
    } else raw
    // A Number is converted to the requested type, so Double 12.0 read as Float becomes 12f. Other
    // values get a plain cast, and a failed cast falls back to the default.
    val value = when (T::class) {
        Float::class -> (resolved as? Number)?.toFloat() as? T ?: resolved as? T
        Double::class -> (resolved as? Number)?.toDouble() as? T ?: resolved as? T
        Int::class -> (resolved as? Number)?.toInt() as? T ?: resolved as? T
        Long::class -> (resolved as? Number)?.toLong() as? T ?: resolved as? T
        else -> resolved as? T
    } ?: default
    // The value is passed on with the map and a flag that is true for keys starting with
    // "gradient". A null value returns null.
    return if (value != null) b_2.i(value, map, key.startsWith("gradient")) as T? else null
}
