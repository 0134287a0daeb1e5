/*
 * Builds a Compose Modifier from a loosely typed style map. modifierFromMap reads each supported
 * key in turn and strips a "{...}" wrapper from string values. It resolves the inner text through
 * b_2.g when it contains "#", or through MapValueUtils.getMapValue otherwise, keeps the value only
 * if it has the expected type, and passes it through b_2.i. A resolved "modifier" entry that
 * yields a map replaces the map that every later key, including "variables", is read from. The
 * surviving values are then chained onto the incoming modifier in a fixed order, and the parent
 * dimensions are used only for percentPadding.
 */
package app.style

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.MapValueUtils
import com.google.gson.internal.b_2
import variables.VariableMap

object ConstantHolder {
    /**
     * Not read by modifierFromMap; as a lateinit property, reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyVariables: VariableMap

    /**
     * Turns the modifier, size, fill-size and padding entries of a style map into a single Modifier.
     * Values written as "{...}" are resolved against the map's "variables" entry.
     */
    @JvmStatic
    fun modifierFromMap(
        parentWidth: Int,
        parentHeight: Int,
        modifier: Modifier,
        map: Map<String, Any?>
    ): Modifier {
        // Starts from the caller's modifier, so each entry below is appended after whatever the
        // caller already chained and never replaces it.
        var currentModifier = modifier
        // Mutable because a resolved "modifier" entry can swap it for another map; every later
        // lookup, including the "variables" fallback, goes through this reference rather than the
        // parameter.
        var mapp = map
        // Shared fallback for when "variables" is missing or not a map, so reference resolution
        // runs against an empty set instead of failing the cast.
        val defaultVariables = emptyMap<String, Any?>()

        // Any exception from the lookup is printed and turned into null, so a failing read drops
        // this entry instead of aborting the whole modifier.
        val modifiersMap: Any? = runCatching { mapp["modifier"] }
            .onFailure { println("Error: ${it.message} - modifier") }
            .getOrNull()
            .let {
                // Both branches return the same value, so an absent key and a key explicitly
                // mapped to null are both treated as null.
                if (it == null && !mapp.containsKey("modifier")) {
                    null
                } else {
                    it
                }
            }

        // Only a string that both starts with "{" and ends with "}" is treated as a reference; any
        // other value, including a plain map, passes through unchanged, and the final as? cast
        // turns anything that is not a map into null.
        val gradientOrNullMap = (if (modifiersMap is String && modifiersMap.startsWith("{") && modifiersMap.endsWith("}")) {
            // Strips exactly one character from each end, e.g. "{theme.box}" becomes "theme.box";
            // a bare "{}" becomes the empty string and is still resolved.
            val insideString = modifiersMap.substring(1, modifiersMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(
                    insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables
                )
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else modifiersMap) as? Map<String, Any?>

       // The third argument is the expression "modifier".startsWith("gradient"), which evaluates
       // to false; the same pattern repeats for every key below, each time with that key's name.
       gradientOrNullMap?.let { startingMap ->
           val gradientMap = b_2.i(startingMap, map, "modifier".startsWith("gradient")) as Map<String, Any?>?
           gradientMap?.let {
               // From here on every key is read from the returned map, so width, height, size,
               // fill and padding entries in the original map are ignored once this replacement
               // happens.
               mapp = it
           }
       }

        // Width, height, size, the three fill flags, padding and percentPadding all follow the
        // same read, unwrap and resolve steps as the modifier entry, differing only in the type
        // check applied afterwards.
        val widthMap: Any? = runCatching { mapp["width"] }
            .onFailure { println("Error: ${it.message} - width") }
            .getOrNull().let {
                if (it == null && !mapp.containsKey("width")) {
                    null
                } else {
                    it
                }
            }

        val widthMapOrNull = if (widthMap is String && widthMap.startsWith("{") && widthMap.endsWith("}")) {
            val insideString = widthMap.substring(1, widthMap.length - 1)
            if (insideString.contains("#")) {
                // As in the non-"#" branch, a missing or non-map "variables" entry falls back to an
                // empty map.
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else widthMap

        // Only a Number survives, and toInt truncates toward zero, so 12.9 becomes 12 and -3.7
        // becomes -3; a plain string such as "12" is not parsed and leaves width unset.
        val widthGradientMap: Int? = (widthMapOrNull as? Number)?.toInt()?.let { b_2.i(it, mapp, "width".startsWith("gradient")) } as Int?

        val heightMap: Any? = runCatching { mapp["height"] }
            .onFailure { println("Error: ${it.message} - height") }
            .getOrNull().let {
                if (it == null && !mapp.containsKey("height")) {
                    null
                } else {
                    it
                }
            }

        val heightMapOrNull = if (heightMap is String && heightMap.startsWith("{") && heightMap.endsWith("}")) {
            val insideString = heightMap.substring(1, heightMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else heightMap

        // Same Number-only rule as width; a resolved value of 48.5 yields a height of 48 dp.
        val heightGradientMap: Int? = (heightMapOrNull as? Number)?.toInt()?.let { b_2.i(it, mapp, "height".startsWith("gradient")) } as Int?

        val sizeMap: Any? = runCatching { mapp["size"] }
            .onFailure { println("Error: ${it.message} - size") }
            .getOrNull().let {
                if (it == null && !mapp.containsKey("size")) {
                    null
                } else {
                    it
                }
            }

        val sizeMapOrNull = if (sizeMap is String && sizeMap.startsWith("{") && sizeMap.endsWith("}")) {
            val insideString = sizeMap.substring(1, sizeMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else sizeMap

        // The check is against Number, so a resolved Long or Double is accepted as well as an Int.
        val sizeGradientMap: Int? = (sizeMapOrNull as? Number)?.toInt()?.let { b_2.i(it, mapp, "size".startsWith("gradient")) } as Int?

        val fillMaxWidthMap: Any? = runCatching { mapp["fillMaxWidth"] }
            .onFailure { println("Error: ${it.message} - fillMaxWidth") }
            .getOrNull().let {
                if (it == null && !mapp.containsKey("fillMaxWidth")) {
                    null
                } else {
                    it
                }
            }

        val fillMaxWidthMapOrNull = if (fillMaxWidthMap is String && fillMaxWidthMap.startsWith("{") && fillMaxWidthMap.endsWith("}")) {
            val insideString = fillMaxWidthMap.substring(1, fillMaxWidthMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else fillMaxWidthMap

        // Fill flags must resolve to an actual Boolean; the string "true" is not converted and
        // leaves the flag unset.
        val fillMaxWidthGradientMap: Boolean? = (fillMaxWidthMapOrNull as? Boolean)?.let { b_2.i(it, mapp, "fillMaxWidth".startsWith("gradient")) } as Boolean?

        val fillMaxHeightMap: Any? = runCatching { mapp["fillMaxHeight"] }
            .onFailure { println("Error: ${it.message} - fillMaxHeight") }
            .getOrNull().let {
                if (it == null && !mapp.containsKey("fillMaxHeight")) {
                    null
                } else {
                    it
                }
            }

        val fillMaxHeightMapOrNull = if (fillMaxHeightMap is String && fillMaxHeightMap.startsWith("{") && fillMaxHeightMap.endsWith("}")) {
            val insideString = fillMaxHeightMap.substring(1, fillMaxHeightMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else fillMaxHeightMap

        val fillMaxHeightGradientMap: Boolean? = (fillMaxHeightMapOrNull as? Boolean)?.let { b_2.i(it, mapp, "fillMaxHeight".startsWith("gradient")) } as Boolean?

        val fillMaxSizeMap: Any? = runCatching { mapp["fillMaxSize"] }
            .onFailure { println("Error: ${it.message} - fillMaxSize") }
            .getOrNull().let {
                if (it == null && !mapp.containsKey("fillMaxSize")) {
                    null
                } else {
                    it
                }
            }

        val fillMaxSizeMapOrNull = if (fillMaxSizeMap is String && fillMaxSizeMap.startsWith("{") && fillMaxSizeMap.endsWith("}")) {
            val insideString = fillMaxSizeMap.substring(1, fillMaxSizeMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else fillMaxSizeMap

        // fillMaxSize is read independently of the two axis flags, so it can be set together with
        // either of them.
        val fillMaxSizeGradientMap: Boolean? = (fillMaxSizeMapOrNull as? Boolean)?.let { b_2.i(it, mapp, "fillMaxSize".startsWith("gradient")) } as Boolean?


        val paddingMap: Any? = runCatching { mapp["padding"] }
            .onFailure { println("Error: ${it.message} - padding") }
            .getOrNull()
            .let {
                if (it == null && !mapp.containsKey("padding")) {
                    null
                } else {
                    it
                }
            }

        val paddingMapOrNull = if (paddingMap is String && paddingMap.startsWith("{") && paddingMap.endsWith("}")) {
            val insideString = paddingMap.substring(1, paddingMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else paddingMap

        // Padding must resolve to a map; a bare number is dropped here, and the map's contents are
        // left to applyPadding.
        val paddingGradientMap: Map<String, Any?>? = (paddingMapOrNull as? Map<String, Any?>)?.let { b_2.i(it, mapp, "padding".startsWith("gradient")) } as Map<String, Any?>?

        val percentPaddingMap: Any? = runCatching { mapp["percentPadding"] }
            .onFailure { println("Error: ${it.message} - percentPadding") }
            .getOrNull()
            .let {
                if (it == null && !mapp.containsKey("percentPadding")) {
                    null
                } else {
                    it
                }
            }

        val percentPaddingMapOrNull = if (percentPaddingMap is String && percentPaddingMap.startsWith("{") && percentPaddingMap.endsWith("}")) {
            val insideString = percentPaddingMap.substring(1, percentPaddingMap.length - 1)
            if (insideString.contains("#")) {
                b_2.g(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            } else {
                MapValueUtils.getMapValue(insideString, mapp["variables"] as? Map<String, Any?> ?: defaultVariables)
            }
        } else percentPaddingMap

        // percentPadding also requires a map, and unlike the other entries its later application
        // depends on the parent dimensions passed to this method.
        val percentPaddingGradientMap: Map<String, Any?>? = (percentPaddingMapOrNull as? Map<String, Any?>)?.let { b_2.i(it, mapp, "percentPadding".startsWith("gradient")) } as Map<String, Any?>?

        val modifierOriginal = Modifier

        // Size is applied first; because Compose passes constraints from outer to inner modifiers,
        // an earlier size bounds later width and height entries, e.g. size 40 followed by width
        // 100 still measures 40 dp wide.
        sizeGradientMap?.let { sizeValue ->
            currentModifier =
                currentModifier.then(modifierOriginal.size(sizeValue.dp))
        }

        // A false flag appends the empty Modifier, which leaves the chain effectively unchanged,
        // so false and absent behave the same.
        fillMaxHeightGradientMap?.let { fillMaxHeightValue ->
            currentModifier = if (fillMaxHeightValue) {
                currentModifier.then(modifierOriginal.fillMaxHeight())
            } else {
                currentModifier.then(modifierOriginal)
            }
        }

        fillMaxWidthGradientMap?.let { fillMaxWidthValue ->
            currentModifier = if (fillMaxWidthValue) {
                currentModifier.then(modifierOriginal.fillMaxWidth())
            } else {
                currentModifier.then(modifierOriginal)
            }
        }

        fillMaxSizeGradientMap?.let { fillMaxSizeValue ->
            currentModifier = if (fillMaxSizeValue) {
                currentModifier.then(modifierOriginal.fillMaxSize())
            } else {
                currentModifier.then(modifierOriginal)
            }
        }

        // Height and width come after the fill flags, so when a matching fill flag is also true
        // the explicit value is measured within constraints the fill already fixed.
        heightGradientMap?.let { heightValue ->
            currentModifier = currentModifier.then(modifierOriginal.height(heightValue.dp))
        }

        widthGradientMap?.let { widthValue ->
            currentModifier = currentModifier.then(modifierOriginal.width(widthValue.dp))
        }

        // Padding comes after all sizing steps, so it is laid out inside the sized box rather than
        // adding to its outer size.
        paddingGradientMap?.let {
            currentModifier = currentModifier.then(applyPadding(modifierOriginal, it))
        }

        // Appended last, and the only step that receives parentWidth and parentHeight.
        percentPaddingGradientMap?.let {
            currentModifier = currentModifier.then(applyPercentPadding(parentWidth, parentHeight, modifierOriginal, it))
        }

        // When no entry resolves, this is the caller's modifier unchanged.
        return currentModifier
    }

}
