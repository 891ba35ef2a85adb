// Stand-in for the maker's drawing kit, which is not served: draws a shadow, a background colour
// in a rounded shape and a border in the bounds that onLayout sets.
package com.obvizo.gbuikit.drawing.helpers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.ImageView
import com.obvizo.gbuikit.drawing.models.*

class GBUIBackgroundDrawHelper {

    private val mBounds = RectF()
    private val mFill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0 }
    private val mShadow = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0 }
    private val mBorder = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var mRadius = 0f
    private var mShadowRadius = 0f
    private var mShadowSize = 0f

    fun setBackground(background: GBUIBackgroundV2) { mFill.color = background.color }
    fun setShape(shape: GBUIShape) { mRadius = shape.radius }
    fun setBorderColor(color: Int) { mBorder.color = color }
    fun setBorderSize(size: Int) { mBorder.strokeWidth = size.toFloat() }
    // A colour background has nothing to scale, and the infos hold nothing to apply yet.
    fun setBackgroundScaleType(scaleType: ImageView.ScaleType) {}
    fun setShapeInfo(shapeInfo: GBUIShapeInfo) {}
    fun setBorderInfo(borderInfo: GBUIBorderInfo) {}

    fun setShadow(shadow: GBUIShadow, shape: GBUIShape) {
        mShadow.color = shadow.color
        mShadowSize = shadow.size
        mShadowRadius = shape.radius
    }

    fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        mBounds.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    // Draws the shadow (the shape moved down by its size), the background, then block clipped to it.
    fun onDraw(canvas: Canvas, block: (() -> Unit)? = null) {
        canvas.drawRoundRect(RectF(mBounds).apply { offset(0f, mShadowSize) }, mShadowRadius, mShadowRadius, mShadow)
        canvas.drawRoundRect(mBounds, mRadius, mRadius, mFill)
        if (block != null) {
            val saved = canvas.save()
            canvas.clipPath(Path().apply { addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW) })
            block()
            canvas.restoreToCount(saved)
        }
    }

    fun onDrawForeground(canvas: Canvas) {
        val half = mBorder.strokeWidth / 2
        if (half > 0) {
            canvas.drawRoundRect(RectF(mBounds).apply { inset(half, half) }, mRadius - half, mRadius - half, mBorder)
        }
    }

}
