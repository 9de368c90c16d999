/*
 * Adds a solid-coloured gap to the right and bottom of each RecyclerView cell: getItemOffsets
 * reserves the space and onDraw fills it for every attached child.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid dividers: every cell gets a gap of width dp on its right and bottom, drawn in color.
 */
class ItemDecorationCleaner(context: Context, @ColorInt color: Int, width: Float) :
    RecyclerView.ItemDecoration() {
    /**
     * The width in dp is converted to pixels and kept at 1 or more; e.g. 1.5 dp at density 2 gives
     * 3 px, while 0.2 dp at density 1 truncates to 0 and becomes 1.
     */
    private val space = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, width, context.resources.displayMetrics
    ).toInt().coerceAtLeast(1)
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, space, space)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(
                child.right.toFloat(), child.top.toFloat(),
                (child.right + space).toFloat(), (child.bottom + space).toFloat(), paint
            )
            // The bottom strip stops at child.right because the right strip above already covers
            // the corner.
            c.drawRect(
                child.left.toFloat(), child.bottom.toFloat(),
                child.right.toFloat(), (child.bottom + space).toFloat(), paint
            )
        }
    }
}
