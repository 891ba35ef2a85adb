/*
 * Converts dp to px, and sets view padding either from a GBPadding or from horizontal and vertical
 * values.
 */
package com.obvizo.v2.core.common.utils.ui

import android.content.res.Resources
import android.view.View
import com.obvizo.v2.core.data.models.GBPadding
import kotlin.math.roundToInt

/**
 * Uses the system density and rounds to the nearest integer: 26dp at density 2.0 gives 52.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun View.setPadding(padding: GBPadding) =
    setPadding(padding.paddingLeft, padding.paddingTop, padding.paddingRight, padding.paddingBottom)

fun View.setPadding(horizontal: Int, vertical: Int) = setPadding(horizontal, vertical, horizontal, vertical)
