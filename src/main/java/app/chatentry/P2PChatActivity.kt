package app.chatentry

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.call2.NimManager
import app.chat.compose.ChatUtils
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
 * The one-to-one chat page that ChatLauncher opens, built as GroupChatActivity is: the chat
 * fragment comes from RoomScreen.createFragment with the arguments LiveChatDialogFragment gives a
 * P2P session (the user id, the "from" ordinal, the session type), plus the relation and the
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
        supportFragmentManager.beginTransaction()
            .add(R.id.ibf, screen.first, null)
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
