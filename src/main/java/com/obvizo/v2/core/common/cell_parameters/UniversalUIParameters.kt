/*
 * Mutable display settings for a cell, filled in by the caller (for example with apply) and passed
 * to initUI.
 */
package com.obvizo.v2.core.common.cell_parameters

import com.obvizo.v2.core.data.models.GBPadding
import com.obvizo.v2.core.data.models.settings.*

// The defaults draw nothing; paddings and margins are in px.
open class UniversalUIParameters {
    var mId = ""
    var mIsRtl = false
    var rootPadding = GBPadding()
    var contentPadding = 0
    var mBackground = GBSettingsBackground()
    var mContentBackground = GBSettingsBackground()
    var mRootShape = GBSettingsShape()
    var mBackgroundShape = GBSettingsShape()
    var mThumbShape = GBSettingsShape()
    var shapeOnContent = false
    var shapeOnThumbnail = false
    var rootBorder = GBSettingsBorder()
    var contentBorder = GBSettingsBorder()
    var mRootShadow = GBSettingsShadow()
    var mShadow = GBSettingsShadow()
    var shadowOnContent = false
    var shadowOnThumbnail = false
    var mMarginLeft = 0
    var mMarginTop = 0
    var mMarginRight = 0
    var mMarginBottom = 0

    // Uses data-class equality against all-zero padding, so any nonzero side counts as padding.
    fun hasRootPadding() = rootPadding != GBPadding()

    // Only the size decides, so a coloured border of size 0 counts as none.
    fun hasRootBorder() = rootBorder.size > 0
}
