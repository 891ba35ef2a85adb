/*
 * Interfaces for views that carry optional margin, spacing or separator data as nullable
 * properties. Views that take a separator also return the view it is anchored to.
 */
package com.obvizo.v2.core.common.views.cells.universal.decorations

import android.view.View
import com.obvizo.v2.core.common.views.cells.universal.models.UniversalMarginInfo
import com.obvizo.v2.core.common.views.cells.universal.models.UniversalSeparatorInfo
import com.obvizo.v2.core.common.views.cells.universal.models.UniversalSpacingDecorator

interface UniversalMarginCompatible {
    var marginInfo: UniversalMarginInfo?
}

interface UniversalSpacingCompatible {
    var spacingDecorator: UniversalSpacingDecorator?
}

interface UniversalSeparatorCompatible {
    var separatorInfo: UniversalSeparatorInfo?

    fun getSeparatorAnchor(): View
}
