/*
 * Moves a live room's screen into and out of Android picture-in-picture mode, and toggles the
 * cover image and the views around that switch. It hooks the host activity's PiP-mode-change
 * callback and lifecycle, and handles event-bus codes by trying to enter PiP, showing a bottom
 * dialog, or showing or hiding the cover. setPipState is the hub: entering applies the PiP layout
 * at once, while leaving posts hideRunnable after a delay. Companion fields hold state shared by
 * all instances, such as the room session that RoomStarter.start3 and partyRoomEvent read.
 * registerListeners must run before PiP entry; tryEnterPip calls it if needed, and onRelease
 * undoes it.
 */
package app.live.room3

import actions.PresenterAction
import android.animation.ObjectAnimator
import android.app.Dialog
import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.live2.LiveApi
import base.AppState
import app.util3.Logger2 as Logger
import base.StringCodec
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import androidx.core.view.children
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TicketEntity
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.lib.images.InflaterProvider
import com.normetra.app.live.diagnostics.MessageFilter
import view.ScreenMetrics
import com.normetra.app.live.diagnostics.MessageFilter as LiveEventPoster
import app.live.support.DialogManager
import app.live.support.RoomSession
import floatwindow.RoomSwitcher
import app.live.support.LiveRoomService
import app.image.ImageLoader
import io.agora.rtc2.video.VideoCanvas
import app.event.BaseEvent
import logging.LogHelper
import org.greenrobot.eventbus.ThreadMode
import appevents.PaySuccessEvent
import app.live.event.NotifyCmdEvent
import room.presenter.BaseRoomPresenter
import app.task2.TaskRegistry
import app.events4.EventReporter
import app.live.dispatch.toStateHolder
import app.userdata.StateResult
import roomevents.PrivateCallEvent
import app.diagnostics.CallStateHolder
import app.live.model4.LiveModel
import app.live.model4.ToggleState
import app.live.ui5.LiveRoomFragment
import app.live.rtc.RtcManager
import app.ui3.DeferredTask
import scopes.AppScopes
import app.text.StringFieldAppender as StringAppends
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.monitor.Analytics
import tasks.RoomTask
import app.util.StringFieldAppender as TextAppend
import logging.FieldAppenders
import app.live.call.voice.LiveRoomActivity
import app.live.dispatch.RoomUtils
import app.storage.ActivityUtils
import app.storage.UiUtils.dpToPxFloat
import ui.setVisibleIfTrue
import app.storage.setVisibleOrInvisible

