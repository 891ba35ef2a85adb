/*
 * A ConstraintLayout whose layout direction is set from a Boolean, so an RTL flag can switch it to
 * right-to-left.
 */
package com.obvizo.v2.core.common.viewgroups

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class GBConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    fun setIsRtl(isRtl: Boolean) {
        layoutDirection = if (isRtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

}
