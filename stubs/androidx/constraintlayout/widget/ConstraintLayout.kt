// Stand-in for androidx's ConstraintLayout, which no registry here serves: its inflating
// constructor only, laying children out as a FrameLayout does.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * This stub keeps only the inflating constructor; androidx's ConstraintLayout also takes a context
 * alone.
 */
open class ConstraintLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