@BindEventBus
class LivePipView(
    view: View,
    viewLifecycleOwner: androidx.lifecycle.LifecycleOwner,
) : BaseRoomPresenter(view, viewLifecycleOwner, false) {

    /**
     * Read by markPipInterrupted when the activity is not yet in PiP; onRelease resets it to
     * false.
     */
    @JvmField
    var pipEnabled: Boolean = false

    /**
     * Looked up inside roomLayout by findViews; applyPipLayout sets its elevation to -1 for PiP
     * and 0 otherwise.
     */
    @JvmField
    var pipContainer: FrameLayout? = null

    /**
     * Parent for the findViews lookups; its global visible rect becomes the PiP source hint, and
     * applyPipLayout clears its background.
     */
    @JvmField
    var roomLayout: ConstraintLayout? = null

    /**
     * Assigned once, when the stub is first inflated; shown or hidden by setCoverVisible,
     * setPipState, onRoomInfo, payment results and ticket events.
     */
    @JvmField
    var coverView: ImageView? = null

    /** 视频容器 */
    @JvmField
    var videoContainer: FrameLayout? = null

    /**
     * Only its elevation is used: -1 marks that the PiP layout is applied, which event 4148 checks
     * before re-rendering.
     */
    @JvmField
    var remoteVideoStub: ViewStub? = null

    /**
     * Looked up lazily on first use in setControlBarElevation.
     */
    @JvmField
    var controlBar: LinearLayout? = null

    /**
     * Built from the inflated stub in bindView and attached at once; its titleText is visible only
     * in the PiP layout.
     */
    @JvmField
    var pipHelper: LiveRoomStatusHolder? = null

    /**
     * applyPipLayout treats a null value as a sign that the views were not found yet, and reruns
     * findViews.
     */
    @JvmField
    var toolbarView: View? = null

    /**
     * While true, after setCoverVisible(true), the cover is left shown by setPipState, onRoomInfo
     * and paySuccessEvent.
     */
    @JvmField
    var coverVisible = false

    /**
     * Non-null once the stub has been inflated, so later bindView calls skip inflation;
     * applyPipLayout shows it in PiP and makes it invisible otherwise.
     */
    @JvmField
    var inflatedView: View? = null

    @JvmField
    var titleText: TextView? = null

    @JvmField
    var hidden = false

    /**
     * Inflates the stub only once per instance, then registers listeners. If roomParams asks for
     * PiP mode 1 on API 26 or later, it posts PresenterAction(this, 8) after 100 ms.
     */
    override fun bindView(view: View) {
        viewInflatedStatic = false
        // A ViewStub leaves the hierarchy once inflated, so a second lookup and inflate would
        // fail; keeping inflatedView prevents that.
        if (inflatedView == null) {
            val stub: ViewStub = view.findViewById(R.id.ixr)
            val inflated = stub.inflate()
            titleText = host.findViewById(R.id.jc5)
            coverView = host.findViewById(R.id.k0m)
            pipHelper = LiveRoomStatusHolder(inflated, host, R.id.jrg).apply { attach() }
            inflatedView = inflated
        }
        registerListeners()
        Logger.log(
            StringCodec.decode("xitePrhorn-llsCoP"),
            StringBuilder().append(StringCodec.decode("cEPeehrk Pctin")).append(roomParams?.pipMode).toString()
        )
        if (roomParams?.pipMode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is cleared before posting, so a later bindView with the same params does
            // not schedule the action again.
            roomParams?.pipMode = 0
            mainHandler.postDelayed(PresenterAction(this, 8), 100)
        }
    }

    /**
     * Idempotent through listenersRegistered. Removing before adding keeps the host from holding
     * the same listener or observer twice, even if the flag was reset without removal.
     */
    fun registerListeners() {
        if (listenersRegistered) {
            return
        }
        listenersRegistered = true
        // Views are found before the callbacks are attached, so a PiP change arriving right away
        // sees them.
        findViews()
        host.removeOnPictureInPictureModeChangedListener(pipListener)
        host.addOnPictureInPictureModeChangedListener(pipListener)
        host.lifecycle.removeObserver(lifecycleObserver)
        host.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The last three lookups go through roomLayout; if it is not found they stay null, and later
     * ?. calls on them do nothing.
     */
    fun findViews() {
        toolbarView = host.findViewById(R.id.kq7)
        roomLayout = host.findViewById(R.id.iob)
        pipContainer = roomLayout?.findViewById(R.id.ilo)
        videoContainer = roomLayout?.findViewById(R.id.i_d)
        remoteVideoStub = roomLayout?.findViewById(R.id.jrf)
    }

    /**
     * True from registerListeners until onRelease; tryEnterPip checks it before entering PiP.
     */
    @JvmField
    var listenersRegistered = false

    /**
     * Posted 150 ms after leaving PiP. Every setPipState call and onRelease cancel it, so an exit
     * followed by re-entry within 150 ms never runs it.
     */
    @JvmField
    val hideRunnable = DeferredTask(this, 5)

    /**
     * Forwards each PiP mode change of the host to setPipState, with true on entry and false on
     * exit.
     */
    @JvmField
    val pipListener = androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> {
        setPipState(it.isInPictureInPictureMode)
    }

    @JvmField
    val lifecycleObserver = RoomLifecycleObserver(this)

    /**
     * Holds the bottom dialog built for event 4144; a new one replaces the old one each time, and
     * event 4111 dismisses it.
     */
    @JvmField
    var dialog: Dialog? = null

    /**
     * Runs for event 4182 and when a private call starts. In PiP it sets isPipStarted; otherwise,
     * with pipEnabled, it sets isPipRequested. Either way it posts 4154 then 4142. If neither case
     * applies, nothing is posted.
     */
    fun markPipInterrupted() {
        if (PictureInPictureUtils.isInPipMode(host)) {
            isPipStarted = true
            EventBus.post(BaseEvent(4154, null))
            EventBus.post(BaseEvent(4142, null))
        } else if (pipEnabled) {
            isPipRequested = true
            EventBus.post(BaseEvent(4154, null))
            EventBus.post(BaseEvent(4142, null))
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: BaseEvent) {
        // Each code returns inside its branch except 4098 and 4112. Code 4112 has an empty branch,
        // so like 4098 it drops out to setCoverVisible(false) at the end.
        val code = event.code
        if (code != 4098) {
            if (code == 4148) {
                if (PictureInPictureUtils.isInPipMode(host)) {
                    // An elevation of -1 on the stub means the PiP layout is applied, so the
                    // control bar is lowered too before re-rendering.
                    if (remoteVideoStub?.elevation == -1F) {
                        setControlBarElevation(true)
                    }
                    // The remote video is bound again only while the host is in PiP; otherwise the
                    // event is ignored.
                    renderRemoteVideo(videoContainer)
                }
                return
            }
            if (code == 4182) {
                markPipInterrupted()
                return
            }
            val data = event.data
            if (code == 4192) {
                if (data is TicketEntity) {
                    val liveId = data.liveId
                    val info = viewModel.roomInfo.value
                    // Shows the cover only for a ticket of the current room. A null ticket liveId
                    // also matches when the room info or its liveId is null.
                    if (liveId == info?.liveId) {
                        coverView?.setVisibleIfTrue(true)
                    }
                }
                return
            }
            when (code) {
                4109 -> {
                    setCoverVisible(true)
                    return
                }

                4110 -> {
                    tryEnterPip(false)
                    return
                }

                4111 -> {
                    // Dismisses only a dialog that is still showing; a null or closed dialog is
                    // left alone.
                    if (dialog != null && dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                    return
                }

                4112 -> {
                }

                4144 -> {
                    val mView = InflaterProvider.get(host).inflate(R.layout.p49, null)
                    // Any earlier dialog is dismissed before the new one is made, so at most one
                    // of these is open.
                    dialog?.dismiss()
                    dialog = Dialog(host, R.style.stt)
                    dialog!!.setContentView(mView)
                    val dcs = mView.findViewById<ImageView>(R.id.i5_)
                    val dc = mView.findViewById<View>(R.id.kcz)
                    dc.setOnClickListener(PlaceholderClickListener())
                    val closeView = mView.findViewById<View>(R.id.kqz)
                    closeView.setOnClickListener(DialogDismissClickListener(closeView, dialog!!, this))
                    // The icon shows whether PiP is allowed for the current room mode at the
                    // moment the dialog opens.
                    dcs.setImageResource(if (PictureInPictureUtils.isPipAllowed(host, getRoomMode())) R.mipmap.n76 else R.mipmap.n77)
                    dcs.setOnClickListener(TaskBannerClickListener(dcs, this, dialog!!, dcs))
                    dialog!!.setCanceledOnTouchOutside(true)
                    dialog!!.window?.let {
                        // Converts 156 dp to pixels as the start offset of the slide-in. The
                        // content starts that far below and moves to 0 over 150 ms.
                        val screenHeight = dpToPxFloat(156)
                        it.setGravity(Gravity.BOTTOM)
                        it.setBackgroundDrawableResource(R.color.dq0)
                        val lp = it.attributes
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                        // The assignment replaces all window flags. FLAG_NOT_TOUCH_MODAL lets
                        // touches outside the window's bounds go to the windows behind it.
                        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        dialog!!.window?.attributes = lp
                        // If the host activity is dead, the dialog is built but never reported or
                        // shown.
                        if (!ActivityUtils.isActivityDead(host)) {
                            EventReporter.reportOpenEvent(
                                StringCodec.decode("snigtte"),
                                (roomParams?.roomType ?: -1).toString(),
                                StringCodec.decode("show"),
                                roomParams?.let { params -> RoomUtils.roomIdText(params) } ?: StringCodec.decode("")
                            )
                            dialog!!.show()
                            ObjectAnimator.ofFloat(
                                dc, View.TRANSLATION_Y, screenHeight, 0F
                            ).setDuration(150).start()
                        }
                    }
                    return
                }

                4145, 4146 -> {
                    logging.LogAppender.logAppended(
                        "loevEivR temno", StringBuilder(), code, Logger, StringCodec.decode("xitePrhorn-llsCoP")
                    )
                    // A Boolean payload becomes tryEnterPip's isFinishPage; null or any other type
                    // gives false.
                    tryEnterPip(if (data is Boolean) data else false)
                    return
                }

                else -> return
            }
        }

        setCoverVisible(false)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: PrivateCallEvent) {
        // Only the start of a call interrupts PiP; the end of a call is ignored.
        if (event.calling) {
            markPipInterrupted()
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun partyRoomEvent(event: StateResult) {
        // Copies the toggle into the shared session. Other codes, payloads that are not
        // ToggleState, or a null session change nothing.
        if (event.code == 77838) {
            val payload = event.data as? ToggleState ?: return
            sessionRoom?.partyData = payload.enabled
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        Logger.d(StringCodec.decode("xitePrhorn-llsCoP"), StringCodec.decode("tPam ue lToh=sasetcir") + event.result)
        // A successful payment hides the cover unless setCoverVisible(true) forced it visible.
        if (event.isSuccess() && !coverVisible) {
            coverView?.setVisibleIfTrue(false)
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun pkRoomEvent(event: NotifyCmdEvent) {
        // Code 8206 sets pkVisible to false on the helper's view model; it does nothing if the
        // helper was never built.
        if (event.code == 8206) {
            val presenter: BaseRoomPresenter? = pipHelper
            presenter?.viewModel?.pkVisible?.value = false
        }
    }

    /** 尝试进入pip */
    fun tryEnterPip(isFinishPage: Boolean) {
        // Entry needs no active call, a mode that allows PiP, no block, and API 26 or later. The
        // result of the system call goes to onPipResult, and any exception is treated as a failed
        // entry.
        try {
            // While a call is active or PiP is not allowed, nothing is entered and the
            // layout is left as it is.
            if (!CallStateHolder.instance.isActive()) {
                if (PictureInPictureUtils.isPipAllowed(host, getRoomMode()) && !PictureInPictureUtils.isPipBlocked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Listeners may have been removed by onRelease; registering here lets the PiP
                    // callback reach setPipState after entry.
                    if (!listenersRegistered) {
                        registerListeners()
                    }
                    Logger.d(StringCodec.decode("xitePrhorn-llsCoP"), StringCodec.decode("pip ") + getRoomMode())
                    // The PiP layout is applied before the system call. If entry fails,
                    // onPipResult(false) goes through setPipState(false), which schedules
                    // hideRunnable.
                    setPipState(true)
                    val ok = host.enterPictureInPictureMode(buildPipParams())
                    Logger.d(StringCodec.decode("xitePrhorn-llsCoP"), StringCodec.decode("pe sptliru ") + ok)
                    onPipResult(ok, isFinishPage)
                    return
                }
            }
            Logger.d(StringCodec.decode("xitePrhorn-llsCoP"), StringCodec.decode("ilniaclg n"))
        } catch (e: Exception) {
            Logger.d(StringCodec.decode("xitePrhorn-llsCoP"), StringCodec.decode("prioe r pr") + e)
            onPipResult(false, isFinishPage)
        }
    }

    /**
     * Builds the params with the screen's width-to-height ratio, for example 1080 by 2340 gives
     * 1080/2340. It also sets them on the host, and returns them for the entry call.
     */
    fun buildPipParams(): PictureInPictureParams {
        val ratio = Rational(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight)
        val bound = Rect()
        // If roomLayout is missing, the hint rect stays empty.
        roomLayout?.getGlobalVisibleRect(bound)
        val builder = PictureInPictureParams.Builder().setAspectRatio(ratio)
        return builder.apply {
            // The source rect hint is set only on API 31 and later; earlier versions get the
            // aspect ratio alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setSourceRectHint(bound)
            }
        }.build().also { host.setPictureInPictureParams(it) }
    }

    /**
     * Cancels any pending hideRunnable first. Entering applies the PiP layout and shows the cover
     * when isCoverEligible holds and the cover is not forced. Leaving only schedules hideRunnable.
     */
    fun setPipState(enter: Boolean) {
        LiveEventHandler.appendAndLogBool("ptp rineE", StringBuilder(), enter, Logger, StringCodec.decode("xitePrhorn-llsCoP"))
        mainHandler.removeCallbacks(hideRunnable)
        if (enter) {
            applyPipLayout(true)
            if (!coverVisible) {
                coverView?.setVisibleIfTrue(isCoverEligible())
            }
        } else {
            mainHandler.postDelayed(hideRunnable, 150)
        }
    }

    /**
     * The second argument is tryEnterPip's isFinishPage. On success, every tracked dialog and
     * fragment dialog is closed. On failure, a LiveRoomActivity host may re-apply its layout
     * before the PiP state is set to false.
     */
    fun onPipResult(
        success: Boolean,
        reportOpenEvent: Boolean,
    ) {
        if (success) {
            // 进入画中画后关闭所有弹窗
            try {
                // An exception from one dismiss ends the loop and is logged; the fragment-based
                // dismissal and the clear below still run.
                DialogManager.showingDialogs.forEach { it.dismiss() }
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError(
                    "dcyarqrre-th Fru ircEoeos", StringBuilder(), e, Logger, StringCodec.decode("xolgs-h")
                )
            }
            DialogManager.dismissAll(host.supportFragmentManager.fragments)
            DialogManager.showingDialogs.clear()
            return
        }
        if (reportOpenEvent) {
            val m = host as? LiveRoomActivity
            m?.applyLayout(true, false)
        }
        setPipState(false)
    }

    /**
     * A true argument applies the PiP layout: the container, stub and control bar go to -1 and the
     * toolbar to 1. A false argument puts all four back to 0. In special rooms the video surface
     * moves between the fragment's container and videoContainer.
     */
    fun applyPipLayout(hidePip: Boolean) {
        if (hidePip) {
            // PK rooms bind the remote video into videoContainer before the layout changes.
            if (liveType == LiveModel.PK_LIVE || pkLive) {
                renderRemoteVideo(videoContainer)
            }
        }
        // The background is cleared in both directions and is never set again here.
        roomLayout?.background = null
        if (hidePip && toolbarView == null) {
            findViews()
        }
        pipContainer?.elevation = if (hidePip) -1F else 0F
        toolbarView?.elevation = if (hidePip) 1F else 0F
        remoteVideoStub?.elevation = if (hidePip) -1F else 0F
        Logger.d(
            StringCodec.decode("xitePrhorn-llsCoP"),
            StringCodec.decode("myEt Penfvoy lioidaal") + roomLayout + " " + hidePip
        )
        setControlBarElevation(hidePip)
        if (isSpecialRoom()) {
            if (hidePip) {
                // Takes the first TextureView or SurfaceView out of the fragment's container and
                // adds it to videoContainer for PiP.
                val localVideoView = findVideoContainer()?.let { detachVideoView(it) }
                if (localVideoView != null) {
                    videoContainer?.addView(localVideoView)
                }
            } else {
                // Moves the surface back into the fragment's container, then binds the remote
                // video there again.
                detachVideoView(videoContainer)?.let { videoView ->
                    findVideoContainer()?.let {
                        it.addView(videoView)
                        renderRemoteVideo(it)
                    }
                }
            }
        }
        inflatedView?.setVisibleOrInvisible(hidePip)
        pipHelper?.titleText?.setVisibleIfTrue(hidePip)
    }

    /**
     * Sets the flag that later cover checks honour, and shows or hides the title and cover
     * together.
     */
    fun setCoverVisible(visible: Boolean) {
        coverVisible = visible
        titleText?.setVisibleIfTrue(visible)
        coverView?.setVisibleIfTrue(visible)
    }

    /** 设置pip视频 */
    fun renderRemoteVideo(container: FrameLayout?) {
        // The anchor uid falls back to 0 without params. A null container does nothing. If a
        // TextureView or SurfaceView child exists, the first one is bound with render mode 1 and
        // the method returns; otherwise the container itself goes to setRemoteVideoRender.
        val uid = roomParams?.anchorUidInt ?: 0
        if (container != null) {
            if (container.childCount > 0) {
                val iterator = container.children.iterator()
                while (iterator.hasNext()) {
                    val child = iterator.next()
                    if (child is TextureView || child is SurfaceView) {
                        val canvas = VideoCanvas(child, 1, uid)
                        val r = RtcManager.engine.setupRemoteVideo(canvas)
                        LogHelper.logLabeled(
                            "f asrar=nuhect slsve", StringBuilder(), r, StringCodec.decode("xitePrhorn-llsCoP")
                        )
                        return
                    }
                }
            }
            val r = RtcManager.engine.setRemoteVideoRender(uid, container, false)
            Logger.log(
                StringCodec.decode("xitePrhorn-llsCoP"),
                FieldAppenders.appendTwo("paVUci eioil Unodihdrehpdn=a", StringBuilder(), uid, " lseu=rt", r)
            )
        }
    }

    /**
     * Searches only the first LiveRoomFragment among the host's fragments. It returns null when
     * there is none, when that fragment has no view, or when its view lacks the id.
     */
    fun findVideoContainer(): FrameLayout? {
        var v: FrameLayout? = null
        for (fragment in host.supportFragmentManager.fragments) {
            if (fragment !is LiveRoomFragment) continue
            v = fragment.view?.findViewById(R.id.kpl)
            break
        }
        return v
    }

    /**
     * True sets the bar's elevation to -1 and false sets it to 0. The early return only skips
     * writing -1 again, and a bar that is still not found is left alone.
     */
    fun setControlBarElevation(elevationHeight: Boolean) {
        if (controlBar == null) {
            controlBar = host.findViewById(R.id.inu)
        }
        if (elevationHeight) {
            if (controlBar?.elevation == -1F) return
        }
        controlBar?.elevation = if (!elevationHeight) 0F else -1F
    }

    override fun onRoomInfo(
        info: LiveRoomInfo,
    ) {
        // Stores the liveId in the shared roomId, or the decoded fallback when it is null, and
        // builds a new shared session from the params and this info.
        roomId = info.liveId ?: StringCodec.decode("")
        sessionRoom = RoomSession(
            roomParams?.from ?: StringCodec.decode(""),
            roomParams?.roomType ?: -1,
            info
        )

        setCoverVisible(false)
        val cover = info.vaguePic.orEmpty()
        if (cover.isNotEmpty()) {
            coverView?.let { ImageLoader.loadImage(host, it, cover, R.mipmap.mh7) }
        }
        // setCoverVisible(false) has just cleared coverVisible, so the cover shows when it is
        // eligible and the host is in PiP or isPipStarted is set.
        if (!coverVisible && isCoverEligible()) {
            if (PictureInPictureUtils.isInPipMode(host) || isPipStarted) {
                coverView?.setVisibleIfTrue(true)
            }
        }

    }

    fun isCoverEligible(): Boolean {
        // Parsed as (switch enabled and state false) or auto switch. Auto switch alone makes the
        // cover eligible. A switch that is enabled but in state true, without auto switch, does
        // not.
        return viewModel.isSwitchEnabled && !viewModel.switchStateHolder.state.value || viewModel.isAutoSwitch
    }

    /**
     * start3 uses only the shared companion state. It posts 4157 and marks the room joined.
     * Without a session it stops there. Otherwise it writes roomId into the info's ext, when
     * roomId is not empty, and sets LiveRoomService.forced.
     */
    class RoomStarter {
        companion object {
            @JvmStatic
            fun start3() {
                Logger.d(StringCodec.decode("xitePrhorn-llsCoP"), StringCodec.decode("oletapFon"))
                LiveEventPoster.postEvent(4157, null)
                isRoomJoined = true
                val session = sessionRoom
                if (session != null) {
                    if (roomId.isNotEmpty()) {
                        session.roomInfo?.ext = roomId
                    }
                    LiveRoomService.forced = true
                    Logger.log(StringCodec.decode("xglt-FiotAUashralo"), StringCodec.decode("opaAtFnepopl"))
                    val task = TaskRegistry.getTask(StringCodec.decode("tlp__fptaigoa"))
                    // If the registered task exists and is done, only a log is written. Otherwise
                    // the session becomes the current room, an enabled PipTask is installed,
                    // RoomTask(session, 13) is posted, and the room membership is switched.
                    if (task != null && task.isDone()) {
                        val swTag = StringCodec.decode("xglt-FiotAUashralo")
                        val builder = StringBuilder().append(StringCodec.decode("f  hoesai wl ivswto"))
                            .append(LiveRoomService.currentRoom?.roomInfo?.liveId)
                            .append('=')
                        MessageFilter.appendAndLog(builder, session.roomInfo?.liveId, Logger, swTag)
                    } else {
                        EventReporter.reportOpenEvent(
                            StringCodec.decode("ppi"),
                            session.sourceType.toString(),
                            StringCodec.decode("show"),
                            (session.roomInfo?.modeType ?: RoomModeType.MODE_NONE.value).toString()
                        )
                        LiveRoomService.currentRoom = session
                        val pipTask = PipTask(StringCodec.decode("s_epicepn"))
                        RoomSwitcher.currentTask = pipTask
                        pipTask.enabled = true
                        LiveRoomService.mainHandler.post(RoomTask(session, 13))
                        val liveId = LiveRoomService.currentRoom?.roomInfo?.liveId
                        Analytics.sessionId
                        LiveRoomService.switchRoomMembership(liveId, Analytics.sessionId, true)
                    }
                    val tag = StringCodec.decode("xitePrhorn-llsCoP")
                    val builder = StringBuilder()
                    builder.append(StringCodec.decode("olldFipt= nIeeavo"))
                    StringAppends.appendField(builder, session.roomInfo?.liveId, " Trpmoy=oe")
                    Logger.d(tag, builder.append(session.roomInfo?.roomType).toString())
                }
            }
        }
    }

    override fun onStopped() {
        val tag = StringCodec.decode("xitePrhorn-llsCoP")
        val builder = StringBuilder()
        builder.append(StringCodec.decode("cAF pocrktnIneph"))
        TextAppend.appendBooleanAndText(builder, AppState.hasActiveActivity, "  ")
        LogHelper.logWithSuffix(builder, AppState.isInBackground, Logger, tag)
        // Acts only when no activity is active and the app is in the background. A locked or
        // special room that is not already finishing or destroyed releases the RTC engine and
        // finishes the host.
        if (!AppState.hasActiveActivity && AppState.isInBackground) {
            if (!host.isFinishing && !host.isDestroyed && (isLocked() || isSpecialRoom())) {
                RtcManager.release(true)
                host.finish()
                Logger.d(StringCodec.decode("xitePrhorn-llsCoP"), StringCodec.decode("aio tsvtrli ncn,tfto eoynci"))
            }
        }
    }

    /**
     * Clears the shared pipPending and this instance's flags, and detaches the listener and
     * observer. It also cancels hideRunnable, so a later bind can register everything again.
     */
    override fun onRelease() {
        pipPending = false
        pipEnabled = false
        host.removeOnPictureInPictureModeChangedListener(pipListener)
        host.lifecycle.removeObserver(lifecycleObserver)
        listenersRegistered = false
        mainHandler.removeCallbacks(hideRunnable)
    }

    /**
     * These fields are shared by every instance in the process; for example, onRoomInfo writes
     * sessionRoom, and start3 and partyRoomEvent read it.
     */
    companion object {
        @JvmField
        var isRoomJoined = false

        @JvmField
        var sessionRoom: RoomSession? = null

        /**
         * Set by markPipInterrupted while in PiP; onRoomInfo then shows an eligible cover even
         * outside PiP.
         */
        @JvmField
        var isPipStarted = false

        /**
         * Volatile, so a write is seen by every thread; onRelease clears it.
         */
        @Volatile
        @JvmField
        var pipPending = false

        /**
         * Set by markPipInterrupted when pipEnabled is set but the host is not yet in PiP.
         */
        @JvmField
        var isPipRequested = false

        @JvmField
        var viewInflatedStatic = false

        @JvmField
        var roomId: String = StringCodec.decode("")

        /**
         * Does nothing for a null liveId. Otherwise it picks one of two action strings by entering
         * and observes the result with no lifecycle owner. It launches the call on the app scope,
         * so it can outlive the presenter.
         */
        @JvmStatic
        fun reportPipState(liveId: String?, extra: String?, entering: Boolean) {
            if (liveId != null) {
                val call = toStateHolder(
                    if (entering) LiveApi.get().reportPip(liveId, StringCodec.decode("enert"), extra)
                    else LiveApi.get().reportPip(liveId, StringCodec.decode("levea"), extra)
                )
                call.data.observe(null, SuccessLogAction(entering))
                call.error.observe(null, LogBooleanAction(entering))
                call.launch(AppScopes.appScope)
            }
        }

        /**
         * Removes and returns the first TextureView or SurfaceView child, or null if the layout is
         * null, empty or has none. Returning right after removeView stops the loop from iterating
         * over children that just changed.
         */
        @JvmStatic
        fun detachVideoView(layout: FrameLayout?): View? {
            if (layout != null && layout.childCount > 0) {
                for (view in layout.children) {
                    if (view !is TextureView && view !is SurfaceView) {
                        continue
                    }
                    layout.removeView(view)
                    return view
                }
            }
            return null
        }
    }
}
