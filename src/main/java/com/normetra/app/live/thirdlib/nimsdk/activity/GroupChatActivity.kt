/*
 * Hosts a group chat screen by placing one ChatFragment in the R.id.ibf container, built from the
 * team id and optional session type carried by the intent. A new fragment is created only when
 * none survived a recreation. chatController keeps that fragment so back presses go to its input
 * panel and message list before the activity closes. ChatActivityLauncher writes the intent extras
 * that onInitViews and onChatEvent read back, so the keys on both sides must match.
 */
package com.normetra.app.live.thirdlib.nimsdk.activity

import android.content.Context
import android.content.Intent
import app.base.BaseActivity
import app.events5.Subscribe as BindEventBus
import app.chat.compose.ChatUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import androidx.activity.OnBackPressedCallback
import org.greenrobot.eventbus.Subscribe
import app.call2.NimManager
import org.greenrobot.eventbus.ThreadMode
import prQ.ProcessUtils
import roomscreen.RoomScreen
import chat.ChatScreenType2
import app.chat.session2.ChatFragment
import app.live.state.ScreenEvent
import app.util3.AppUtils

@BindEventBus
class GroupChatActivity : BaseActivity() {
    /**
     * Set in onInitViews to the restored or newly added fragment; while it is null, a back press
     * simply finishes the activity.
     */
    private var chatController: ChatFragment? = null

    override fun initPresenter() {
        val auxCore = NimManager
        // The UI kit is initialised with the current process name, and only when uiKitReady
        // reports false.
        if (!auxCore.uiKitReady) {
            val context = application
            auxCore.initUiKit(context, ProcessUtils.getProcessName(context))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.j0y
    }

    override fun onInitViews() {
        // 拦截返回事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val controller = chatController
                // Back goes to the input panel first, then to the message list; the activity
                // finishes only when neither returns true.
                var keyboardGone = false
                if (controller != null) {
                    val inputPanel = controller.inputPanel
                    if (inputPanel != null) {
                        // Input panel handles back first
                        keyboardGone = inputPanel.handleBack(true)
                    }
                    if (!keyboardGone) {
                        keyboardGone = controller.messageListPanel?.onBackPressed() == true
                    }
                }
                if (!keyboardGone) {
                    finish()
                }
            }
        })
        val fragmentManager = supportFragmentManager
        // After a recreation the fragment manager already holds the fragment, so it is reused
        // instead of stacking a second one in the same container.
        val restored = fragmentManager.findFragmentById(R.id.ibf) as? ChatFragment
        if (restored != null) {
            chatController = restored
            return
        }
        val transaction = fragmentManager.beginTransaction()
        val teamId = intent.getStringExtra(AppUtils.unscramble("anutcoc")) ?: AppUtils.unscramble("")
        // -1 means the launcher passed no session type; any other value is an ordinal written by
        // ChatActivityLauncher.start and maps back to the same ChatScreenType2 entry.
        val sessionValue = intent.getIntExtra(AppUtils.unscramble("from"), -1)
        val sessionType = if (sessionValue >= 0) ChatScreenType2.entries[sessionValue] else null
        val screen = ChatUtils.getJointService(RoomScreen::class.java)
                .createFragmentWithCallback(teamId, ChatScreenType.Default.INSTANCE, sessionType)
        val fragment = screen.first as ChatFragment
        chatController = fragment
        transaction.add(R.id.ibf, fragment, null)
        // The add still goes through even if the activity state was already saved.
        transaction.commitAllowingStateLoss()
    }

    override fun isDarkTheme(): Boolean = true

    fun isDraggable(): Boolean = true

    /**
     * 聊天页的事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ScreenEvent) {
        // Only default-screen events whose text equals this activity's team id get past these
        // checks; events for other rooms are ignored.
        if (event.screenType != ChatScreenType.Default.INSTANCE) {
            return
        }
        val id = intent.getStringExtra(AppUtils.unscramble("anutcoc")) ?: AppUtils.unscramble("")
        if (event.text != id) {
            return
        }
        // 只当前房间
        val needFinish = event is ScreenEvent.EnterEvent
                || event is ScreenEvent.ExitEvent
                || event is ScreenEvent.RefreshEvent
        if (needFinish) {
            finish()
        }
    }

    object ChatActivityLauncher {
        fun start(context: Context, teamId: String, sessionType: ChatScreenType2?) {
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.putExtra(AppUtils.unscramble("anutcoc"), teamId)
            // With a null session type the extra is left out, which onInitViews then reads as -1.
            if (sessionType != null) {
                intent.putExtra(AppUtils.unscramble("from"), sessionType.ordinal)
            }
            // NEW_TASK lets callers start this from a non-Activity context. CLEAR_TOP replaces an
            // instance already in the task with a new one built from this intent instead of stacking.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
