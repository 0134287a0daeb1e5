/*
 * Renders a Column from a LinkedHashMap description. The children, vertical arrangement and
 * horizontal alignment settings are each resolved the same way: read the key, fall back to a
 * default, resolve a brace-wrapped value against the map's "variables", then pass the result
 * through b_2.i. The resolved strings become Compose Arrangement and Alignment values, and the
 * modifier is built by ConstantHolder from the map. Each child map is then dispatched by its
 * "type" key to the matching renderer, and nested Columns recurse back into renderColumn.
 */
package app.style

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.style.ConstantHolder
import expressions.ExpressionEvaluator

/**
 * Reads only "children", "verticalArrangement", "horizontalAlignment" and "variables" directly;
 * the rest of the map is handed to ConstantHolder for modifier and style processing.
 */
@Composable
fun renderColumn(
    map: LinkedHashMap<String, Any?>,
    modifier: Modifier
) {
    val childrenResult = runCatching { map["children"] }
    childrenResult.exceptionOrNull()?.let { println("Error: ${it.message} - children") }
    // An absent key gets the empty-list default, but a key present with a null value stays null.
    // That null still ends as an empty list through the else branch below.
    val childrenValue = childrenResult.getOrNull() ?: if (!map.containsKey("children")) emptyList<Any>() else null
    // A string wrapped in braces is treated as a variable reference, so "{items}" looks up
    // "items". Anything else must already be a List, or it becomes empty.
    val children = when {
        childrenValue is String &&
        childrenValue.startsWith("{") &&
        childrenValue.endsWith("}") -> {
            val varName = childrenValue.substring(1, childrenValue.length - 1)
            (if (varName.contains("#")) {
                com.google.gson.internal.b_2.g(varName, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            else {
                ExpressionEvaluator.evaluate(varName, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }) as? List<*> ?: emptyList<Any>()
        }
        else -> childrenValue as? List<*> ?: emptyList<Any>()
    }
    // The third argument is false, because "children" does not start with "gradient". The same
    // holds for the two calls below.
    val processedChildren = com.google.gson.internal.b_2.i(children, map, "children".startsWith("gradient")) as List<*>
    val verticalArrangementResult = runCatching { map["verticalArrangement"] }
    verticalArrangementResult.exceptionOrNull()?.let { println("Error: ${it.message} - verticalArrangement") }
    // The default here is "Top", the same value the arrangement mapping uses for unknown names.
    val verticalArrangementValue = verticalArrangementResult.getOrNull() ?: if (!map.containsKey("verticalArrangement")) "Top" else null
    val verticalArrangementStr = when {
        verticalArrangementValue is String &&
        verticalArrangementValue.startsWith("{") &&
        verticalArrangementValue.endsWith("}") -> {
            val varName = verticalArrangementValue.substring(1, verticalArrangementValue.length - 1)
            (if (varName.contains("#")) {
                com.google.gson.internal.b_2.g(varName, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            else {
                ExpressionEvaluator.evaluate(varName, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }) as? String ?: "Top"
        }
        else -> verticalArrangementValue as? String ?: "Top"
    }
    val processedVerticalArrangement = com.google.gson.internal.b_2.i(verticalArrangementStr, map, "verticalArrangement".startsWith("gradient")) as String
    val horizontalAlignmentResult = runCatching { map["horizontalAlignment"] }
    horizontalAlignmentResult.exceptionOrNull()?.let { println("Error: ${it.message} - horizontalAlignment") }
    // The default here is "Start", matching the alignment fallback below.
    val horizontalAlignmentValue = horizontalAlignmentResult.getOrNull() ?: if (!map.containsKey("horizontalAlignment")) "Start" else null
    val horizontalAlignmentStr = when {
        horizontalAlignmentValue is String &&
        horizontalAlignmentValue.startsWith("{") &&
        horizontalAlignmentValue.endsWith("}") -> {
            val varName = horizontalAlignmentValue.substring(1, horizontalAlignmentValue.length - 1)
            (if (varName.contains("#")) {
                com.google.gson.internal.b_2.g(varName, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }
            else {
                ExpressionEvaluator.evaluate(varName, map["variables"] as? Map<String, Any?> ?: emptyMap())
            }) as? String ?: "Start"
        }
        else -> horizontalAlignmentValue as? String ?: "Start"
    }
    val processedHorizontalAlignment = com.google.gson.internal.b_2.i(horizontalAlignmentStr, map, "horizontalAlignment".startsWith("gradient")) as String
    // Exact, case-sensitive match only. "center" or "Middle" both fall through to Arrangement.Top.
    val verticalArrangement = when (processedVerticalArrangement) {
        "Top" -> Arrangement.Top
        "Bottom" -> Arrangement.Bottom
        "Center" -> Arrangement.Center
        "SpaceBetween" -> Arrangement.SpaceBetween
        "SpaceAround" -> Arrangement.SpaceAround
        "SpaceEvenly" -> Arrangement.SpaceEvenly
        else -> Arrangement.Top
    }
    // Only Start, End and CenterHorizontally are recognised; any other name, such as "Center",
    // yields Alignment.Start.
    val horizontalAlignment = when (processedHorizontalAlignment) {
        "Start" -> Alignment.Start
        "End" -> Alignment.End
        "CenterHorizontally" -> Alignment.CenterHorizontally
        else -> Alignment.Start
    }
    // Both scroll states are remembered across recompositions. They are passed lazily as lambdas,
    // so ConstantHolder decides whether to use them.
    val verticalScrollState = rememberScrollState()
    val horizontalScrollState = rememberScrollState()
    val updatedModifier = ConstantHolder.parseModifier(modifier, map)
    val finalModifier = ConstantHolder.processBaseStyles(updatedModifier, map, { verticalScrollState }, { horizontalScrollState })
    Column(
        modifier = finalModifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // Exposes this ColumnScope through LocalColumnScope, so descendant renderers can read the
        // enclosing Column's receiver.
        CompositionLocalProvider(ConstantHolder.LocalColumnScope provides this) {
            when (processedChildren) {
                is List<*> -> {
                    // Entries that are not maps are skipped silently, as are maps whose "type" is
                    // missing or unrecognised.
                    processedChildren.forEach { childMap ->
                        when (childMap) {
                            is Map<*, *> -> {
                                val childJson = childMap as Map<String, Any?>
                                when (childJson["type"]) {
                                    "Text" -> {
                                        app.style.TextComposable.StyledText(childJson)
                                    }
                                    "Button" -> {
                                        app.style.ButtonComposable.StyledButton(childJson)
                                    }
                                    "Row" -> {
                                        renderRow(childJson)
                                    }
                                    "Column" -> {
                                        // A nested Column gets a copy of its own map and a bare
                                        // Modifier, not this Column's modifier. Its placeholders
                                        // resolve only against the child map's own "variables"
                                        // key.
                                        renderColumn(LinkedHashMap(childJson), Modifier)
                                    }
                                    "Box" -> {
                                        renderBox(childJson)
                                    }
                                    "Card" -> {
                                        renderCard(childJson)
                                    }
                                    "Checkbox" -> {
                                        app.style.CheckboxComposable.StyledCheckbox(childJson)
                                    }
                                    "Label" -> {
                                        app.style.LabelComposable.StyledLabel(childJson)
                                    }
                                    "Slider" -> {
                                        app.style.CheckboxComposable.StyledSlider(childJson)
                                    }
                                    "Dialog" -> {
                                        renderDialog(childJson)
                                    }
                                    "Alert" -> {
                                        renderAlert(childJson)
                                    }
                                    else -> {
                                        // Unknown type, render nothing
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
