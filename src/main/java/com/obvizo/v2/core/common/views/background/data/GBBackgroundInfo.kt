/*
 * Empty border and shape infos, each converting to an equally empty drawing-kit model.
 */
package com.obvizo.v2.core.common.views.background.data

import com.obvizo.gbuikit.drawing.models.GBUIBorderInfo
import com.obvizo.gbuikit.drawing.models.GBUIShapeInfo

class GBBorderInfo {
    fun toGBUIBorderInfo() = GBUIBorderInfo()
}

class GBBackgroundShapeInfo {
    fun toGBUIShapeInfo() = GBUIShapeInfo()
}
