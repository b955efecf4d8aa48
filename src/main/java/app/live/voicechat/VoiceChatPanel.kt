/*
 * A chat input panel built on BaseChatInputPanel that switches between text input, hold-to-record
 * voice and a fragment panel hosted in fragmentContainer. It is also the AudioRecorder callback:
 * the recording callbacks update RecordingStatus and the recording views, and a successful
 * recording becomes an audio message sent through container.proxy. startCall sends a switch
 * request on the IO dispatcher and saves the result in KvStore; for manual calls it also pushes
 * the result to muteIcon through SelectedStateJob. updateLayout sets visibility by PanelMode, then
 * calls updateAnchorInfo, refreshIcons and finally updateLayoutMargin, which recomputes the action
 * button's chain from the final visible count. Lifecycle hooks are forwarded to a lazily created
 * PanelController.
 */
package app.live.voicechat

import android.animation.AnimatorSet
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.analytics2.EventBuilder

import api.ApiProvider
import api.switchApi

import com.normetra.app.live.DatingApplication

import audio.AudioPrefs

import app.events5.EventBus

import app.upload2.AnchorCallTips

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.lib.wire.publish.NetException
import com.netease.nim.base.common.dialog.EasyAlertDialogHelper
import com.netease.nim.base.common.util.NetworkUtil
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder

import app.util3.Logger2 as Logger
import app.util3.AppResources
import common.StateFlags
import common.StringCodec
import app.util3.ToastUtils

import callinfo.CallConfig

import controller.PanelController

import app.tracing.ErrorLogger

import message.UiEvent

import feedback.ResultHandler

import app.torraren.reward.GiftSender

import input.InputSession
import input.PermissionGroup
import inputpanel.PanelMode

import java.io.File

import keyboard.SoftInput

import kotlinx.coroutines.flow.StateFlow

import app.media3.MediaPicker

import options.InputOptions

import panel.ImagePickCallback
import panel.InputStateHolder
import panel.RecordingViews

import app.hashing.EventParamChain
import logging.FieldAppenders

import app.live.gift2.RechargeRewardHolder.PayLauncher

import app.storage.KvStore

import record.RecordConfig

import recordstate.RecordingStatus

import app.events4.EventReporter

import app.network3.ApiResult.Failure
import app.network3.ApiResult.Success

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import util.AppFlags
import app.coroutine.AppCoroutines

import app.chat.compose.ChatUtils

import stats.ClickTracker

import app.text.StringAppender

import app.camera.dispatch.BooleanAppender

import tracking.TrackStore

import app.storage.ActivityUtils
import app.storage.UiUtils

import user.UserHooks
import app.data.UserSession

import app.ui2.ViewHelper

/**
 * Voice chat input panel implementation
 */
