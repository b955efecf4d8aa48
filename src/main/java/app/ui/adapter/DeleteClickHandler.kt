package app.ui.adapter

import android.view.View
import app.timed.TimestampedTitle

/**
 * The delete button of an AvatarItemBinder row: the binder's list without that row (the same
 * object; an equal item elsewhere in the list stays).
 */
class DeleteClickHandler(private val binder: AvatarItemBinder, private val item: TimestampedTitle) : (View) -> Unit {
    override fun invoke(view: View) {
        binder.submitList(binder.items?.filter { it !== item })
    }
}
