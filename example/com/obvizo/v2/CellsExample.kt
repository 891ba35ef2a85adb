/*
 * Renders a sample list of cells under Robolectric. ThumbnailCell adds a grey thumbnail and a
 * title to the cell's content, and passes the thumbnail shape and shadow settings to the
 * thumbnail's draw helper. CellList paints each cell's global background before its children.
 * exampleScreen and drawOnWhite produce the bitmap that both this file and ViewsTest check.
 */
package com.obvizo.v2

import android.app.Activity
import android.content.Context
import android.graphics.*
import android.view.*
import android.view.View.MeasureSpec.*
import android.widget.FrameLayout.LayoutParams
import android.widget.LinearLayout
import com.obvizo.gbuikit.drawing.helpers.GBUIBackgroundDrawHelper
import com.obvizo.gbuikit.drawing.models.GBUIBackgroundV2
import com.obvizo.v2.core.common.cell_parameters.UniversalUIParameters
import com.obvizo.v2.core.common.utils.ui.getPx
import com.obvizo.v2.core.common.views.GBTextView
import com.obvizo.v2.core.common.views.background.data.GBBackgroundShapeInfo
import com.obvizo.v2.core.common.views.cells.elements.PlayerElementView
import com.obvizo.v2.core.common.views.cells.universal.UniversalCell
import com.obvizo.v2.core.data.models.GBPadding
import com.obvizo.v2.core.data.models.settings.*
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*

/** A cell as an app writes one: a 40dp thumbnail, then a title. */
open class ThumbnailCell(context: Context) : UniversalCell<UniversalUIParameters>(context) {

    lateinit var thumbnail: Thumbnail
    lateinit var title: GBTextView

    class Thumbnail(context: Context) : View(context) {
        val helper = GBUIBackgroundDrawHelper().apply { setBackground(GBUIBackgroundV2(Color.GRAY)) }

        /**
         * The helper starts with empty bounds, so they are set from the view's current size on
         * each draw.
         */
        override fun onDraw(canvas: Canvas) = helper.run { onLayout(0, 0, width, height); onDraw(canvas) }
    }

    override fun findViews() {
        thumbnail = Thumbnail(context)
        title = GBTextView(context)
        cellContent.addView(thumbnail, LayoutParams(getPx(40), getPx(40), Gravity.START))
        // -2 is WRAP_CONTENT. The 52dp start margin is the 40dp thumbnail plus a 12dp gap, and
        // START gravity with marginStart moves both views to the right under RTL.
        cellContent.addView(title, LayoutParams(-2, -2, Gravity.START or Gravity.CENTER_VERTICAL).apply { marginStart = getPx(52) })
    }

    // The helper ignores shape info, so only the radius counts; for example, GBSettingsShape(8) at
    // xhdpi gives a 16 px corner.
    override fun manageThumbnailShape(shape: GBSettingsShape, shapeInfo: GBBackgroundShapeInfo) {
        thumbnail.helper.setShapeInfo(shapeInfo.toGBUIShapeInfo())
        thumbnail.helper.setShape(shape.toGBUIShape())
    }

    // The helper draws the shadow as the thumbnail's shape moved down by the shadow size, which is
    // 8 px for size 4 at xhdpi.
    override fun manageThumbnailShadow(shadow: GBSettingsShadow, shape: GBSettingsShape) =
        thumbnail.helper.setShadow(shadow.toGBUIShadow(), shape.toGBUIShape())

    override fun getDeepestViewForClipping() = thumbnail

    override fun getHighestViewForClipping() = null

}

/** The list's part: a vertical list that draws each cell's global background behind it. */
class CellList(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    /**
     * Backgrounds are drawn before the children so each cell's content covers its own background.
     * They are drawn in list coordinates, so a shadow below a cell is not cut off at the cell's
     * edge.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Player rows and cells without a global helper are skipped. The bounds are reset for
        // every cell because the helper keeps only the last bounds it was given.
        for (cell in (0 until childCount).map(::getChildAt).filterIsInstance<UniversalCell<*>>()) {
            cell.globalBackgroundHelper?.run {
                onLayout(cell.left, cell.top, cell.right, cell.bottom)
                onDraw(canvas)
                onDrawForeground(canvas)
            }
        }
        super.dispatchDraw(canvas)
    }

}

val PEACH = Color.rgb(255, 224, 178)
val ORANGE = Color.rgb(230, 81, 0)
val SKY = Color.rgb(187, 222, 251)
val NAVY = Color.rgb(13, 71, 161)

/** A 360dp wide list of two cells and two player rows, shown in an activity and laid out. */
fun exampleScreen(): CellList {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val screen = CellList(activity)
    // Every cell defaults to 12dp root padding and a translucent 4dp shadow, which set may
    // override. The lateinit title is usable only after initUI.
    fun addCell(title: String, set: UniversalUIParameters.() -> Unit) = screen.addView(ThumbnailCell(activity).apply {
        initUI(UniversalUIParameters().apply {
            rootPadding = getPx(12).let { GBPadding(it, it, it, it) }
            mShadow = GBSettingsShadow(Color.argb(80, 0, 0, 0), 4)
            set()
        })
        this.title.text = title
    })
    addCell("Rounded cell") {
        mContentBackground = GBSettingsBackground(PEACH)
        mBackgroundShape = GBSettingsShape(16)
        shapeOnContent = true
        contentBorder = GBSettingsBorder(ORANGE, 2)
        shadowOnContent = true
        mThumbShape = GBSettingsShape(8)
        shapeOnThumbnail = true
    }
    addCell("Right-to-left cell") {
        mIsRtl = true
        mBackground = GBSettingsBackground(SKY)
        rootBorder = GBSettingsBorder(NAVY, 2)
        shadowOnThumbnail = true
    }
    for ((duration, enabled) in listOf("3:45" to true, "12:08" to false)) {
        screen.addView(PlayerElementView(activity).apply { setDuration(duration); setControlEnabled(enabled) })
    }
    activity.setContentView(screen)
    // 360dp is 720 px at xhdpi, and the unspecified height lets the list take the total height of
    // its rows.
    screen.measure(makeMeasureSpec(getPx(360), EXACTLY), makeMeasureSpec(0, UNSPECIFIED))
    screen.layout(0, 0, screen.measuredWidth, screen.measuredHeight)
    return screen
}

/**
 * The view must already be laid out, because a zero width or height makes createBitmap throw.
 * White is painted first so that uncovered pixels read as Color.WHITE.
 */
fun drawOnWhite(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
    view.draw(Canvas(it).apply { drawColor(Color.WHITE) })
}

/** The library's example: draws its screen to target/cells-example.png and prints its views. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
class CellsExample {

    @Test
    fun showScreen() {
        val screen = exampleScreen()
        File("target/cells-example.png").outputStream().use { drawOnWhite(screen).compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (view in (0 until screen.childCount).map(screen::getChildAt)) {
            // A row that is not a ThumbnailCell must be a ViewGroup whose child 1 is a GBTextView,
            // or the cast throws.
            val text = ((view as? ThumbnailCell)?.cellContent ?: view as ViewGroup).getChildAt(1) as GBTextView
            println("${view.javaClass.simpleName} ${view.width}x${view.height} ${text.text}")
        }
    }

}
