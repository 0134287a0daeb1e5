/*
 * Renders a horizontally swipeable pager from a map-based description, with an optional row of
 * dots below it that follows the current page. PagerIndicator reads the pages and indicator
 * settings through readValue, which resolves braced expressions and converts numbers, falling back
 * to given defaults. The children list's size sets both the pager's page count and the number of
 * dots. The same PagerState drives DotsIndicator, and DotUpdater animates each dot's color and
 * scale as selection changes.
 */
package app.style

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.parseColor
import com.google.gson.internal.b_2
import expressions.evaluateExpression

@Composable
fun PagerIndicator(
    map: LinkedHashMap<String, Any?>,
    modifier: Modifier
) {
    // The children list gives both the pages and, through its size, the dot count; a missing key
    // yields an empty list, so there are zero pages and no dots.
    val dots = readValue<List<*>>(map, "children", emptyList<Any?>()) as List<*>
    val indicator = readValue<Map<*, *>>(map, "indicator", null) as Map<String, Any?>?
    val pagerState = rememberPagerState { dots.size }
    Column(
        modifier = buildModifier(modifier, map),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(state = pagerState) { page ->
            RenderChild(dots[page])
        }
        if (indicator != null) {
            // Only the "Dots" type draws anything; any other or missing type leaves just the
            // pager.
            val type = readValue(indicator, "type", "") as String
            if (type == "Dots") {
                val isDark = isDarkTheme()
                // These default to null, so an absent color falls through to black for the active
                // dot and gray for inactive ones.
                val selectedColor = readValue<String>(indicator, "activeDotColor", null)
                val unselectedColor = readValue<String>(indicator, "inactiveDotColor", null)
                val dotSize = readValue(indicator, "dotSize", 8) as Int
                val spacing = readValue(indicator, "spacing", 8) as Int
                // An integer here, such as 2, is turned into 2.0f by convertValue, so the Float
                // cast holds.
                val activeScale = readValue(indicator, "activeDotScale", 1.3f) as Float
                DotsIndicator(
                    pagerState = pagerState,
                    count = dots.size,
                    activeColor = selectedColor?.let { parseColor(it, isDark) } ?: Color.Black,
                    inactiveColor = unselectedColor?.let { parseColor(it, isDark) } ?: Color.Gray,
                    spacing = spacing.dp,
                    dotSize = dotSize.dp,
                    activeScale = activeScale,
                    modifier = buildModifier(Modifier, indicator)
                )
            }
        }
    }
}

@Composable
fun DotsIndicator(
    pagerState: PagerState,
    count: Int,
    activeColor: Color,
    inactiveColor: Color,
    spacing: Dp,
    dotSize: Dp,
    activeScale: Float = 1f,
    modifier: Modifier
) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
            repeat(count) { index ->
                val isSelected = pagerState.currentPage == index
                // As repeat runs index from 0 to count - 1, a spacer goes before every dot except
                // the first; with count 3 that gives dot, gap, dot, gap, dot.
                if (index != 0 && index != count) {
                    Spacer(
                        modifier = Modifier.size(spacing)
                    )
                }
                DotUpdater(
                    dotSize = dotSize,
                    isSelected = isSelected,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor,
                    activeScale = activeScale
                )

            }
        }
}

@Composable
fun DotUpdater(
    dotSize: Dp,
    isSelected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    activeScale: Float
) {
    val targetColor = if (isSelected) activeColor else inactiveColor
    // Animating toward targetColor lets the dot fade between colors when isSelected flips instead
    // of jumping.
    val color by animateColorAsState(
        targetValue = targetColor
    )
    val scale by animateFloatAsState(
        targetValue = if (isSelected) activeScale else 1f
    )
    // Scale sits after size and before background so the circle itself grows; with dotSize 8 and
    // activeScale 1.3 the selected dot draws about 10.4dp wide yet still takes 8dp in the row.
    val baseModifier = Modifier
        .size(dotSize)
        .let {
            if (scale != 1f) it.scale(scale) else it
        }
        .background(color, CircleShape)

    Box(modifier = baseModifier)
}

/**
 * Reads [key] from [map]. A string value wrapped in braces is treated as an expression and
 * resolved against the map's "variables"; numbers are converted to the requested type.
 */
private inline fun <reified T : Any> readValue(map: Map<String, Any?>, key: String, default: T?): T? {
    val result = runCatching { map[key] }
    result.exceptionOrNull()?.let { println("Error: ${it.message} - $key") }
    var raw = result.getOrNull()
    // The default applies here only when the key is absent; a key holding null still reaches the
    // default through the elvis below.
    if (raw == null && !map.containsKey(key)) {
        raw = default
    }
    val value = if (raw is String && raw.startsWith("{") && raw.endsWith("}")) {
        val expression = raw.substring(1, raw.length - 1)
        // Expressions containing "#" go to b_2.g, all others to evaluateExpression, each with the
        // same variables map.
        val resolved = if (expression.contains("#")) {
            // Both branches fall back to an empty map when "variables" is missing.
            b_2.g(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
        } else {
            evaluateExpression(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
        }
        convertValue<T>(resolved)
    } else {
        convertValue<T>(raw)
    } ?: default
    // The result passes through b_2.i with the whole map and a flag set for keys starting with
    // "gradient", then is cast to T.
    return if (value != null) b_2.i(value, map, key.startsWith("gradient")) as T else null
}

/**
 * Numeric targets accept any Number, so 8 read as Float becomes 8.0f and 1.9 read as Int truncates
 * to 1; other types use a safe cast that gives null on mismatch.
 */
private inline fun <reified T : Any> convertValue(value: Any?): T? = when (T::class) {
    Float::class -> if (value is Number) value.toFloat() as T else value as? T
    Double::class -> if (value is Number) value.toDouble() as T else value as? T
    Int::class -> if (value is Number) value.toInt() as T else value as? T
    Long::class -> if (value is Number) value.toLong() as T else value as? T
    else -> value as? T
}
