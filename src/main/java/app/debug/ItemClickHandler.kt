package app.debug

import android.content.Context
import android.view.View
import app.util3.ClipboardUtil

/**
 * The long press on a row of the debug info dialog: copies that row's value (the uid or a
 * version, say) to the clipboard. items is the same list the dialog shows, so a position maps to
 * the row on screen; ItemActionFunction calls this only for a valid position.
 */
class ItemClickHandler(private val context: Context, private val items: List<KeyValue>) : (View, Int) -> Boolean {
    override fun invoke(view: View, position: Int): Boolean {
        val row = items.getOrNull(position) ?: return false
        ClipboardUtil.copyToClipboard(context, row.value ?: "")
        return true
    }
}
