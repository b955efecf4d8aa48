package app.intimacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contact.ContactRepository
import app.data.UserSession
import app.live.model.Success
import app.relation.CloseFriendList
import app.relation.RelationGiftInfo
import kotlinx.coroutines.launch

/**
 * The message page's intimacy tab (LiveTabsFragment, title t_p): the user's close friends, as the
 * relation service gives them (RelationRepository.fetchCloseFriends), one name a row.
 */
class IntimacyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        // Without a signed-in numeric uid there is no one to ask about.
        val uid = UserSession.getSavedUid().toLongOrNull() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val result = ContactRepository.instance().fetchCloseFriends(uid)
            val friends = ((result as? Success<*>)?.value as? CloseFriendList)?.closeFriendList ?: emptyList()
            list.adapter = FriendAdapter(friends)
        }
    }

    class FriendAdapter(private val friends: List<RelationGiftInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = friends[position].targetUserInfo?.nickname
        }

        override fun getItemCount(): Int = friends.size
    }
}
