/*
 * Draws one filled path on each draw using a single preallocated paint.
 */
package com.obvizo.v2.core.common.views.cells.elements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

// The play control: one solid play triangle filling the view.
class PlayElementView(context: Context) : View(context) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = Color.rgb(46, 125, 50) }

    override fun onDraw(canvas: Canvas) {
        // The path starts at 0,0, so a 52x52 view gets the corners 0,0, then 52,26, then 0,52.
        canvas.drawPath(Path().apply {
            lineTo(width.toFloat(), height / 2f)
            lineTo(0f, height.toFloat())
            close()
        }, mPaint)
    }

}
