/*
 * Spaces the items of a grid RecyclerView by setting each item's offsets from its column, which is
 * position % spanCount. Since includeEdge is fixed at true, the outer edges get the full spacing
 * and each gap between columns is shared by its two neighbours.
 */
package app.purchase

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration constructor(
    val spanCount: Int,
    val spacing: Int

) : RecyclerView.ItemDecoration() {

    val includeEdge = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        // Views with no adapter position get a negative value here and receive zero offsets.
        if (position >= 0) {
            val column = position % spanCount // item column
            if (includeEdge) {
                // For example, with spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right
                // offsets of 30/10, 20/20 and 10/30. Each inner gap therefore adds up to 30.
                outRect.left =
                    spacing - column * spacing / spanCount
                outRect.right =
                    (column + 1) * spacing / spanCount
                // Only the first row gets top spacing, and every row gets bottom spacing, so the
                // gap between rows equals spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                outRect.left =
                    column * spacing / spanCount
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }


}
