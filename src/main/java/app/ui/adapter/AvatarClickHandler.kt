package app.ui.adapter

import android.view.View
import app.timed.TimestampedTitle

/**
 * The pin icon of an AvatarItemBinder row: hands the row's item to the binder's onItemClick
 * (VibeListFragment's FollowDialogAction), if one is set.
 */
class AvatarClickHandler(private val binder: AvatarItemBinder, private val item: TimestampedTitle) : (View) -> Unit {
    override fun invoke(view: View) {
        binder.onItemClick?.invoke(item)
    }
}
