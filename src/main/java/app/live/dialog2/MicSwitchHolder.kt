/*
 * Drives the current user's own mic on/off button in a video live room. Room info and event bus
 * state events feed refreshMicStatus, which shows the icon only when the user is in the mic list
 * and marks it selected when their videoStatus is "on". Tapping an unselected icon asks for a
 * permission through the launcher registered in onAttached, and switches on only if it is granted.
 * Tapping a selected icon switches off directly. requestMicSwitch builds a request through
 * QuataTixManager and shows it as a dialog, and onRelease unregisters the launcher.
 */
package app.live.dialog2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.LifecycleOwner
import app.data.UserSession
import app.events5.Subscribe as EventBusTarget
import app.fragment.args.ProducerPropertyDelegate
import app.gift.send.DurationLogger
import app.gift.send.QuataTixManager
import app.gift.send.OperationResultLogger
import app.live.model4.QuataTixState
import app.monitor.Analytics
import app.camera.dispatch.FieldAppender
import app.ui2.DialogHelper
import app.userdata.StateResult
import app.util3.AppUtils
import app.util3.LazyViewHolder
import app.util3.ViewSupplier
import app.collections.MessageConverter
import com.normetra.app.live.R
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID

/**
 * 开麦关麦
 */
@EventBusTarget
internal class MicSwitchHolder(parent: View, host: LifecycleOwner) : BaseRoomPresenter(parent, host) {

    var activityLauncher: ActivityResultLauncher<String>? = null
    private val viewModel29 by this.host.let { owner ->
        ViewModelLazy(
            QuataTixManager::class,
            { owner.viewModelStore },
            { owner.defaultViewModelProviderFactory },
            { owner.defaultViewModelCreationExtras }
        )
    }
    private val micOnKey = AppUtils.unscramble("scahmeawr_weno_")
    /**
     * Reads default to true when the key is missing, so the guide tip shows until the first tap
     * writes false.
     */
    private var micOnPreference by ProducerPropertyDelegate({ it.getBooleanOrDefault(micOnKey, true) ?: true }) { it, value -> it.putValue(value, micOnKey) }
    val micIcon by LazyViewHolder<ImageView>(R.id.kuw, ViewSupplier(parent))
    val tipsView by LazyViewHolder<View>(R.id.i71, ViewSupplier(parent))

    init {
        micIcon?.setOnClickListener {
            // Clicks stay off until the reset 600 ms later, so a quick double tap cannot send two
            // switch requests.
            it.isClickable = false
            micOnPreference = false
            if (tipsView != null && tipsView!!.visibility == View.VISIBLE) {
                tipsView?.visibility = View.GONE
            }
            // 点击 开启和关闭  针对自己
            micIcon?.apply {
                // isSelected mirrors the last refreshed video status, so an unselected icon means
                // the mic is off and must be turned on.
                if (!isSelected) {
                    // 申请权限后开麦
                    activityLauncher?.launch(AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))
                } else {
                    requestMicSwitch(false)
                }
            }
            it.postDelayed({ it.isClickable = true }, 600)
        }
    }

    /**
     * 更新开麦 关麦 麦状态 检查麦上是否是自己
     */
    fun refreshMicStatus(micList: List<QuataTixUserInfo>?) {
        // 当前是否在麦上
        val currUid = UserSession.getSavedUid()
        val micUserInfo = micList?.find { it.uid == currUid }

        // Example: a null list, or a uid that is not in it, gives null, which hides the icon and,
        // through the next line, the tip as well.
        micIcon?.visibility = if (micUserInfo != null) View.VISIBLE else View.GONE
        // 引导tips
        tipsView?.visibility = if (micIcon?.visibility == View.VISIBLE && micOnPreference) View.VISIBLE else View.GONE
        micUserInfo?.apply {
            // 更新麦上状态
            micIcon?.isSelected = videoStatus == "on"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        // 只处理 视频直播间
        if (roomParams?.isVideoRoom != true) {
            return
        }
        // Events with any other code, or with data that is not a QuataTixState, are ignored.
        if (event.code == 77835) {
            (event.data as? QuataTixState)?.apply {
                refreshMicStatus(micList)
            }
        }
    }

    override fun onAttached() {
        // Stays null when the activity is not a ComponentActivity, and then tapping an unselected
        // icon does nothing.
        activityLauncher =
            (host as? ComponentActivity)?.activityResultRegistry?.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.RequestPermission(),
                { result ->

                    result?.also {
                        // A denied permission (false) leaves the mic off and does nothing more.
                        if (it) {
                            // 已有权限 开麦
                            requestMicSwitch(true)
                        }
                    }
                }
            )
    }

    override fun bindView(parent: View) {
    }

    override fun onRelease() {
        // Unregistering drops the random-key registration, so the registry no longer holds the
        // callback after release.
        activityLauncher?.unregister()
    }

    // 关闭麦 开麦 请求
    fun requestMicSwitch(turnOn: Boolean) {
        // Requires viewModel to be set; missing room info gives a null user and so a micId of -1.
        val userInfo = viewModel!!.roomInfo.value?.let {
            it.findMicUser(UserSession.getSavedUid(), null)
        }
        val micId = userInfo?.micId ?: -1
        val micViewModel = viewModel29
        val liveId = roomParams?.liveId ?: AppUtils.unscramble("")
        val sessionId = Analytics.sessionId ?: AppUtils.unscramble("")
        // Example: a user not found on the mic gives a micId of -1, which skips the request, logs
        // the id and leaves micOpera null, so no dialog is shown.
        val micOpera = if (micId > 0) {
            val currTimeMillis = System.currentTimeMillis()
            // Both loggers receive the switch direction and the same start time.
            QuataTixManager.createMicRequest<QuataTixState>(
                micViewModel,
                if (turnOn) AppUtils.unscramble("v_edonio") else AppUtils.unscramble("v_dffiooe"),
                micId,
                liveId,
                UserSession.getSavedUid(),
                sessionId
            ).apply {
                // 持续时间
                data.observe(null, DurationLogger(turnOn, currTimeMillis))
                // 操作结果
                error.observe(null, OperationResultLogger(turnOn, currTimeMillis))
            }
        } else {
            FieldAppender.appendAndLog("sinfoc drrieo mnOr=OIe O redVfd", StringBuilder(), micId, AppUtils.unscramble("doAnMqMiw-cilcomeieVodotR"))
            null
        }
        micOpera?.apply {
            DialogHelper.showDialogIfAlive(this, context, null)
        }
    }

    override fun onRoomInfo(data: LiveRoomInfo) {
        // 更新麦用户
        if (!data.isMicListShown) {
            // 没有麦序 隐藏
            micIcon?.visibility = View.GONE
            tipsView?.visibility = View.GONE
        } else {
            refreshMicStatus(data.micList)
        }
    }
}
