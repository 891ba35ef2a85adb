/*
 * Abstract FrameLayout base for cells: it inflates a shared layout holding a content container,
 * then configures itself from a parameters object in initUI. initUI stores the parameters and runs
 * the subclass's findViews only once. It then sets RTL and padding and creates two background
 * helpers, one for the whole cell and one for the content. Backgrounds, shape, border and shadow
 * are applied in that order. The content helper is laid out to the content container's bounds and
 * drawn in the draw callbacks, so initUI must run before the first layout or draw. Margin, spacing
 * and separator data are only stored on the decorator properties here.
 */
package com.obvizo.v2.core.common.views.cells.universal

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.obvizo.gbuikit.drawing.helpers.GBUIBackgroundDrawHelper
import com.obvizo.gbuikit.utils.GBUiUtils
import com.obvizo.v2.R
import com.obvizo.v2.core.common.cell_parameters.UniversalUIParameters
import com.obvizo.v2.core.common.utils.ui.getPx
import com.obvizo.v2.core.common.utils.ui.setPadding
import com.obvizo.v2.core.common.viewgroups.GBConstraintLayout
import com.obvizo.v2.core.common.views.background.data.GBBackgroundShapeInfo
import com.obvizo.v2.core.common.views.background.data.GBBorderInfo
import com.obvizo.v2.core.common.views.cells.universal.decorations.UniversalMarginCompatible
import com.obvizo.v2.core.common.views.cells.universal.decorations.UniversalSeparatorCompatible
import com.obvizo.v2.core.common.views.cells.universal.decorations.UniversalSpacingCompatible
import com.obvizo.v2.core.common.views.cells.universal.models.UniversalMarginInfo
import com.obvizo.v2.core.common.views.cells.universal.models.UniversalSeparatorInfo
import com.obvizo.v2.core.common.views.cells.universal.models.UniversalSpacingDecorator
import com.obvizo.v2.core.common.views.shadow.v2.AbsBackgroundDrawingInfo
import com.obvizo.v2.core.common.views.shadow.v2.BackgroundDecorator
import com.obvizo.v2.core.common.views.shadow.v2.data.BackgroundListAbstract
import com.obvizo.v2.core.data.models.GBMargin
import com.obvizo.v2.core.data.models.settings.GBSettingsBorder
import com.obvizo.v2.core.data.models.settings.GBSettingsShadow
import com.obvizo.v2.core.data.models.settings.GBSettingsShape

