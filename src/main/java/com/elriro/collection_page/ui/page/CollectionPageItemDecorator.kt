/*
 * Spreads a fixed gap across grid columns so every tile gives up the same width.
 */
package com.elriro.collection_page.ui.page

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing of [itemOffsetPx] between the tiles of a grid of [spanCount] columns. */
class CollectionPageItemDecorator(
    private val itemOffsetPx: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % spanCount
        // With 30 px and 3 columns, column 0 gets 0 left and 20 right, column 1 10 and 10, column
        // 2 20 and 0: inner gaps are 30, outer edges 0.
        outRect.left = column * itemOffsetPx / spanCount
        outRect.right = itemOffsetPx - (column + 1) * itemOffsetPx / spanCount
        outRect.bottom = itemOffsetPx
    }
}
