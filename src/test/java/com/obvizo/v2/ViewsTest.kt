/*
 * Checks cells and player rows through bitmap pixels, paddings and margin records. listed binds
 * settings to a cell and lays out a new 200x80 px CellList around it, so drawing the cell's parent
 * also draws the global background.
 */
package com.obvizo.v2

import android.graphics.Color.*
import android.view.View
import android.view.View.MeasureSpec.*
import com.obvizo.v2.core.common.cell_parameters.UniversalUIParameters
import com.obvizo.v2.core.common.views.GBTextView
import com.obvizo.v2.core.common.views.cells.elements.PlayerElementView
import com.obvizo.v2.core.common.views.cells.universal.models.UniversalMarginInfo
import com.obvizo.v2.core.data.models.*
import com.obvizo.v2.core.data.models.settings.GBSettingsBackground
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun listed(cell: ThumbnailCell = ThumbnailCell(context), set: UniversalUIParameters.() -> Unit) = cell.also {
        it.initUI(UniversalUIParameters().apply(set))
        CellList(context).apply {
            addView(it)
            measure(makeMeasureSpec(200, EXACTLY), makeMeasureSpec(80, EXACTLY))
            layout(0, 0, 200, 80)
        }
    }

    private fun paddings(view: View) = listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

    @Test
    @Config(qualifiers = "xhdpi")
    fun exampleScreenShowsItsCellsAndPlayerRows() {
        val screen = exampleScreen()
        val bitmap = drawOnWhite(screen)
        val (rounded, rtl) = (0..1).map { screen.getChildAt(it) as ThumbnailCell }
        val content = rounded.cellContent
        assertEquals(PEACH, bitmap.getPixel(content.right - 40, 60))
        // The 16dp shape is a 32 px radius at xhdpi. A point 6 px in from both edges lies about 37
        // px from the corner's centre, outside the curve, so it stays white.
        assertEquals(WHITE, bitmap.getPixel(content.left + 6, content.top + 6))
        // A point 1 px in lies inside the 4 px stroke of the 2dp border.
        assertEquals(ORANGE, bitmap.getPixel(content.left + 1, 60))
        // A point 4 px below the content is covered by its shadow, which the 4dp size shifts down
        // by 8 px.
        assertNotEquals(WHITE, bitmap.getPixel(360, content.bottom + 4))
        // x = 1 is inside the 4 px navy border, while x = 10 is past the border but still inside
        // the sky-filled 24 px root padding.
        assertEquals(NAVY, bitmap.getPixel(1, rtl.top + 60))
        assertEquals(SKY, bitmap.getPixel(10, rtl.top + 60))
        assertTrue(rtl.thumbnail.left > rtl.title.right)
        assertNotEquals(SKY, bitmap.getPixel(rtl.width - 64, rtl.bottom - 20))

        val (playing, paused) = (2..3).map { screen.getChildAt(it) as PlayerElementView }
        val play = playing.getChildAt(0)
        val duration = playing.getChildAt(1) as GBTextView
        // 26dp and 2dp at xhdpi
        assertEquals(listOf(52, 52, 56), listOf(play.width, play.height, duration.left - play.left))
        assertEquals("3:45", duration.text.toString())
        assertTrue(duration.isSingleLine)
        // The disabled row shows at 0.2 alpha, and enabling it again restores 1.
        assertEquals(listOf(1f, 0.2f), listOf(playing.alpha, paused.alpha))
        paused.setControlEnabled(true)
        assertEquals(1f, paused.alpha)
    }

    @Test
    fun rebindingFindsViewsOnceKeepsRootPaddingAndStartsAfresh() {
        val cell = listed {
            rootPadding = GBPadding(1, 2, 3, 4)
            contentPadding = 5
            mBackground = GBSettingsBackground(RED)
            mContentBackground = GBSettingsBackground(BLUE)
        }
        assertEquals(5, cell.cellContent.paddingTop)
        // The rebind uses default settings. The unchanged child count shows findViews added
        // nothing, root padding keeps the first bind's values, and content padding drops to 0. The
        // white pixel shows that neither colour remains.
        cell.initUI(UniversalUIParameters())
        assertEquals(2, cell.cellContent.childCount)
        assertEquals(listOf(1, 2, 3, 4, 0), paddings(cell) + cell.cellContent.paddingTop)
        assertEquals(WHITE, drawOnWhite(cell.parent as View).getPixel(100, 20))
    }

    @Test
    fun cellSkipsTheBackgroundsThatTheSubclassRefuses() {
        // With both hooks returning false, neither red nor blue reaches the pixel even though both
        // are set.
        val cell = listed(object : ThumbnailCell(context) {
            override fun shouldApplyGlobalBackground() = false
            override fun shouldApplyContentBackground() = false
        }) {
            mBackground = GBSettingsBackground(RED)
            mContentBackground = GBSettingsBackground(BLUE)
        }
        assertEquals(WHITE, drawOnWhite(cell.parent as View).getPixel(100, 20))
    }

    @Test
    fun cellKeepsItsMarginsAndPadsTheFlaggedSides() {
        val cell = listed {
            mId = "cell"
            rootPadding = GBPadding(1, 2, 3, 4)
            mMarginTop = 6
            mMarginRight = 7
        }
        // The unset left and bottom margins are 0, and the record keeps the id and the four flags
        // exactly as given.
        cell.applyMargins(true, false, true, false)
        // Flagged sides keep their root padding, and the other sides become 0.
        cell.applyPaddings(true, false, false, true)
        assertEquals(UniversalMarginInfo("cell", GBMargin(0, 6, 7, 0), true, false, true, false), cell.marginInfo)
        assertEquals(listOf(1, 0, 0, 4), paddings(cell))
    }

}
