package roomscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.session2.ChatFragment
import app.chat.ui.ContactRequest
import app.chat.ui.LiveChatFragment
import app.util3.AppUtils
import chat.ChatScreenType2
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat module's RoomScreen, which RalraTia registers: a session's chat page is a ChatFragment
 * with the caller's arguments and the screen type that its ChatViewModel reads; the chat list page
 * is ContactRequest; the live chat dialog's page is a LiveChatFragment for the dialog's screen type.
 * It counts the chat pages open, from their creation to their destruction.
 */
class RoomScreenImpl : RoomScreen {
    private val openPages = MutableStateFlow(0)

    override fun createFragment(args: Bundle, type: ChatScreenType): Pair<Fragment, () -> Boolean> {
        val fragment = ChatFragment()
        fragment.arguments = Bundle(args).apply { putParcelable(AppUtils.unscramble("csnectt__peeyarh"), type) }
        fragment.lifecycle.addObserver(PageCounter())
        // True while the chat takes the back press itself: the input panel first, then the message list.
        val handlesBack = {
            fragment.inputPanel?.handleBack(true) == true || fragment.messageListPanel?.onBackPressed() == true
        }
        return Pair(fragment, handlesBack)
    }

    /** A team's chat: the team id as the session, and the page it was opened from when there is one. */
    override fun createFragmentWithCallback(channelId: String, type: ChatScreenType, callback: ChatScreenType2?): Pair<Fragment, () -> Boolean> {
        val args = Bundle().apply {
            putString(AppUtils.unscramble("anutcoc"), channelId)
            if (callback != null) putInt(AppUtils.unscramble("from"), callback.ordinal)
            putSerializable(AppUtils.unscramble("type"), SessionTypeEnum.Team)
        }
        return createFragment(args, type)
    }

    override fun getPageCount(): Int = openPages.value

    override fun getUiState(): StateFlow<Int> = openPages

    override fun getScreenModel(type: ChatScreenType): Fragment = chatList(type)

    override fun getScreenViewModel(type: ChatScreenType): Fragment = chatList(type)

    override fun getScreenAt(tabIndex: Int): LiveChatFragment {
        val fragment = LiveChatFragment()
        fragment.arguments = Bundle().apply { putInt(AppUtils.unscramble("rtoepo_ym"), tabIndex) }
        return fragment
    }

    private fun chatList(type: ChatScreenType): Fragment {
        val fragment = ContactRequest()
        fragment.arguments = Bundle().apply { putParcelable(AppUtils.unscramble("csnectt__peeyarh"), type) }
        return fragment
    }

    private inner class PageCounter : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            openPages.value += 1
        }

        override fun onDestroy(owner: LifecycleOwner) {
            openPages.value -= 1
        }
    }
}
