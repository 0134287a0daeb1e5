/*
 * Composable RowScope content that renders each child node map in order with renderNode and
 * ignores the scope.
 */
package app.style

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ChildrenContent(private val children: List<Map<String, Any?>>) :
    @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        children.forEach { childNode -> renderNode(childNode) }
    }
}
