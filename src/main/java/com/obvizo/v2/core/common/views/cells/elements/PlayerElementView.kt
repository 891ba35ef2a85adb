/*
 * Builds a horizontal, centred, padded row with a square play element sized by getPx(26) and a
 * single-line duration label after it; the whole row's opacity shows whether the control is
 * enabled.
 */
package com.obvizo.v2.core.common.views.cells.elements

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.obvizo.v2.core.common.utils.ui.getPx
import com.obvizo.v2.core.common.views.GBTextView

class PlayerElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val mDurationView = GBTextView(context).also {
        it.isSingleLine = true
    }
    private val mPlayView = PlayElementView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setPadding(getPx(8),getPx(4),getPx(12),getPx(4))
        addView(mPlayView, LayoutParams(getPx(26),getPx(26)).also {
            it.marginEnd = getPx(2)
        })
        addView(mDurationView, LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT))
    }

    fun setDuration(duration: String?) {
        mDurationView.text = duration
    }

    fun setControlEnabled(enabled: Boolean) {
        // Only opacity changes here, not the enabled or clickable state, so touches still reach
        // the view; 0.2 is the dimmed level.
        alpha = if (enabled) 1f else 0.2f
    }

}
