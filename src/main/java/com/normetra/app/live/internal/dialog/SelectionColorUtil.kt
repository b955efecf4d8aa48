/*
 * Highlights whichever of two text views shows the given text, using the cjl color for that view
 * and d73 for the other.
 */
package com.normetra.app.live.internal.dialog

import android.widget.TextView
import app.upload2.StatusViewUtils
import com.normetra.app.live.R

object SelectionColorUtil {
    @JvmStatic
    fun highlightSelected(
        titleView: TextView,
        subtitleView: TextView,
        text: String
    ) {
        // The branches compare against the views' current text in order. If both views show the
        // same text, the title wins; text that matches neither view sets both to d73.
        when (text) {
            titleView.text.toString() -> {
                titleView.setTextColor(StatusViewUtils.getColor(R.color.cjl))
                subtitleView.setTextColor(StatusViewUtils.getColor(R.color.d73))
            }

            subtitleView.text.toString() -> {
                titleView.setTextColor(StatusViewUtils.getColor(R.color.d73))
                subtitleView.setTextColor(StatusViewUtils.getColor(R.color.cjl))
            }

            else -> {
                titleView.setTextColor(StatusViewUtils.getColor(R.color.d73))
                subtitleView.setTextColor(StatusViewUtils.getColor(R.color.d73))
            }
        }
    }
}
