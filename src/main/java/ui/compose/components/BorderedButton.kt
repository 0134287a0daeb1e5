/*
 * Builds a clickable button laid out as a Column. The caller's modifier comes first, then clipping
 * to the shape, the background, click handling with button semantics, an optional border, a hand
 * hover pointer while enabled and, last, the content padding. The content runs with contentColor
 * provided as LocalContentColor, so text and icons inside take that color by default.
 */
package ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BorderedButton(
    onClick: () -> Unit,
    enabled: Boolean,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    contentPadding: PaddingValues,
    borderColor: Color,
    elevation: Dp,
    modifier: Modifier,
    indication: Indication?,
    interactionSource: MutableInteractionSource,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable ColumnScope.() -> Unit
) {
    // The elevation value doubles as the border stroke width. A border is drawn only when
    // elevation is above zero and a border color is set: 1.dp with Color.Red gives a 1 dp red
    // outline, while 0.dp gives none.
    val border = if (elevation > 0.dp && borderColor != Color.Unspecified) {
        BorderStroke(elevation, borderColor)
    } else null

    // Clipping comes before the background and clickable, so both the fill and the click
    // indication stay inside the shape. Padding comes last, so it insets only the content and not
    // the clickable or bordered area.
    Column(
        modifier = modifier.then(
            Modifier
                .clip(shape)
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                )
                .then(border?.let { Modifier.border(it, shape) } ?: Modifier)
                .then(if (enabled) Modifier.pointerHoverIcon(PointerIcon.Hand) else Modifier)
                .padding(contentPadding)
        ),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