class VoiceChatPanel(
    view: View,
    lifecycleScope: LifecycleCoroutineScope,
    val reportId: String,
    container: Container,
    panelAction: Function2<*, *, *>,
    panelEvent: Function1<*, *>,
    panelRequest: Function0<*>,
    val fragmentManager: FragmentManager,
    userSource: Function0<*>,
    val onSeatSelected: (Int) -> Unit,
    val recordingViews: RecordingViews,
    stateHolder: InputStateHolder,
    panelConfig: PanelConfig,
    messageListPanel: MessageListPanelEx,
    val onCloseClick: () -> Unit,
    stateFlow: StateFlow<*>,
    var inputOptions: InputOptions,
    val overlayLayout: FrameLayout
) : BaseChatInputPanel(
    view,
    lifecycleScope,
    container,
    userSource,
    panelAction,
    panelEvent,
    panelRequest,
    panelConfig,
    stateHolder,
    messageListPanel,
    stateFlow
), IAudioRecordCallback {
    /**
     * Within this class it is read but never assigned: onPause uses it as the gate for
     * stopRecording, stopRecording completes it, and onDestroy destroys it.
     */
    var recorder: AudioRecorder? = null
    /**
     * Cache for the R.id.krv view, looked up from rootView by updateAnchorInfo and
     * updatePriceText; while the lookup finds nothing it stays null, so the lookup is repeated on
     * each call.
     */
    var extraView: View? = null

    // 语音状态标志位
    var recordingEnabled = false
    var hasPendingRecord = false
    /**
     * Set true in onRecordStart and false in stopRecording; onRecordFail uses it to choose which
     * toast to show.
     */
    var isRecording = false

    /**
     * Wall-clock time stamped by showPanel. hideFragmentAndLog reports a duration only when this
     * is above 0, so a hide before the first show reports none. It is not cleared on hide, so
     * later hides measure from the most recent show.
     */
    var panelShownAtMillis: Long = 0L
    var animationRunning = false
    /**
     * Cancelled in onDestroy; the null-safe call makes that a no-op when nothing was assigned.
     */
    var highlightAnimator: AnimatorSet? = null

    /**
     * Its click (the k5b branch in onClick) switches the panel into voice-recording mode.
     */
    val startRecordView: View? = view.findViewById(R.id.k5b)
    /**
     * Its click opens the fragment panel through showPanel.
     */
    val handleView: View? = view.findViewById(R.id.k5h)

    // 语音录制相关视图
    val recordButton: Button? = view.findViewById(R.id.k5l)
    /**
     * Its click (k5j) returns to text input through resetToIdle.
     */
    val stopButton: View? = view.findViewById(R.id.k5j)

    /**
     * 聊天入口视图
     */
    val chatEntryView: View? = view.findViewById(R.id.k5k)

    /**
     * 静音
     */
    val muteIcon: ImageView? = view.findViewById(R.id.j25)

    /**
     * Hidden every time anchor info or the price text is updated.
     */
    val ringView: View? = view.findViewById(R.id.kvq)
    /**
     * Hosts the fragment added under R.id.ia7; showPanel and handleBack treat its visibility as
     * the open or closed state of that panel.
     */
    val fragmentContainer: View? = view.findViewById(R.id.ia7)

    /**
     * 价格文本视图
     */
    val priceText: TextView? = view.findViewById(R.id.j7s)

    /**
     * 关闭按钮视图
     */
    val closeView: View? = view.findViewById(R.id.k5g)

    /**
     * getDismissTask always returns this same Runnable, so a post and a later removal refer to the
     * same object. Without the renamed getter, the property's JVM getter would clash with the
     * overridden getDismissTask.
     */
    @get:JvmName("dismissTaskValue")
    val dismissTask: Runnable = Runnable { showIdleControls() }
    /**
     * Built on the first .value access in onPause, onResume or onDestroy; the result may be null,
     * so every caller uses a safe call.
     */
    val viewModel: Lazy<PanelController?> = lazy(PanelControllerInitializer(this))

    /**
     * This object is the click listener for each panel button. The record button gets a touch
     * listener instead, and muteIcon gets its own listener. The margin is applied once so the
     * first layout matches the initial visibility.
     */
    init {
        recordButton?.setOnTouchListener(RecordTouchListener(this))
        stopButton?.setOnClickListener(this)
        startRecordView?.setOnClickListener(this)
        containerLayout?.setOnClickListener(this)
        actionButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        handleView?.setOnClickListener(this)
        chatEntryView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)
        val icon = muteIcon
        if (icon != null) {
            icon.setOnClickListener(MuteIconClickListener(icon, this))
        }
        updateLayoutMargin()
        // Collecting in lifecycleScope ties the stateFlow collection to the lifecycle owner and
        // stops it when that scope is cancelled.
        lifecycleScope.launch(block = PanelStateCollector(stateFlow, this, null))
    }

    companion object {
        /**
         * 触摸点是否在视图左右两侧或上方 40px 之外
         */
        @JvmStatic
        fun isTouchOutside(event: MotionEvent, view: View): Boolean {
            // getLocationOnScreen gives screen coordinates, which match rawX and rawY. Example: a
            // view at (100, 500) with width 200: rawX 50 returns true; rawX 150 with rawY 470
            // returns false because 470 is not below 460; rawY 450 returns true. Touches below the
            // view are never counted as outside.
            val local = IntArray(2)
            view.getLocationOnScreen(local)
            return event.rawX < local[0] ||
                    event.rawX > (local[0] + view.width) ||
                    event.rawY < local[1] - 40
        }
    }

    /**
     * Both branches end with inputState.refresh. When chatEntryView exists, it is hidden first and
     * only then is the price updated, so updatePriceText sees it as GONE.
     */
    override fun updateAnchorInfo(info: UserInfo?, isBlack: Boolean, userType: PanelMode) {
        val recordState = inputState
        val entry = chatEntryView
        if (entry == null) {
            recordState.refresh()
        } else {
            val builder = StringBuilder()
            builder.append(StringCodec.decode("ar=Tcepnoyh"))
            StringAppender.append(builder, info?.anchorType, ",rciyrt=naPAosh")
            Logger.d(
                StringCodec.decode("DlttltnnupeaeIaaPfhuC"),
                builder.append(info?.isPartyAnchor).toString()
            )
            entry.visibility = View.GONE
            if (info != null) {
                updatePriceText(isBlack, info)
            }
            ringView?.let { ViewHelper.hide(it) }
            var extra = extraView
            if (extra == null) {
                extra = rootView.findViewById(R.id.krv)
                if (extra != null) {
                    extraView = extra
                }
            }
            extra?.let { ViewHelper.hide(it) }
            recordState.refresh()
        }
        // Special user kinds, or any mode other than Normal, trigger another refresh after the one
        // above, so refresh can run twice in a single call.
        if (info?.isOfficialUser == true || info?.isCampaignUser == true ||
            info?.isInteractiveUser == true || info?.isGameUser == true || userType != PanelMode.Normal
        ) {
            Logger.d(
                StringCodec.decode("DlttltnnupeaeIaaPfhuC"),
                StringCodec.decode("unfarpUieieIfUansaUriei\u3001cr sgneo\u3001etfCIsltOserisvcarm")
            )
            recordState.refresh()
        }
        updateLayoutMargin()
    }

    /**
     * When displayVideoCallPrice is null or empty, the price text is left as it was, but the ring
     * and extra views are still hidden below.
     */
    override fun updatePriceText(isBlack: Boolean, info: UserInfo) {
        if (!info.displayVideoCallPrice.isNullOrEmpty()) {
            if (isBlack) {
                priceText?.visibility = View.GONE
            } else {
                // Mirrors chatEntryView's visibility. On the path from updateAnchorInfo the entry
                // has just been set to GONE, so the price ends up GONE as well.
                priceText?.visibility = chatEntryView?.visibility ?: View.GONE
            }

            if (info.isExoticAnchor()) {
                val exoticMinute = info.exoticMinute
                // Example: validRate 20 and exoticMinute 3 produce 60, which is formatted together
                // with the 3.
                val callPrice = info.validRate * exoticMinute
                priceText?.text = container.activity.getString(R.string.nsh, callPrice.toString(), exoticMinute.toString())
            } else {
                priceText?.text = container.activity.getString(R.string.nsi, info.validRate.toString())
            }
        }

        ringView?.let { ViewHelper.hide(it) }
        var extra = extraView
        if (extra == null) {
            extra = rootView.findViewById(R.id.krv)
            if (extra != null) {
                extraView = extra
            }
        }
        extra?.let { ViewHelper.hide(it) }
    }

    override fun getDismissTask(): Runnable = dismissTask

    override fun onAnchorChanged(userInfo: UserInfo?) {
        refreshIcons(userInfo)
    }

    /**
     * The result is computed before hidePanels runs, so it is true whenever the bottom panel or
     * the fragment panel was visible at the time of the call.
     */
    override fun handleBack(idle: Boolean): Boolean {
        val handled = bottomPanel?.visibility == View.VISIBLE || fragmentContainer?.visibility == View.VISIBLE
        hidePanels(idle)
        return handled
    }

    /**
     * The open event is reported first and always. A failed image permission check then returns
     * before the picker opens.
     */
    override fun onPanelOpened() {
        val event = EventBuilder(StringCodec.decode("i_spo_itdx_ybnrnce"))
        val source = TrackStore.get(StringCodec.decode("ucinc_nretaherttsea_ng"))
        event.put(StringCodec.decode("from"), source ?: StringCodec.decode(""))
        EventReporter.report(event, false, 3)
        if (!checkPermission(PermissionGroup.Image)) {
            return
        }
        val picker = imagePicker
        MediaPicker.open(picker.container.activity as FragmentActivity, false, ImagePickCallback(picker))
    }

    /**
     * 更新布局，处理通话默认模式的布局调整
     */
    override fun updateLayout(userInfo: UserInfo?, idle: Boolean, userType: PanelMode) {
        // Visibility is set first so that updateAnchorInfo and refreshIcons can still override it,
        // and updateLayoutMargin runs last to count the final state.
        when (userType) {
            PanelMode.OnlyReceive, PanelMode.CustomSeat -> {
                // Both modes enter this branch, but only OnlyReceive hides the input controls.
                // CustomSeat keeps them and only sets the more button's end margin to 26dp.
                if (userType != PanelMode.CustomSeat) {
                    toolButton?.let { ViewHelper.hide(it) }
                    stopButton?.let { ViewHelper.hide(it) }
                    startRecordView?.let { ViewHelper.hide(it) }
                    containerLayout?.let { ViewHelper.hide(it) }
                    inputBox?.let { ViewHelper.hide(it) }
                    actionButton?.let { ViewHelper.hide(it) }
                    moreButton?.let { ViewHelper.hide(it) }
                } else {
                    val layoutParams = moreButton?.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.marginEnd = UiUtils.dp(26).toInt()
                        moreButton?.layoutParams = layoutParams
                    }
                }
                handleView?.let { ViewHelper.hide(it) }
                chatEntryView?.let { ViewHelper.hide(it) }
                ringView?.let { ViewHelper.hide(it) }
                closeView?.let { ViewHelper.hide(it) }
                muteIcon?.let { ViewHelper.hide(it) }
            }

            PanelMode.GroupChat -> {
                handleView?.let { ViewHelper.hide(it) }
                chatEntryView?.let { ViewHelper.hide(it) }
                ringView?.let { ViewHelper.hide(it) }
                closeView?.let { ViewHelper.hide(it) }
                muteIcon?.let { ViewHelper.hide(it) }
            }

            // Restores the text-input layout with the stop button hidden. The handle is made
            // visible only when CallConfig.handleEnabled is set; otherwise its visibility is left
            // as it was.
            PanelMode.Normal -> {
                toolButton?.visibility = View.VISIBLE
                stopButton?.visibility = View.GONE
                startRecordView?.visibility = View.VISIBLE
                containerLayout?.visibility = View.VISIBLE
                inputBox?.visibility = View.VISIBLE
                actionButton?.visibility = View.VISIBLE
                moreButton?.visibility = View.VISIBLE
                val handle = handleView
                if (CallConfig.handleEnabled && handle != null) {
                    handle.visibility = View.VISIBLE
                }
            }

            else -> {}
        }

        updateAnchorInfo(userInfo, idle, userType)
        refreshIcons(userInfo)
        updateLayoutMargin()
    }

    /**
     * Shows the text-input controls. startRecordView is hidden in compact mode, and when
     * delayedActionEnabled is set the delayed action is posted after 200 ms.
     */
    override fun resetToIdle() {
        resetInput()
        hideFragmentAndLog()

        recordButton?.visibility = View.GONE
        inputBox?.visibility = View.VISIBLE
        containerLayout?.visibility = View.VISIBLE
        stopButton?.visibility = View.GONE
        startRecordView?.visibility = if (!StringCodec.isCompactMode()) View.VISIBLE else View.GONE

        if (delayedActionEnabled) {
            handler.postDelayed(delayedAction, 200L)
        }
    }

    /**
     * isManual separates a user click, which gets a toast, a lifecycle-bound scope, the icon
     * update and click tracking, from the automatic call made in onDestroy.
     */
    fun startCall(isManual: Boolean) {
        val context = DatingApplication.instance
        if (!NetworkUtil.isNetAvailable(context)) {
            if (isManual) {
                ToastUtils.showRes(R.string.tmm)
            }
            return
        }

        // In manual mode, a rootView context that is not a LifecycleOwner makes the scope null,
        // and nothing is sent. The automatic path uses a fresh MainScope that is not tied to the
        // view's lifecycle.
        val scope: CoroutineScope? = if (isManual) {
            val owner = rootView.context as? LifecycleOwner
            if (owner != null) owner.lifecycleScope else null
        } else {
            MainScope()
        }

        if (scope != null) {
            scope.launch(Dispatchers.IO) {
                val api = ApiProvider.get().switchApi()
                // Requests the opposite of the icon's current state: a selected icon sends false,
                // and an unselected or missing icon sends true.
                val enable = !(muteIcon?.isSelected ?: false)
                val result = api.update(1, enable)
                if (result is Success) {
                    val state = result.data
                    Logger.log(
                        StringCodec.decode("DlttltnnupeaeIaaPfhuC"),
                        StringCodec.decode("otnecc eliuprSseshsacT astweatr") + state
                    )
                    // This stored flag is read again in onDestroy to decide whether to send a
                    // request automatically.
                    KvStore.store.putBoolean(state.enabled, StringCodec.decode("tlnshaitsmroc_niwai_t"))
                    if (isManual) {
                        // The icon is updated through AppCoroutines by SelectedStateJob rather
                        // than directly from this IO coroutine.
                        AppCoroutines.launch(SelectedStateJob(this@VoiceChatPanel, state))
                        if (state.enabled) {
                            ToastUtils.showRes(R.string.sir)
                        } else {
                            ToastUtils.showRes(R.string.sit)
                        }
                        ClickTracker.track(
                            StringCodec.decode("clcki"),
                            StringCodec.decode("im"),
                            StringCodec.decode(if (AudioPrefs.isOn()) "open" else "clseo")
                        )
                    }
                }
                // Only NetException failures are logged; ResultHandler is still given the result
                // of any manual call, whether it succeeded or failed.
                if (result is Failure) {
                    val error = result.error
                    if (error is NetException) {
                        ErrorLogger.log(
                            "otnecrpTatorsireSrrhewaetl  a:",
                            StringBuilder(),
                            error,
                            Logger,
                            StringCodec.decode("DlttltnnupeaeIaaPfhuC")
                        )
                    }
                }
                if (isManual) {
                    ResultHandler.handle(result)
                }
            }
        }
    }

    /**
     * Hides the fragment panel and reports a visibility event carrying reportId. Its parameter
     * chain differs from showPanel's only in the first value passed.
     */
    fun hideFragmentAndLog() {
        fragmentContainer?.visibility = View.GONE
        val event = EventBuilder(StringCodec.decode("i_nixogtbf"))
        event.put(
            EventParamChain.putAndNextKey(
                "fasel",
                event,
                EventParamChain.putAndNextKey("im", event, StringCodec.decode("scnee"), "vlbesii"),
                "ttrdiaeUg"
            ),
            reportId
        )
        if (panelShownAtMillis > 0L) {
            // Example: shown at 1000 and hidden at 4500 gives an elapsed value of 3500.
            val elapsed = System.currentTimeMillis() - panelShownAtMillis
            event.put(StringCodec.decode("weScita"), elapsed.toString())
        }
        EventReporter.report(event, false, 3)
    }

    /**
     * The close view's visibility follows the flag, and the margin is then recomputed because the
     * count of visible buttons may have changed.
     */
    override fun setTouchEnabled(enabled: Boolean) {
        closeView?.let { UiUtils.setVisible(it, enabled) }
        updateLayoutMargin()
    }

    /**
     * Used by dismissTask and onPanelHidden. Unlike resetToIdle, it leaves containerLayout alone
     * and ignores compact mode.
     */
    fun showIdleControls() {
        recordButton?.visibility = View.GONE
        inputBox?.visibility = View.VISIBLE
        stopButton?.visibility = View.GONE
        startRecordView?.visibility = View.VISIBLE
    }

    /**
     * The base class handles its own views first; the ids below are this panel's own buttons.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.k5j -> {  // 取消
                resetToIdle()
            }
            // Enters recording mode: the text box and fragment panel are closed and the input is
            // reset before the record and stop buttons are shown.
            R.id.k5b -> {
                inputBox?.visibility = View.GONE
                recordButton?.visibility = View.VISIBLE
                collapseInput()
                resetInput()
                hideFragmentAndLog()
                startRecordView?.visibility = View.GONE
                stopButton?.visibility = View.VISIBLE
                containerLayout?.visibility = View.GONE
            }
            // Opens the panel as not user-initiated and posts UiEvent 32771.
            R.id.k5h -> {
                showPanel(false, overlayLayout)
                EventBus.post(UiEvent(32771, null))
            }
            // Without a FragmentActivity nothing happens. A non-privileged caller whose provider
            // returns a user with isUser set gets a toast and stops here.
            R.id.k5k -> {
                val activity = container.activity as? FragmentActivity
                if (activity != null) {
                    val provider = userProvider
                    if (!AppFlags.isPrivileged()) {
                        val user: UserInfo? = provider.invoke()
                        if (user != null && user.isUser) {
                            ToastUtils.showRes(R.string.nr5)
                            return
                        }
                    }
                    // PayLauncher can consume the click, and then the chat does not open.
                    if (PayLauncher.tryShow(activity, EventScene.LiveRoomPay)) return
                    // onSeatSelected is called with 1 from the callback given to AnchorCallTips.
                    AnchorCallTips.showForAnchor(provider.invoke(), null, StringCodec.decode("im")) {
                        onSeatSelected.invoke(1)
                    }
                }
            }
            R.id.k5g -> {  // 关闭
                onCloseClick.invoke()
            }
            else -> {}
        }
    }

    /**
     * 释放资源
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // After the base cleanup, the recorder, PanelController and animator are released.
        super.onDestroy(owner)
        Logger.d(StringCodec.decode("DlttltnnupeaeIaaPfhuC"), StringCodec.decode("otcDyn slleoar"))
        recorder?.destroyAudioRecorder()

        viewModel.value?.onDestroy()

        highlightAnimator?.cancel()

        // The flag is written by startCall. When it is true and StateFlags.has(6) is false, a
        // non-manual request is sent, which again requests the opposite of the icon's current
        // selection.
        val isCalling = KvStore.store.getBoolean(StringCodec.decode("tlnshaitsmroc_niwai_t"), false)
        val tag = StringCodec.decode("DlttltnnupeaeIaaPfhuC")
        BooleanAppender.appendAndLog("cTloralaeTtsanerplnaoees tn s:", StringBuilder(), isCalling, tag)
        if (isCalling && !StateFlags.has(6)) {
            startCall(false)
        }
    }

    override fun onPause() {
        Logger.d(StringCodec.decode("DlttltnnupeaeIaaPfhuC"), StringCodec.decode("oslul aPeanc"))
        // An active recorder is completed with click set to true.
        if (recorder != null) {
            stopRecording(true)
        }
        viewModel.value?.onPause()
    }

    /**
     * Cancelling only clears the global recording status, and the views are left unchanged.
     */
    override fun onRecordCancel() {
        RecordingStatus.setActive(false)
    }

    /**
     * The toast depends on the state: a recording that had started gets one message, otherwise
     * another message is shown only if RecordConfig reports a count above 0.
     */
    override fun onRecordFail() {
        RecordingStatus.setActive(false)
        if (isRecording) {
            ToastUtils.showRes(R.string.trc)
        } else if (ChatUtils.get(RecordConfig::class.java).count() > 0) {
            ToastUtils.showText(AppResources.get(R.string.sdy))
        }
    }

    /**
     * Resets the indicator and timer first. The confirm dialog is shown only for a valid activity,
     * and its OK action ends the recording with maxTime.
     */
    override fun onRecordReachedMaxTime(maxTime: Int) {
        val views = recordingViews
        views.indicator?.visibility = View.GONE
        val timer = views.timer
        timer?.stop()
        timer?.base = SystemClock.elapsedRealtime()
        if (ActivityUtils.isInvalid(container.activity)) return
        val dialog = EasyAlertDialogHelper.createOkCancelDiolag(
            container.activity, StringCodec.decode(""),
            container.activity.getString(R.string.tri), false,
            object : EasyAlertDialogHelper.OnDialogActionListener {
                override fun doCancelAction() {}

                override fun doOkAction() {
                    recorder!!.handleEndRecord(true, maxTime)
                }
            })
        dialog.show()
    }

    override fun onRecordReady() {

    }

    /**
     * The status and isRecording are set even when recordingEnabled is false; only the button
     * text, indicator and timer depend on it.
     */
    override fun onRecordStart(file: File?, type: RecordType?) {
        RecordingStatus.setActive(true)
        isRecording = true
        if (!recordingEnabled) return
        recordButton?.setText(R.string.tr7)
        val views = recordingViews
        views.update(false)
        views.indicator?.visibility = View.VISIBLE
        val timer = views.timer
        timer?.base = SystemClock.elapsedRealtime()
        timer?.start()
    }

    /**
     * Clears the recording status, then builds an audio message for the current session. When
     * panelScope is null, nothing is sent.
     */
    override fun onRecordSuccess(file: File?, length: Long, type: RecordType?) {
        RecordingStatus.setActive(false)
        val message = MessageBuilder.createAudioMessage(
            container.sessionId, container.sessionType, file, length
        )

        // The existing remote extension is reused, or a new map is created, so that fillExtension
        // adds its fields to the map that is stored back on the message.
        val extension = message.remoteExtension ?: HashMap<String, Any>()
        fillExtension.invoke(extension)
        message.remoteExtension = extension

        val scope = panelScope
        if (scope != null) {
            // Main.immediate sends at once when already on the main thread.
            scope.launch(Dispatchers.Main.immediate) {
                container.proxy.sendMessage(message, false)
            }
        }
    }

    override fun onResume() {
        Logger.d(StringCodec.decode("DlttltnnupeaeIaaPfhuC"), StringCodec.decode("ouaecsl elRmn"))
        viewModel.value?.onResume()
    }

    /**
     * The controls are reset to idle before the base class handles the hide.
     */
    override fun onPanelHidden() {
        showIdleControls()
        super.onPanelHidden()
    }

    /**
     * 停止录音
     */
    fun stopRecording(click: Boolean) {
        // Clears keep-screen-on, completes the recorder with the click flag, restores the button
        // text and resets the timer to the current time.
        isRecording = false
        container.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        recorder?.completeRecord(click)
        recordButton?.setText(R.string.tr3)
        val views = recordingViews
        views.indicator?.visibility = View.GONE
        val timer = views.timer
        timer?.stop()
        timer?.base = SystemClock.elapsedRealtime()
    }

    /**
     * 更新多余布局留白消除
     */
    fun updateLayoutMargin() {
        // Counts the action button and whichever of the other five views exist. Example: only
        // action and muteIcon visible gives 2, so chain style 0 (CHAIN_SPREAD) with margin 0;
        // three visible gives style 1 (CHAIN_SPREAD_INSIDE) with a 26dp start margin.
        val action = actionButton ?: return
        val views = listOfNotNull(action, moreButton, closeView, chatEntryView, handleView, muteIcon)
        // 恰好两个按钮可见时取消偏移和起始边距
        val (bias, margin) = if (views.count { it.visibility == View.VISIBLE } == 2) {
            0 to 0
        } else {
            1 to UiUtils.dp(26).toInt()
        }
        val params = action.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // The margin is written only when the chain style changes, so an unchanged style keeps
        // whatever margin the button already has.
        if (params.horizontalChainStyle != bias) {
            params.horizontalChainStyle = bias
            params.marginStart = margin
            action.layoutParams = params
        }
    }

    /**
     * Toggles the panel: when fragmentContainer is GONE it opens, otherwise it is hidden and the
     * event is reported. The fragment is created only once per tag; an existing one receives
     * UiEvent 32769 instead.
     */
    fun showPanel(fromUser: Boolean, layout: FrameLayout) {
        // The not-ready callback is invoked, but opening still continues.
        if (!InputSession.instance().initialized.get()) {
            onSessionNotReady.invoke()
        }
        val view = fragmentContainer
        if (view != null && view.visibility == View.GONE) {
            val tag = StringCodec.decode("gffgai_rt")
            val manager = fragmentManager
            val fragment = manager.findFragmentByTag(tag)
            if (fragment == null) {
                container.proxy.setCallFrom()
                GiftSender.showFragmentOnce(
                    manager,
                    R.id.ia7,
                    StringCodec.decode("gffgai_rt"),
                    PanelFragmentFactory(this, fromUser, layout)
                )
            } else {
                EventBus.post(UiEvent(32769, 0))
            }
            UserHooks.notifyInput()
            // Start time used by hideFragmentAndLog to report how long the panel was open.
            panelShownAtMillis = System.currentTimeMillis()
            val event = EventBuilder(StringCodec.decode("i_nixogtbf"))
            event.put(
                EventParamChain.putAndNextKey(
                    "true",
                    event,
                    EventParamChain.putAndNextKey("im", event, StringCodec.decode("scnee"), "vlbesii"),
                    "ttrdiaeUg"
                ),
                reportId
            )
            EventReporter.report(event, false, 3)
            // After opening, the text input is collapsed and reset, and the keyboard is hidden for
            // both the container and the fragment host.
            collapseInput()
            resetInput()
            showIdleControls()
            inputBox?.requestFocus()
            SoftInput.hide(containerLayout)
            SoftInput.hide(view)
            container.proxy.onInputPanelExpand()
        } else {
            hideFragmentAndLog()
        }
    }

    /**
     * 检查是否需要显示特定UI
     */
    fun refreshIcons(info: UserInfo?) {
        // The mute icon is shown when the KV flag is set, or when AudioPrefs is available and
        // either the given anchor or the current user is exotic. Example: AudioPrefs unavailable
        // and the flag false means it is hidden.
        val officiallyMute = KvStore.store.getBoolean(StringCodec.decode("otlnrtna_osnieap"), false)
        val otherMute = if (AudioPrefs.isAvailable()) {
            if (info == null || !info.isExoticAnchor()) {
                UserSession.currentUser()?.isExoticAnchor() == true
            } else {
                true
            }
        } else false
        val showMuteIcon = officiallyMute || otherMute
        Logger.log(
            StringCodec.decode("DlttltnnupeaeIaaPfhuC"),
            FieldAppenders.appendTwo(
                "uesoonidaiwl=rnroT satanTtaapnlhts",
                StringBuilder(),
                officiallyMute,
                " Ecsooil=onsTitnaxwrtha",
                otherMute
            )
        )

        val icon = muteIcon
        // Official, campaign and interactive users always hide the icon and return early, which
        // skips the selection update and the show tracking.
        if (info?.isOfficialUser == true || info?.isCampaignUser == true || info?.isInteractiveUser == true) {
            icon?.let { ViewHelper.hide(it) }
            updateLayoutMargin()
            return
        }
        icon?.let { UiUtils.setVisible(it, showMuteIcon) }
        icon?.isSelected = AudioPrefs.isOn()
        updateLayoutMargin()
        if (showMuteIcon) {
            ClickTracker.track(StringCodec.decode("show"), StringCodec.decode("im"), StringCodec.decode(""))
        }
    }
}
