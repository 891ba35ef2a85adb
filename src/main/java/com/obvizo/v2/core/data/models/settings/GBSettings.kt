/*
 * Settings values, each converting to a drawing-kit model with dp sizes turned into px.
 */
package com.obvizo.v2.core.data.models.settings

import com.obvizo.gbuikit.drawing.models.GBUIBackgroundV2
import com.obvizo.gbuikit.drawing.models.GBUIShadow
import com.obvizo.gbuikit.drawing.models.GBUIShape
import com.obvizo.v2.core.common.utils.ui.getPx

// Colours are ARGB, sizes are in dp; the defaults draw nothing.

data class GBSettingsBackground(val color: Int = 0) {
    fun toGBUIBackgroundV2() = GBUIBackgroundV2(color)
}

data class GBSettingsShape(val radius: Int = 0) {
    /**
     * A radius of 16 at xhdpi becomes 32f.
     */
    fun toGBUIShape() = GBUIShape(getPx(radius).toFloat())
}

data class GBSettingsBorder(val color: Int = 0, val size: Int = 0)

data class GBSettingsShadow(val color: Int = 0, val size: Int = 0) {
    /**
     * A shadow size of 4 at xhdpi becomes 8f; the colour passes through unchanged.
     */
    fun toGBUIShadow() = GBUIShadow(color, getPx(size).toFloat())
}
