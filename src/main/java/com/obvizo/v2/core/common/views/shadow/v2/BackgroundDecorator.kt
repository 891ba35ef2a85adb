package com.obvizo.v2.core.common.views.shadow.v2

import com.obvizo.gbuikit.drawing.helpers.GBUIBackgroundDrawHelper
import com.obvizo.v2.core.common.views.shadow.v2.data.BackgroundListAbstract

// A view whose global background the list draws behind it.
interface BackgroundDecorator {
    /**
     * CellList draws behind a cell only when this is non-null.
     */
    var globalBackgroundHelper: GBUIBackgroundDrawHelper?
    var globalBackgroundListInfo: BackgroundListAbstract<out AbsBackgroundDrawingInfo>?
}

abstract class AbsBackgroundDrawingInfo