abstract class UniversalCell<T: UniversalUIParameters> @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0,
): FrameLayout(context,attrs,defStyleAttr),
    BackgroundDecorator,
    UniversalMarginCompatible,
    UniversalSpacingCompatible,
    UniversalSeparatorCompatible{

    /**
     * Guards findViews so that later initUI calls with new parameters reuse the views already
     * found.
     */
    private var alreadyFoundViews = false
    var cellContent: GBConstraintLayout

    override var globalBackgroundHelper: GBUIBackgroundDrawHelper? = null
    override var globalBackgroundListInfo: BackgroundListAbstract<out AbsBackgroundDrawingInfo>? = null
    override var marginInfo: UniversalMarginInfo? = null
    override var separatorInfo: UniversalSeparatorInfo? = null
    override var spacingDecorator: UniversalSpacingDecorator? = null
    /**
     * Assigned only in initUI; onLayout, dispatchDraw and onDrawForeground read it, so reaching
     * them before initUI throws.
     */
    protected lateinit var contentBackgroundHelper: GBUIBackgroundDrawHelper
    lateinit var uiParameters: T protected set
    /**
     * When true, dispatchDraw hands child drawing to the content helper instead of drawing
     * children after it; applyShape sets it when the parameters request a content shape.
     */
    var shouldClipOnChild = false

    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout, and the
        // layout must contain cell_content for the lookup below.
        LayoutInflater.from(context).inflate(R.layout.universal_cell, this, true)
        // Default params are full width with wrapped height; a parent that adds this view with its
        // own params replaces them.
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        cellContent = findViewById(R.id.cell_content)
        // ViewGroups are flagged to skip their own drawing by default; clearing the flag keeps
        // this view's draw pass running so the helpers can paint.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The content helper's bounds follow cellContent's position inside this cell, not the
        // cell's own bounds, so root padding insets the content background.
        contentBackgroundHelper.onLayout(cellContent.left, cellContent.top, cellContent.right, cellContent.bottom)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        contentBackgroundHelper.onDrawForeground(canvas)
    }

    /**
     * Clip mode passes child drawing as a callback into the helper's onDraw; otherwise the content
     * background is drawn first and the children are drawn over it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (shouldClipOnChild) {
            contentBackgroundHelper.onDraw(canvas, {
                super.dispatchDraw(canvas)
            })
        } else {
            contentBackgroundHelper.onDraw(canvas)
            super.dispatchDraw(canvas)
        }
    }

    override fun getSeparatorAnchor(): View {
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Passes false to setParentsClipsUntil, starting from the subclass's deepest view (falling
        // back to cellContent) and stopping at its highest view (falling back to this cell).
        GBUiUtils.setParentsClipsUntil(getDeepestViewForClipping() ?: cellContent, false, getHighestViewForClipping() ?: this)
    }

    // Internal

    abstract fun getDeepestViewForClipping(): View?

    abstract fun getHighestViewForClipping(): View?

    // Setup

    open fun initUI(uiParameters: T) {
        // Stored first because every apply and should method below reads uiParameters.
        this.uiParameters = uiParameters
        if (!alreadyFoundViews) {
            findViews()
            alreadyFoundViews = true
        }
        cellContent.setIsRtl(uiParameters.mIsRtl)
        // Without root padding in the parameters, the existing padding from an earlier initUI or
        // applyPaddings call is left as it is.
        if (uiParameters.hasRootPadding()) {
            setPadding(uiParameters.rootPadding)
        }
        cellContent.setPadding(uiParameters.contentPadding,uiParameters.contentPadding)
        // Fresh helpers are built on every initUI, so settings from earlier parameters never carry
        // over into a reused cell.
        globalBackgroundHelper = GBUIBackgroundDrawHelper().apply {
            setBackgroundScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        contentBackgroundHelper = GBUIBackgroundDrawHelper().apply {
            setBackgroundScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        // Main Background
        if (shouldApplyGlobalBackground()) {
            applyGlobalBackground()
        }
        // Content Background
        if (shouldApplyContentBackground()) {
            applyContentBackground()
        }
        // Shape runs before shadow, and applyShadow also reads mRootShape for the outer shadow's
        // outline.
        applyShape()
        applyBorder()
        applyShadow()
    }

    open fun applyGlobalBackground() {
        globalBackgroundHelper?.setBackground(uiParameters.mBackground.toGBUIBackgroundV2())
    }

    open fun applyContentBackground() {
        contentBackgroundHelper.setBackground(uiParameters.mContentBackground.toGBUIBackgroundV2())
    }

    open fun shouldApplyContentBackground(): Boolean {
        return true
    }

    open fun shouldApplyGlobalBackground(): Boolean {
        return true
    }

    open fun applyShape() {
        // outer shape
        globalBackgroundHelper?.setShape(uiParameters.mRootShape.toGBUIShape())
        // Content
        if (uiParameters.shapeOnContent) {
            shouldClipOnChild = true
            // Enables clip mode so children are drawn through the content helper, which now holds
            // this shape.
            manageContentShape(uiParameters.mBackgroundShape)
        }
        // Thumbnail
        if (uiParameters.shapeOnThumbnail) {
            manageThumbnailShape(uiParameters.mThumbShape)
        }
    }

    open fun applyBorder() {
        // The root border is only set when present, but the content border below is always applied
        // from whatever contentBorder holds.
        if(uiParameters.hasRootBorder()) {
            globalBackgroundHelper?.setBorderColor(uiParameters.rootBorder.color)
            globalBackgroundHelper?.setBorderSize(getPx(uiParameters.rootBorder.size))
        }
        manageContentBorder(uiParameters.contentBorder)
    }

    open fun applyShadow() {
        globalBackgroundHelper?.setShadow(uiParameters.mRootShadow.toGBUIShadow(), uiParameters.mRootShape.toGBUIShape())
        // The content shadow takes precedence: when both shadowOnContent and shadowOnThumbnail are
        // true, only the content shadow is set.
        if (uiParameters.shadowOnContent) {
            manageContentShadow(uiParameters.mShadow, uiParameters.mBackgroundShape)
        } else if (uiParameters.shadowOnThumbnail) {
            // Thumbnail
            manageThumbnailShadow(uiParameters.mShadow, uiParameters.mThumbShape)
        }
    }

    // Cell decorator

    fun setCellSpacing(spacingDecorator: UniversalSpacingDecorator?) {
        this.spacingDecorator = spacingDecorator
    }

    /**
     * Nothing is laid out here; the four margins and the flags are stored in marginInfo for the
     * decorator. For example, applyLeft=false still records mMarginLeft, and the flag marks that
     * it is not applied.
     */
    fun applyMargins(applyLeft: Boolean, applyRight: Boolean, applyTop: Boolean, applyBottom: Boolean) {
        marginInfo = UniversalMarginInfo(
            uiParameters.mId,
            GBMargin(uiParameters.mMarginLeft,uiParameters.mMarginTop,uiParameters.mMarginRight,uiParameters.mMarginBottom),
            applyLeft, applyRight, applyTop, applyBottom
        )
    }

    fun applyPaddings(applyLeft: Boolean, applyRight: Boolean, applyTop: Boolean, applyBottom: Boolean) {
        // Overwrites any padding set in initUI. For example, with rootPadding left 8 and right 8,
        // applyPaddings(true, false, true, true) gives left 8 and right 0.
        this.setPadding(
            if(applyLeft) uiParameters.rootPadding.paddingLeft else 0,
            if(applyTop) uiParameters.rootPadding.paddingTop else 0,
            if(applyRight) uiParameters.rootPadding.paddingRight else 0,
            if(applyBottom) uiParameters.rootPadding.paddingBottom else 0
        )
    }

    open fun setCellSeparator(separatorInfo: UniversalSeparatorInfo?) {
        this.separatorInfo = separatorInfo
    }

    // Content background

    fun manageContentBorder(border: GBSettingsBorder, borderInfo: GBBorderInfo = GBBorderInfo()) {
        // Callers that pass no borderInfo get a default GBBorderInfo. The size goes through getPx
        // before it reaches the helper.
        contentBackgroundHelper.setBorderInfo(borderInfo.toGBUIBorderInfo())
        contentBackgroundHelper.setBorderColor(border.color)
        contentBackgroundHelper.setBorderSize(getPx(border.size))
    }

    fun manageContentShape(shape: GBSettingsShape, shapeInfo: GBBackgroundShapeInfo = GBBackgroundShapeInfo()) {
        // Shape info is set before the shape itself on the content helper.
        contentBackgroundHelper.setShapeInfo(shapeInfo.toGBUIShapeInfo())
        contentBackgroundHelper.setShape(shape.toGBUIShape())
    }

    fun manageContentShadow(shadow: GBSettingsShadow, shape: GBSettingsShape) {
        contentBackgroundHelper.setShadow(shadow.toGBUIShadow(), shape.toGBUIShape())
    }

    // Children bindings

    abstract fun manageThumbnailShadow(shadow: GBSettingsShadow, shape: GBSettingsShape)

    /**
     * Overrides inherit this default shapeInfo, which is why applyShape can call it with the shape
     * alone.
     */
    abstract fun manageThumbnailShape(shape: GBSettingsShape, shapeInfo: GBBackgroundShapeInfo = GBBackgroundShapeInfo())

    // Internal

    abstract fun findViews()

}
