/*
 * Turns loosely typed style data into Compose values: a map of padding entries becomes a chain of
 * padding modifiers, and a hex colour string becomes a Color2. For each padding side, the raw map
 * value is read, and a brace-wrapped name is looked up in the map's own "variables" entry. The
 * result is narrowed to an Int and passed through applyAnim, and only non-null results are added
 * to the modifier. The two functions share no state, and applyPadding does not call parseColor
 * directly.
 */
package app.style

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colorparse.ColorLongs
import ui.graphics.android.Color2
import com.google.gson.internal.applyAnim
import com.google.gson.internal.resolveColorString
import kotlin.reflect.KClass
import app.compose.MapValueUtils

object ConstantHolder {

    // Reads "all", "horizontal", "vertical", "start", "top", "end" and "bottom" from the map;
    // a value written as "{...}" is resolved against the map's "variables" entry.
    @JvmStatic
    fun Modifier.applyPadding(paddingMap: Map<String, Any?>): Modifier {
        // Starts from the receiver, so every padding added below comes after whatever the caller
        // already chained.
        var mod = this
        // all
        val all = runCatching {
            paddingMap["all"]
        }.onFailure { println("Error: ${it.message} - all") }.getOrNull()
            ?: if (paddingMap.containsKey("all")) {
                null
            } else null
        // Only two shapes produce a value: a String wrapped in braces, such as "{gap}", whose
        // inner name is resolved, or a value that is already a Number. A bare String like "16", or
        // one missing either brace, gives null, so that side gets no padding. The narrowed Int
        // then goes to applyAnim with the whole map and a false flag, because "all" does not start
        // with "gradient". Its result is cast with as, so it must be an Int or null.
        val allVal = when (all) {
            is String ->
                if (all.startsWith("{") && all.endsWith("}")) {
                    // Drops the first and last character, so "{gap}" yields "gap" and "{}" yields
                    // an empty name.
                    val inner = all.substring(1, all.length - 1)
                    val r = if (inner.contains("#")) {
                        // A name containing "#" goes through colour resolution; a missing or
                        // non-map "variables" entry is treated as an empty map.
                        inner.resolveColorString(paddingMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        // With no usable "variables" map, the name is resolved against an empty
                        // map, so the outcome then depends on how resolveVariable treats an
                        // unknown name.
                        val v = paddingMap["variables"] as? Map<String, Any?>
                        MapValueUtils.resolveVariable(inner, v ?: emptyMap())
                    }
                    // The subject is Int::class, which selects the Int branch. A Number result is
                    // truncated with toInt, so 12.7 becomes 12, and anything else, such as a
                    // String returned by the resolver, becomes null.
                    when (Int::class as KClass<*>) {
                        Float::class  -> (r as? Number)?.toFloat() as Int? ?: r as? Int
                        Double::class -> (r as? Number)?.toDouble() as Int? ?: r as? Int
                        // toInt never fails on a large number. A Double outside Int range
                        // saturates at the Int bounds, and a Long keeps only its low 32 bits.
                        Int::class    -> (r as? Number)?.toInt() ?: r as? Int
                        Long::class   -> (r as? Number)?.toLong() as Int? ?: r as? Int
                        else          -> r as? Int
                    }
                } else null
            else -> when (Int::class as KClass<*>) {
                Float::class  -> (all as? Number)?.toFloat() as Int? ?: all as? Int
                Double::class -> (all as? Number)?.toDouble() as Int? ?: all as? Int
                Int::class    -> (all as? Number)?.toInt() ?: all as? Int
                Long::class   -> (all as? Number)?.toLong() as Int? ?: all as? Int
                else          -> all as? Int
            }
        }?.applyAnim(paddingMap, "all".startsWith("gradient")) as Int?
        // horizontal
        val hor = runCatching {
            paddingMap["horizontal"]
        }.onFailure { println("Error: ${it.message} - horizontal") }.getOrNull()
            ?: if (paddingMap.containsKey("horizontal")) {
                null
            } else null
        // As with "all", the applyAnim flag is false here because "horizontal" does not start with
        // "gradient". The same holds for every key below.
        val horVal = when (hor) {
            is String ->
                if (hor.startsWith("{") && hor.endsWith("}")) {
                    val inner = hor.substring(1, hor.length - 1)
                    val r = if (inner.contains("#")) {
                        inner.resolveColorString(paddingMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        val v = paddingMap["variables"] as? Map<String, Any?>
                        MapValueUtils.resolveVariable(inner, v ?: emptyMap())
                    }
                    when (Int::class as KClass<*>) {
                        Float::class  -> (r as? Number)?.toFloat() as Int? ?: r as? Int
                        Double::class -> (r as? Number)?.toDouble() as Int? ?: r as? Int
                        Int::class    -> (r as? Number)?.toInt() ?: r as? Int
                        Long::class   -> (r as? Number)?.toLong() as Int? ?: r as? Int
                        else          -> r as? Int
                    }
                } else null
            else -> when (Int::class as KClass<*>) {
                Float::class  -> (hor as? Number)?.toFloat() as Int? ?: hor as? Int
                Double::class -> (hor as? Number)?.toDouble() as Int? ?: hor as? Int
                Int::class    -> (hor as? Number)?.toInt() ?: hor as? Int
                Long::class   -> (hor as? Number)?.toLong() as Int? ?: hor as? Int
                else          -> hor as? Int
            }
        }?.applyAnim(paddingMap, "horizontal".startsWith("gradient")) as Int?
        // vertical
        val ver = runCatching {
            paddingMap["vertical"]
        }.onFailure { println("Error: ${it.message} - vertical") }.getOrNull()
            ?: if (paddingMap.containsKey("vertical")) {
                null
            } else null
        val verVal = when (ver) {
            is String ->
                if (ver.startsWith("{") && ver.endsWith("}")) {
                    val inner = ver.substring(1, ver.length - 1)
                    val r = if (inner.contains("#")) {
                        inner.resolveColorString(paddingMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        val v = paddingMap["variables"] as? Map<String, Any?>
                        MapValueUtils.resolveVariable(inner, v ?: emptyMap())
                    }
                    when (Int::class as KClass<*>) {
                        Float::class  -> (r as? Number)?.toFloat() as Int? ?: r as? Int
                        Double::class -> (r as? Number)?.toDouble() as Int? ?: r as? Int
                        Int::class    -> (r as? Number)?.toInt() ?: r as? Int
                        Long::class   -> (r as? Number)?.toLong() as Int? ?: r as? Int
                        else          -> r as? Int
                    }
                } else null
            else -> when (Int::class as KClass<*>) {
                Float::class  -> (ver as? Number)?.toFloat() as Int? ?: ver as? Int
                Double::class -> (ver as? Number)?.toDouble() as Int? ?: ver as? Int
                Int::class    -> (ver as? Number)?.toInt() ?: ver as? Int
                Long::class   -> (ver as? Number)?.toLong() as Int? ?: ver as? Int
                else          -> ver as? Int
            }
        }?.applyAnim(paddingMap, "vertical".startsWith("gradient")) as Int?
        // start
        val start = runCatching {
            paddingMap["start"]
        }.onFailure { println("Error: ${it.message} - start") }.getOrNull()
            ?: if (paddingMap.containsKey("start")) {
                null
            } else null
        // In Compose, start and end follow the layout direction, so under a right-to-left layout
        // this value pads the right edge.
        val startVal = when (start) {
            is String ->
                if (start.startsWith("{") && start.endsWith("}")) {
                    val inner = start.substring(1, start.length - 1)
                    val r = if (inner.contains("#")) {
                        inner.resolveColorString(paddingMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        val v = paddingMap["variables"] as? Map<String, Any?>
                        MapValueUtils.resolveVariable(inner, v ?: emptyMap())
                    }
                    when (Int::class as KClass<*>) {
                        Float::class  -> (r as? Number)?.toFloat() as Int? ?: r as? Int
                        Double::class -> (r as? Number)?.toDouble() as Int? ?: r as? Int
                        Int::class    -> (r as? Number)?.toInt() ?: r as? Int
                        Long::class   -> (r as? Number)?.toLong() as Int? ?: r as? Int
                        else          -> r as? Int
                    }
                } else null
            else -> when (Int::class as KClass<*>) {
                Float::class  -> (start as? Number)?.toFloat() as Int? ?: start as? Int
                Double::class -> (start as? Number)?.toDouble() as Int? ?: start as? Int
                Int::class    -> (start as? Number)?.toInt() ?: start as? Int
                Long::class   -> (start as? Number)?.toLong() as Int? ?: start as? Int
                else          -> start as? Int
            }
        }?.applyAnim(paddingMap, "start".startsWith("gradient")) as Int?
        // top
        val top = runCatching {
            paddingMap["top"]
        }.onFailure { println("Error: ${it.message} - top") }.getOrNull()
            ?: if (paddingMap.containsKey("top")) {
                null
            } else null
        val topVal = when (top) {
            is String ->
                if (top.startsWith("{") && top.endsWith("}")) {
                    val inner = top.substring(1, top.length - 1)
                    val r = if (inner.contains("#")) {
                        inner.resolveColorString(paddingMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        val v = paddingMap["variables"] as? Map<String, Any?>
                        MapValueUtils.resolveVariable(inner, v ?: emptyMap())
                    }
                    when (Int::class as KClass<*>) {
                        Float::class  -> (r as? Number)?.toFloat() as Int? ?: r as? Int
                        Double::class -> (r as? Number)?.toDouble() as Int? ?: r as? Int
                        Int::class    -> (r as? Number)?.toInt() ?: r as? Int
                        Long::class   -> (r as? Number)?.toLong() as Int? ?: r as? Int
                        else          -> r as? Int
                    }
                } else null
            else -> when (Int::class as KClass<*>) {
                Float::class  -> (top as? Number)?.toFloat() as Int? ?: top as? Int
                Double::class -> (top as? Number)?.toDouble() as Int? ?: top as? Int
                Int::class    -> (top as? Number)?.toInt() ?: top as? Int
                Long::class   -> (top as? Number)?.toLong() as Int? ?: top as? Int
                else          -> top as? Int
            }
        }?.applyAnim(paddingMap, "top".startsWith("gradient")) as Int?
        // end
        val end = runCatching {
            paddingMap["end"]
        }.onFailure { println("Error: ${it.message} - end") }.getOrNull()
            ?: if (paddingMap.containsKey("end")) {
                null
            } else null
        val endVal = when (end) {
            is String ->
                if (end.startsWith("{") && end.endsWith("}")) {
                    val inner = end.substring(1, end.length - 1)
                    val r = if (inner.contains("#")) {
                        inner.resolveColorString(paddingMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        val v = paddingMap["variables"] as? Map<String, Any?>
                        MapValueUtils.resolveVariable(inner, v ?: emptyMap())
                    }
                    when (Int::class as KClass<*>) {
                        Float::class  -> (r as? Number)?.toFloat() as Int? ?: r as? Int
                        Double::class -> (r as? Number)?.toDouble() as Int? ?: r as? Int
                        Int::class    -> (r as? Number)?.toInt() ?: r as? Int
                        Long::class   -> (r as? Number)?.toLong() as Int? ?: r as? Int
                        else          -> r as? Int
                    }
                } else null
            else -> when (Int::class as KClass<*>) {
                Float::class  -> (end as? Number)?.toFloat() as Int? ?: end as? Int
                Double::class -> (end as? Number)?.toDouble() as Int? ?: end as? Int
                Int::class    -> (end as? Number)?.toInt() ?: end as? Int
                Long::class   -> (end as? Number)?.toLong() as Int? ?: end as? Int
                else          -> end as? Int
            }
        }?.applyAnim(paddingMap, "end".startsWith("gradient")) as Int?
        // bottom
        val bottom = runCatching {
            paddingMap["bottom"]
        }.onFailure { println("Error: ${it.message} - bottom") }.getOrNull()
            ?: if (paddingMap.containsKey("bottom")) {
                null
            } else null
        val bottomVal = when (bottom) {
            is String ->
                if (bottom.startsWith("{") && bottom.endsWith("}")) {
                    val inner = bottom.substring(1, bottom.length - 1)
                    val r = if (inner.contains("#")) {
                        inner.resolveColorString(paddingMap["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        val v = paddingMap["variables"] as? Map<String, Any?>
                        MapValueUtils.resolveVariable(inner, v ?: emptyMap())
                    }
                    when (Int::class as KClass<*>) {
                        Float::class  -> (r as? Number)?.toFloat() as Int? ?: r as? Int
                        Double::class -> (r as? Number)?.toDouble() as Int? ?: r as? Int
                        Int::class    -> (r as? Number)?.toInt() ?: r as? Int
                        Long::class   -> (r as? Number)?.toLong() as Int? ?: r as? Int
                        else          -> r as? Int
                    }
                } else null
            else -> when (Int::class as KClass<*>) {
                Float::class  -> (bottom as? Number)?.toFloat() as Int? ?: bottom as? Int
                Double::class -> (bottom as? Number)?.toDouble() as Int? ?: bottom as? Int
                Int::class    -> (bottom as? Number)?.toInt() ?: bottom as? Int
                Long::class   -> (bottom as? Number)?.toLong() as Int? ?: bottom as? Int
                else          -> bottom as? Int
            }
        }?.applyAnim(paddingMap, "bottom".startsWith("gradient")) as Int?
        if (allVal != null) mod = mod.then(Modifier.padding(allVal.dp))
        // The "all" padding, added just above, goes first, and each later non-null side is
        // appended after it. Chained padding adds up: with all = 8 and horizontal = 4, the left
        // and right insets become 12 dp while top and bottom stay at 8 dp.
        if (horVal != null) mod = mod.then(Modifier.padding(horizontal = horVal.dp))
        // Values are used as dp with no clamping. Compose rejects negative padding with an
        // exception, so a negative number from the map or from a variable would throw when the
        // modifier is built here.
        if (verVal != null) mod = mod.then(Modifier.padding(vertical = verVal.dp))
        // A side can receive both a shorthand and an explicit amount. For example, horizontal = 4
        // and start = 2 give 6 dp at the start and 4 dp at the end.
        if (startVal != null) mod = mod.then(Modifier.padding(start = startVal.dp))
        if (topVal != null) mod = mod.then(Modifier.padding(top = topVal.dp))
        if (endVal != null) mod = mod.then(Modifier.padding(end = endVal.dp))
        if (bottomVal != null) mod = mod.then(Modifier.padding(bottom = bottomVal.dp))
        // Returns the receiver unchanged when no key yields a value, including for an empty map.
        return mod
    }

    /**
     * Accepts 3, 4, 6 or 8 hex digits with an optional leading "#". Any other length returns null,
     * including an empty string or a lone "#". Any exception raised while parsing or building the
     * colour, such as one from a non-hex character, also returns null.
     */
    @JvmStatic
    fun parseColor(colorStr: String): Color2? {
        return try {
            // removePrefix strips at most one "#". So "##FFF" keeps a "#", lands in the 4-digit
            // case, fails to parse and yields null.
            val hex = colorStr.removePrefix("#")
            when (hex.length) {
                // Short form: each digit is doubled and an opaque FF is prepended, so "F0A"
                // becomes FFFF00AA.
                3 -> Color2(ColorLongs.fromArgb(("FF" + hex[0].toString().repeat(2) +
                                      hex[1].toString().repeat(2) +
                                      hex[2].toString().repeat(2)).toLong(16)))
                // All four digits are doubled with no FF added, so the first digit fills the
                // leading byte that the 3- and 6-digit forms set to FF. For example, "8F0A"
                // becomes 88FF00AA.
                4 -> Color2(ColorLongs.fromArgb((hex[0].toString().repeat(2) +
                                      hex[1].toString().repeat(2) +
                                      hex[2].toString().repeat(2) +
                                      hex[3].toString().repeat(2)).toLong(16)))
                // The OR forces the top byte to FF, so "336699" becomes 0xFF336699.
                6 -> Color2(ColorLongs.fromArgb(hex.toLong(16) or 0xFF000000L))
                // Eight digits pass through unchanged, so the leading byte comes from the input.
                // The largest eight-digit value, 0xFFFFFFFF, still fits in a Long.
                8 -> Color2(ColorLongs.fromArgb(hex.toLong(16)))
                else -> null
            }
        } catch (e: Exception) { null }
    }

}
