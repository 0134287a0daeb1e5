/*
 * Renders a node described by a map as a Compose Box. Braced "children" and "contentAlignment"
 * values are resolved against the node's "variables", and each value is passed through
 * com.google.gson.internal.b_2.i. The alignment name is then mapped to an Alignment, and scroll
 * states remembered for both axes go to the scroll helper. Each child map is rendered with
 * renderNode.
 */
package app.style

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import expressions.evaluateExpression

@Composable
fun renderBox(map: LinkedHashMap<String, Any?>, modifier: Modifier) {
    // Values written as "{...}" are resolved against the node's variables
    val childrenRaw: Any? = runCatching { map["children"] }
        .onFailure { println("Error: ${it.message} - children") }
        .getOrNull() ?: if (map.containsKey("children")) null else emptyList<Map<String, Any?>>()
    val childrenValue: List<Map<String, Any?>> =
        if (childrenRaw is String && childrenRaw.startsWith("{") && childrenRaw.endsWith("}")) {
            // Strips the outer braces, so "{items}" yields "items" and "{#x}" yields "#x", which
            // takes the "#" branch.
            val expression = childrenRaw.substring(1, childrenRaw.length - 1)
            val resolved = if (expression.contains("#")) {
                // Expressions containing "#" take this path; a missing or non-map "variables"
                // entry falls back to an empty map.
                com.google.gson.internal.b_2.g(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                evaluateExpression(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            // A non-list result, including null, gives no children instead of failing.
            resolved as? List<Map<String, Any?>> ?: emptyList()
        } else {
            childrenRaw as? List<Map<String, Any?>> ?: emptyList()
        }
    // The third argument is false here, since "children" does not start with "gradient".
    val boxChildren = com.google.gson.internal.b_2.i(
        childrenValue, map, "children".startsWith("gradient")
    ) as List<Map<String, Any?>>

    // Resolved the same way as children, with missing, non-string or unresolved values falling
    // back to "Center".
    val contentAlignmentRaw: Any? = runCatching { map["contentAlignment"] }
        .onFailure { println("Error: ${it.message} - contentAlignment") }
        .getOrNull() ?: if (map.containsKey("contentAlignment")) null else "Center"
    val contentAlignmentValue: String =
        if (contentAlignmentRaw is String && contentAlignmentRaw.startsWith("{") && contentAlignmentRaw.endsWith("}")) {
            val expression = contentAlignmentRaw.substring(1, contentAlignmentRaw.length - 1)
            val resolved = if (expression.contains("#")) {
                com.google.gson.internal.b_2.g(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
            } else {
                evaluateExpression(expression, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            resolved as? String ?: "Center"
        } else {
            contentAlignmentRaw as? String ?: "Center"
        }
    val contentAlignmentStr = com.google.gson.internal.b_2.i(
        contentAlignmentValue, map, "contentAlignment".startsWith("gradient")
    ) as String

    // Matching is case-sensitive, so a string such as "top" falls back to Alignment.Center.
    val contentAlignment = when (contentAlignmentStr) {
        "TopStart" -> Alignment.TopStart
        "TopCenter" -> Alignment.TopCenter
        "TopEnd" -> Alignment.TopEnd
        "CenterStart" -> Alignment.CenterStart
        "Center" -> Alignment.Center
        "CenterEnd" -> Alignment.CenterEnd
        "BottomStart" -> Alignment.BottomStart
        "BottomCenter" -> Alignment.BottomCenter
        "BottomEnd" -> Alignment.BottomEnd
        else -> Alignment.Center
    }

    // Each axis keeps its own remembered scroll position across recompositions.
    val horizontalScrollState = rememberScrollState()
    val verticalScrollState = rememberScrollState()

    val finalModifier = ModifierHelper.buildModifier(modifier, map)

    // Keyed on the state, the provider lambda keeps the same instance across recompositions.
    val horizontalScrollProvider = remember(horizontalScrollState) { { horizontalScrollState } }
    val verticalScrollProvider = remember(verticalScrollState) { { verticalScrollState } }

    Box(
        modifier = ModifierHelper.applyScrollModifiers(finalModifier, map, horizontalScrollProvider, verticalScrollProvider),
        contentAlignment = contentAlignment
    ) {
        // Children render in list order, so later ones are drawn above earlier ones.
        boxChildren.forEach { childNode -> renderNode(childNode) }
    }
}
