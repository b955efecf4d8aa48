package app.chatentry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.call2.NimManager
import app.chat.compose.ChatUtils
import app.chat.session2.ChatFragment
import app.chat.session2.ChatHostFragment
import app.data.UserInfoRepository
import app.util3.AppUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.launch
import prQ.ProcessUtils
import roomscreen.RoomScreen

/**
 * The one-to-one chat page that ChatLauncher opens: the chat fragment, in a chat host, comes from
 * RoomScreen.createFragment with the arguments LiveChatDialogFragment gives a P2P session (the user id, the "from" ordinal, the session type), plus the relation and the
 * message to put in the chat.
 */
class P2PChatActivity : BaseActivity() {

    /** The user this chat is with, once loaded (LiveRoomBridge.isFollowing reads whether they are live). */
    @JvmField
    var userInfo: UserInfo? = null

    override fun initPresenter() {
        // The UI kit is initialised at most once per process, as in GroupChatActivity.
        if (!NimManager.uiKitReady) {
            NimManager.initUiKit(application, ProcessUtils.getProcessName(application))
        }
    }

    override fun getLayoutId(): Int = R.layout.j0y

    override fun onInitViews() {
        val args = Bundle().apply {
            putString(AppUtils.unscramble("anutcoc"), intent.getStringExtra(EXTRA_UID) ?: "")
            putInt(AppUtils.unscramble("from"), intent.getIntExtra(EXTRA_FROM, 0))
            putSerializable(AppUtils.unscramble("type"), SessionTypeEnum.P2P)
            intent.getSerializableExtra(EXTRA_RANK_TYPE)?.let { putSerializable(EXTRA_RANK_TYPE, it) }
            intent.getStringExtra(EXTRA_AUTO_MSG)?.let { putString(EXTRA_AUTO_MSG, it) }
        }
        val screen = ChatUtils.getJointService(RoomScreen::class.java)
            .createFragment(args, ChatScreenType.Default.INSTANCE)
        // The chat goes into a chat host (ChatHostFragment) once its page is there: the host's content layer takes the
        // chat's gift panel (ChatFragment.giftPanelContainer).
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is ChatHostFragment && f.childFragmentManager.fragments.none { it is ChatFragment }) {
                    f.childFragmentManager.beginTransaction().add(v.id, screen.first, null).commitAllowingStateLoss()
                }
            }
        }, false)
        supportFragmentManager.beginTransaction()
            .add(R.id.ibf, ChatHostFragment(), null)
            .commitAllowingStateLoss()
        val uid = intent.getStringExtra(EXTRA_UID).orEmpty()
        if (uid.isNotEmpty()) lifecycleScope.launch { userInfo = UserInfoRepository.getUserInfo(uid) }
    }

    override fun isDarkTheme(): Boolean = true

    companion object {
        const val EXTRA_UID = "uid"
        const val EXTRA_FROM = "from"
        const val EXTRA_RANK_TYPE = "rank_type"
        const val EXTRA_AUTO_MSG = "auto_msg"
    }
}
