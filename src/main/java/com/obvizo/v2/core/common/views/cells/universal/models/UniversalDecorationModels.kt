/*
 * A margin record holding an id and the sides it applies to, compared by value, plus two empty
 * marker classes.
 */
package com.obvizo.v2.core.common.views.cells.universal.models

import com.obvizo.v2.core.data.models.GBMargin

data class UniversalMarginInfo(
    val id: String,
    val margin: GBMargin,
    val applyLeft: Boolean,
    val applyRight: Boolean,
    val applyTop: Boolean,
    val applyBottom: Boolean,
)

class UniversalSeparatorInfo

class UniversalSpacingDecorator
