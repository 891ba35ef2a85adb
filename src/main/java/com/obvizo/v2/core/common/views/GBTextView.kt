/*
 * A plain TextView type used for cell titles and player-row durations.
 */
package com.obvizo.v2.core.common.views

import android.content.Context
import android.widget.TextView

open class GBTextView(context: Context) : TextView(context)
