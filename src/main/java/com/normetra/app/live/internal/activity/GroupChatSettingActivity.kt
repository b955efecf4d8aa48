package com.normetra.app.live.internal.activity

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountHolder
import app.chatentry.ChatLauncher
import app.data.UserSession
import app.live.content.UserSelectAdapter
import app.live.model.Success
import app.live.room.GroupChatDeleteConfirmHandler
import app.live.room.GroupChatExitConfirmHandler
import app.live.room.GroupChatToggleClick
import app.live.room.GroupNameWatcher
import app.live.seat.MemberList
import app.live.seat.SeatMember
import app.live.seat.UserIdBatch
import app.util3.AppUtils
import chat.ChatScreenType2
import com.normetra.app.live.R
import kotlinx.coroutines.launch

/**
 * A group chat's settings screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 * ClickActionListener starts it with the group's chat id; it shows the group's name, the settings toggle, the row that
 * clears the group's chat history and the row that leaves the group (or disbands it), each after a confirm dialog, and
 * the group's members as the server lists them (a tap on another member opens the chat with that member).
 */
class GroupChatSettingActivity : AppCompatActivity() {
    private val settingViewModel: GroupChatSettingViewModel by lazy {
        ViewModelProvider(this)[GroupChatSettingViewModel::class.java]
    }

    /** The group's name as the screen holds it: the stored title at first, then what the user types. */
    var groupName: String? = null

    /** The settings toggle's state; refreshSettings shows it. */
    var toggleOn: Boolean = false

    private var nameInput: EditText? = null
    private var toggle: CheckBox? = null

    /** The group's members, as the server last listed them (GroupMemberSwitchCallback keeps a member's mute here). */
    var memberList: List<SeatMember> = emptyList()

    /** The member rows. */
    val adapter = UserSelectAdapter { member ->
        if (member.joinedAt.toString() != UserSession.getSavedUid()) {
            ChatLauncher.startChat(this, member.joinedAt.toString(), ChatScreenType2.ChatList, null)
        }
    }

    fun getViewModel(): GroupChatSettingViewModel = settingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this)
        val check = CheckBox(this)
        nameInput = input
        toggle = check
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(input)
        content.addView(check)
        input.addTextChangedListener(GroupNameWatcher(this))
        val toggleClick = GroupChatToggleClick(this)
        check.setOnClickListener { view -> toggleClick(view) }
        val clearHistory = TextView(this)
        clearHistory.setText(R.string.ns0)
        content.addView(clearHistory)
        val deleteConfirm = GroupChatDeleteConfirmHandler(this)
        clearHistory.setOnClickListener { view -> deleteConfirm(view) }
        val exitGroup = TextView(this)
        exitGroup.setText(R.string.she)
        content.addView(exitGroup)
        val exitConfirm = GroupChatExitConfirmHandler(this)
        exitGroup.setOnClickListener { view -> exitConfirm(view) }
        val members = RecyclerView(this)
        members.layoutManager = LinearLayoutManager(this)
        members.adapter = adapter
        content.addView(members)
        setContentView(content)
        // The same extra key that ClickActionListener puts the chat id under.
        val chatId = intent.getStringExtra(AppUtils.unscramble("anutcoc"))
        if (chatId != null) {
            settingViewModel.load(chatId)
            chatId.toLongOrNull()?.let { loadMembers(it) }
        }
        settingViewModel.state.observe(this) { slot ->
            val title = slot?.config?.title
            if (groupName == null && title != null) {
                groupName = title
            }
            refreshSettings(this)
        }
        refreshSettings(this)
    }

    /** Lists the group's members (the group RPC's member list); a failed request leaves the list as it was. */
    private fun loadMembers(groupId: Long) {
        lifecycleScope.launch {
            val result = AccountHolder.account.fetchGroupInfo(UserIdBatch(groupId))
            if (result is Success<*>) {
                memberList = (result.value as MemberList).members
                adapter.submitList(memberList)
            }
        }
    }

    companion object {
        /** Read by its callers (ClickActionListener) only to load this class. */
        const val pageMode = 0

        /** Shows the activity's current name and toggle state on its views. */
        @JvmStatic
        fun refreshSettings(activity: GroupChatSettingActivity) {
            activity.toggle?.isChecked = activity.toggleOn
            val input = activity.nameInput ?: return
            val name = activity.groupName ?: return
            if (input.text.toString().trim() != name) {
                input.setText(name)
            }
        }
    }
}
