// Stand-in for the maker's drawing kit, which is not served: its view helper.
package com.obvizo.gbuikit.utils

import android.view.View
import android.view.ViewGroup

object GBUiUtils {

    // Sets clipChildren and clipToPadding on each parent of view, up to and including until.
    fun setParentsClipsUntil(view: View, clip: Boolean, until: View) {
        var child = view
        while (child !== until) {
            val parent = child.parent as? ViewGroup ?: return
            parent.clipChildren = clip
            parent.clipToPadding = clip
            child = parent
        }
    }

}
