package app.list

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.live.model4.UserProfile2
import app.paging.LoadStates

/**
 * The paged list adapter of user rows (UserListAdapter): pages of UserProfile2 compared by the
 * given callback, and its load state handed to the screen in the form that it reads.
 */
abstract class MessageUser(diff: DiffUtil.ItemCallback<UserProfile2>) :
    PagingDataAdapter<UserProfile2, RecyclerView.ViewHolder>(diff) {

    /** listener gets every change of the load state. */
    fun setOnStateChanged(listener: (LoadStates) -> Unit) {
        addLoadStateListener { listener(LoadStates.of(it)) }
    }
}
