package app.widget

import android.content.Context
import android.widget.LinearLayout

/**
 * The row that holds the profile tags, one child view a tag in the order of the tag list; a tap on a
 * tag reaches its OnTagSelectListener with the tag's index.
 */
class TagLayout(context: Context) : LinearLayout(context) {

    fun interface OnTagSelectListener {
        fun onTagSelected(i: Int)
    }
}
