package app.chat.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.message2.ChatMessage
import app.chat.message2.MessageSender
import app.chat.session.RecentSessionSync
import app.chatentry.ChatLauncher
import app.events5.EventBus
import app.live.state.ChatScreenState
import app.util3.AppUtils
import chat.ChatScreenType2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.normetra.app.live.thirdlib.nimsdk.activity.GroupChatActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import recent.PassThroughFilter
import recent.RecentViewModel

/**
 * The chat list page that RoomScreen hands out: the recent sessions that [SessionListViewModel]
 * keeps from the IM SDK's recent contacts, one row each (the user's nickname or the team's title
 * with the count of unread messages, and the last message). A tap opens the session: inside the
 * live chat dialog for a LiveDialog screen (the states LiveChatDialogFragment opens), otherwise in
 * the chat screens' own activities.
 */
class ContactRequest : Fragment() {
    val viewModel: SessionListViewModel by viewModels()
    private val adapter = SessionAdapter()

    private val screenType: ChatScreenType
        get() = arguments?.getParcelable(AppUtils.unscramble("csnectt__peeyarh")) ?: ChatScreenType.Default.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contacts.collect { sessions ->
                adapter.sessions = sessions
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun open(session: ChatMessage) {
        val isTeam = session.sender is MessageSender.ServiceSender
        val type = screenType
        if (type is ChatScreenType.LiveDialog) {
            EventBus.post(
                if (isTeam) ChatScreenState.NoticeScreenState(type, session.accountId)
                else ChatScreenState.TextScreenState(type, session.accountId)
            )
        } else if (isTeam) {
            GroupChatActivity.ChatActivityLauncher.start(requireContext(), session.accountId, ChatScreenType2.ChatList)
        } else {
            ChatLauncher.startChat(requireContext(), session.accountId, ChatScreenType2.ChatList, null)
        }
    }

    private inner class SessionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var sessions: List<ChatMessage> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val session = sessions[position]
            val sender = session.sender
            val name = when (sender) {
                is MessageSender.UserSender -> sender.nickname
                is MessageSender.ServiceSender -> sender.title
                else -> null
            }
            val shownName = if (name.isNullOrEmpty()) session.accountId else name
            // RecentListCollector keeps the last message's digest as conversationId and the unread count as msgType.
            holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                if (session.msgType > 0) getString(R.string.unread, shownName, session.msgType) else shownName
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = session.conversationId
            holder.itemView.setOnClickListener { open(session) }
        }

        override fun getItemCount(): Int = sessions.size
    }
}

/**
 * The chat list's sessions: every recent session, a team's among them (PassThroughFilter;
 * RecentContactViewModel's AdminFilter leaves out teams, robots, admins and deleted users).
 */
class SessionListViewModel(application: Application) : AndroidViewModel(application) {
    val contacts: StateFlow<List<ChatMessage>> =
        RecentViewModel(application, viewModelScope, RecentSessionSync.sessionsFlow, PassThroughFilter, 24).contacts
}
