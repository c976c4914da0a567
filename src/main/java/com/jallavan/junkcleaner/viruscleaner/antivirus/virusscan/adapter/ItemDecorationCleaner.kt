/*
 * Converts a dp thickness to pixels once and reserves that space to the right of and below each
 * item. It then paints the two strips there before the items are drawn.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of the given colour and thickness (in dp) on the right and bottom of every item,
 * so a grid gets lines between its cells.
 */
class ItemDecorationCleaner(context: Context, color: Int, thickness: Float) :
    RecyclerView.ItemDecoration() {

    private val size = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, thickness, context.resources.displayMetrics
    )
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets are whole pixels, so the thickness is rounded up: 1.5 dp at density 1.5 gives
        // 2.25 px and an offset of 3.
        val offset = Math.ceil(size.toDouble()).toInt()
        outRect.set(0, 0, offset, offset)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = child.left.toFloat()
            val top = child.top.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            // The right strip runs down to bottom + size, so it also fills the corner under the
            // cell.
            canvas.drawRect(right, top, right + size, bottom + size, paint)
            canvas.drawRect(left, bottom, right, bottom + size, paint)
        }
    }
}
