/*
 * Shows two PK masking layer views: mainMask for the room's own anchor and anchorMask for the
 * opposing anchor. Each is switched between LIVING, CONNECTING and ANCHOR_LEAVE in response to
 * EventBus events and room info updates. bindView must run first, because it assigns the lateinit
 * views and the view model that every handler uses. The flags anchorLive and anchorPaused are set
 * by ErrorWrapper events and read by refreshTask, which mainHandler runs later to restore the live
 * state. Status commands with code 4134 also send an analytics event built from the view model and
 * Analytics values.
 */
package app.live.pk

import app.events5.Subscribe as BindEventBus
import app.camera.dispatch.FieldAppender
import input.hideKeyboard
import app.gift.send.PkAnchorViewModel
import app.image.ImageLoader
import app.analytics2.EventBuilder
import app.call.state.LiveRoomFlagEvent
import app.live.event.NotifyCmdEvent
import app.live.features.ErrorWrapper
import app.live.model4.MaskState
import app.live.model4.PkRoomState
import app.live.room3.AbstractLiveRoom
import app.log.Reporter
import app.log.Logs
import app.monitor.Analytics
import app.collections.MessageConverter
import app.live.dispatch.DiagnosticsInitializer
import V2.ErrorDispatcher
import app.chat.compose.ChatUtils
import user.UserInfoService
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import pk.welrolor.PkStatusCmd
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.PKPlayMaskingLayerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * BindEventBus is app.events5.Subscribe under an alias; the handler methods use the greenrobot
 * Subscribe with ThreadMode.MAIN, so they run on the main thread and can touch views directly.
 */
@BindEventBus
class LiveStatusFragment(view: View, owner: LifecycleOwner)
    : BaseRoomPresenter(view, owner, false) {

    /**
     * These are assigned in bindView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomViewModel: PkAnchorViewModel
    lateinit var mainMask: PKPlayMaskingLayerView
    lateinit var anchorMask: PKPlayMaskingLayerView
    lateinit var nicknameView: TextView
    lateinit var anchorNameView: TextView
    lateinit var ownerAvatar: ImageView
    lateinit var anchorAvatar: ImageView
    lateinit var followLayout: ConstraintLayout
    lateinit var shareLayout: ConstraintLayout
    /**
     * When true, refreshTask and event 4098 leave mainMask unchanged. Events 4114 and 4134 set it
     * together with the leave state on mainMask, and 4112 and 4124 clear it.
     */
    var anchorLive = false
    /**
     * It is set only by a 4134 command for the seat matching getSeatNumberText(). While it is
     * true, refreshTask does not reset anchorMask to LIVING.
     */
    var anchorPaused = false

    override fun onPaused() {
        // This cancels a pending refreshTask so it does not change the masks while paused.
        mainHandler.removeCallbacks(refreshTask)
    }

    override fun onRelease() {
    }

    override fun onAttached() {
    }

    override fun bindView(view: View) {
        // The ViewModelProvider is scoped to host, so every presenter built with the same host
        // gets the same PkAnchorViewModel instance.
        roomViewModel = ViewModelProvider(host).get(PkAnchorViewModel::class.java)
        mainMask = view.findViewById(R.id.l1p)
        anchorMask = view.findViewById(R.id.ils)
        nicknameView = view.findViewById(R.id.l1q)
        anchorNameView = view.findViewById(R.id.ilr)
        ownerAvatar = view.findViewById(R.id.ks3)
        anchorAvatar = view.findViewById(R.id.k09)
        followLayout = view.findViewById(R.id.k8e)
        shareLayout = view.findViewById(R.id.ke2)
        Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("piwt eiknVi"))
        // mainMask starts as LIVING. For a viewer, when AbstractLiveRoom.handled is false, it is
        // replaced at once by CONNECTING.
        showMainLiveMask()
        if (!isOwner() && !AbstractLiveRoom.handled.get()) {
            Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("pcnttsmnoeiahGeroRtametFe rFk or"))
            mainMask.applyState(MaskState.CONNECTING, anchorAvatarUrl)
        }
        anchorNameView.text = roomViewModel.getNickname()
        ImageLoader.loadWithOptions(context!!, anchorAvatar, roomViewModel.avatarUrl.value, default = R.mipmap.mcz)
        // Each link of the chain must be non-null and pkTargetInfo must report isBusy to show the
        // leave text. Any missing link falls through to CONNECTING.
        if (viewModel.roomInfo.value != null
                && viewModel.roomInfo.value!!.pkInfo != null
                && viewModel.roomInfo.value!!.pkInfo!!.pkTargetInfo != null
                && viewModel.roomInfo.value!!.pkInfo!!.pkTargetInfo!!.isBusy) {
            val text = AppResources.getAppString(R.string.seu)
            anchorMask.applyState(MaskState.ANCHOR_LEAVE, roomViewModel.getAvatarUrl(), text)
        } else {
            anchorMask.applyState(MaskState.CONNECTING, roomViewModel.getAvatarUrl())
            Logger2.d(AppUtils.unscramble(TAG), AppUtils.unscramble("d enipgngaoqttrnctk c-e"))
        }
        // Both listeners receive this presenter along with the clicked layout.
        followLayout.setOnClickListener(RoomTitleClickListener(followLayout, this))
        shareLayout.setOnClickListener(RoomNoClickListener(shareLayout, this))
    }

    // Puts each mask back into the live state unless its flag is set
    val refreshTask = Runnable {
        // The builder only carries the two flags into the log line and has no effect on the masks.
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("ddl-dqei=yh ae"))
        FieldAppender.appendFlag(builder, anchorPaused, " ceioeh=LnArvsa")
        ErrorDispatcher.appendFlagAndLog(builder, anchorLive, AppUtils.unscramble(TAG))
        // A flag set while the delay ran keeps its leave state. For example, anchorPaused=true
        // with anchorLive=false resets only mainMask.
        if (!anchorLive) {
            showMainLiveMask()
        }
        if (!anchorPaused) {
            showLiveMask()
        }
    }

    /**
     * The avatar comes from roomParams.anchorInfo first, then from the view model's
     * roomInfo.anchorInfo. If both are missing it is AppUtils.unscramble of an empty literal.
     */
    val anchorAvatarUrl: String
        get() {
            var url: String? = null
            if (roomParams != null && roomParams!!.anchorInfo != null) {
                url = roomParams!!.anchorInfo!!.avatarUrl
            }
            if (url == null && viewModel.roomInfo.value != null && viewModel.roomInfo.value!!.anchorInfo != null) {
                url = viewModel.roomInfo.value!!.anchorInfo!!.avatarUrl
            }
            return url ?: AppUtils.unscramble("")
        }

    fun showMainLiveMask() {
        mainMask.applyState(MaskState.LIVING)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(fg: NotifyCmdEvent) {
        when (fg.code) {
            // The data is cast to Int, and the cast throws if it holds another type. The seat
            // index is compared first and restores anchorMask. The anchor uid is compared only
            // when that fails, and it restores mainMask.
            8204, 8206 ->
                if (fg.data as Int == viewModel.getSeatIndex()) {
                    showLiveMask()
                    Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("dEI_TEr-_D_ tTFIgNIOEEtLVVDKqeNSaR"))
                } else if (roomParams != null && fg.data as Int == roomParams!!.anchorUidInt) {
                    showMainLiveMask()
                    Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("dEI_TEc-_D_ rTFIhNIOEEaLVVDKqoNSnR"))
                }
            // Only a match on the seat index shows the leave text, and only on anchorMask.
            8203 ->
                if (fg.data as Int == viewModel.getSeatIndex()) {
                    val text = AppResources.getAppString(R.string.seu)
                    anchorMask.applyState(MaskState.ANCHOR_LEAVE, roomViewModel.getAvatarUrl(), text)
                    Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("dEI_OF eVNNOEtTD_t-KRaNCN_FqHEIAELgLr"))
                }
            69641 -> {
                Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("dEI_TILELSMR-NAAqK_A_EVTYRTE_NDDE"))
                showMainLiveMask()
                // The delay is 5000 ms until any instance's onStateChanged clears the shared
                // isFirstLoad, and 2500 ms after that.
                var delayedTo500 = if (isFirstLoad) 5000L else 2500L
                mainHandler.run {
                    // Removing first leaves at most one pending run, so repeated events push it
                    // back instead of stacking.
                    removeCallbacks(refreshTask)
                    postDelayed(refreshTask, delayedTo500)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(flag: LiveRoomFlagEvent) {
        // The event is ignored unless pkLive is set.
        if (flag.code == 16385) {
            if (!pkLive) {
                return
            }
            val paused = flag.data as Boolean
            LiveEventHandler.appendAndLogBool("dEEKNqTOA-NC TGNH_D_REVWE", StringBuilder(), paused, Logger2,
                    AppUtils.unscramble(TAG))
            if (paused) {
                // A delay of 0 still queues the task behind the current message, and it then
                // restores whichever masks have their flag clear.
                mainHandler.run {
                    removeCallbacks(refreshTask)
                    postDelayed(refreshTask, 0)
                }
            } else {
                // When not paused, anchorMask always gets the leave text, and mainMask also gets
                // it when the room is not the user's own.
                if (!isSelfRoom()) {
                    showAnchorLeaveMask(AppResources.getAppString(R.string.ser))
                }
                val text = AppResources.getAppString(R.string.ser)
                anchorMask.applyState(MaskState.ANCHOR_LEAVE, roomViewModel.getAvatarUrl(), text)
            }
        }
    }

    override fun onStateChanged(state: PkRoomState) {
        // isFirstLoad lives in the companion object, so this shortens the 69641 delay for every
        // instance, not just this one.
        isFirstLoad = false
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        val onwer = roomInfo.anchorInfo
        val anchor = roomInfo.pkInfo?.pkTargetInfo?.anchorInfo
        nicknameView.text = onwer?.nickname ?: AppUtils.unscramble("")
        ImageLoader.loadWithOptions(context!!, ownerAvatar, onwer?.avatarUrl, default = R.mipmap.mcz)
        // A blank or missing target nickname keeps the name set in bindView from roomViewModel.
        if (anchor?.nickname?.isNotBlank() == true) {
            anchorNameView.text = anchor?.nickname ?: AppUtils.unscramble("")
        }
        // A null avatar URL keeps the current image rather than falling back to the default
        // drawable.
        if (anchor?.avatarUrl != null) {
            ImageLoader.loadWithOptions(context!!, anchorAvatar, anchor.avatarUrl, default = R.mipmap.mcz)
        }

        // Only a busy room owner shows the leave text here. A non-busy owner does not clear an
        // existing leave mask.
        roomInfo.anchorInfo?.apply {
            if (isBusyStatus) {
                showAnchorLeaveMask(AppResources.getAppString(R.string.seu))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(fg: ErrorWrapper) {

        when (fg.code) {
            4098 -> {
                // Both masks go back to LIVING only while anchorLive is false. Otherwise neither
                // mask is changed and only the log is written.
                if (!anchorLive) {
                    showMainLiveMask()
                    showLiveMask()
                }
                ErrorDispatcher.appendFlagAndLog(
                        StringBuilder().append(AppUtils.unscramble("E_NRihaE__sr=EOnvROoNRLEATcEVeT eM")),
                        anchorLive, AppUtils.unscramble(TAG))
            }
            4100 -> {
                val text1 = AppResources.getAppString(R.string.ser)
                // Only mainMask is changed, and anchorLive is not changed.
                showAnchorLeaveMask(text1)
            }
            4112 -> {
                // Clearing the flag lets a later refreshTask keep mainMask live.
                anchorLive = false
                showMainLiveMask()
                Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("E_OIAOTR_RN_HVHTANECCMONO_J"))
            }
            4114 -> {
                // The data is cast to Boolean. True shows the leave text on mainMask and false
                // restores it.
                anchorLive = fg.data as Boolean
                if (anchorLive) {
                    val text = AppResources.getAppString(R.string.seu)
                    showAnchorLeaveMask(text)
                } else {
                    showMainLiveMask()
                }
                ErrorDispatcher.appendFlagAndLog(
                        StringBuilder().append(AppUtils.unscramble("E__OAEOHVTNESRVCNLAW_ HE")),
                        anchorLive, AppUtils.unscramble(TAG))
            }
            4124 -> {
                // Unlike 4112, this also restores anchorMask, though anchorPaused stays as it was.
                anchorLive = false
                Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("E__UIVANLEL_DHCCCLEPGKTAN"))
                showMainLiveMask()
                showLiveMask()
            }
            4134 -> {
                Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("E_ON_UAE_AS_EKCANPHSN_CRTTTMVGORHO"))
                // Other data types skip both mask updates and the analytics event.
                if (fg.data is PkStatusCmd) {
                    val body = fg.data as PkStatusCmd

                    Logger2.log(AppUtils.unscramble(TAG), StringBuilder()
                            .append(AppUtils.unscramble("heotnUncacdAtharaduiS= hnsrlo")).append(body.anchorUid)
                            .append(AppUtils.unscramble(" ehdgotn=criUaArt")).append(viewModel.seatNumberText)
                            .append(AppUtils.unscramble(" uatt=ss")).append(body.status)
                            .toString())

                    // The seat number text is checked before the current user id. If both match,
                    // only anchorMask and anchorPaused change.
                    if (body.anchorUid == viewModel.getSeatNumberText()) {
                        anchorPaused = body.isStarted()
                        if (body.isStarted()) {
                            var text = AppResources.getAppString(R.string.seu)
                            anchorMask.applyState(MaskState.ANCHOR_LEAVE, roomViewModel.getAvatarUrl(), text)
                        } else {
                            showLiveMask()
                        }
                    } else if (body.anchorUid == viewModel.currentUserId.value) {
                        anchorLive = body.isStarted()
                        if (body.isStarted()) {
                            var text = AppResources.getAppString(R.string.seu)
                            mainMask.applyState(MaskState.ANCHOR_LEAVE, anchorAvatarUrl, text)
                        } else {
                            showMainLiveMask()
                        }
                    }

                    // Role is 1 in the user's own room and 0 otherwise. A null micIndex is
                    // reported as seat 0.
                    val role = if (isSelfRoom()) 1 else 0
                    val seatIndex = viewModel.micIndex.value ?: 0
                    val status = body.status.toString()
                    val interactUid = body.anchorUid

                    val event = EventBuilder(AppUtils.unscramble("pvaleiel_v_ek"))
                    event.putParam(DiagnosticsInitializer.putIntAndDecode(role, event, AppUtils.unscramble("role"), "stgea"), seatIndex.toString())
                    event.putParam(AppUtils.unscramble("ssttua"), status)
                    event.putParam(trackparams.StringParam.put("tthieoandcgu_rar_",
                            event, interactUid, "arnuoh_dci"), Analytics.accountId)
                    event.putParam(AppUtils.unscramble("ri_domo"), Analytics.channelId)
                    event.putParam(AppUtils.unscramble("li_dvei"), Analytics.liveId)
                    event.putParam(AppUtils.unscramble("mtdepo_ye"), Analytics.sourceType.toString())
                    // The event is flushed on every PkStatusCmd, whether or not either uid
                    // matched.
                    Logs.Defaults.flush(event, false, 3)
                }
            }
        }
    }

    /**
     * A null msg is passed on to applyState unchanged.
     */
    fun showAnchorLeaveMask(msg: String?) {
        Logger2.log(AppUtils.unscramble(TAG), AppUtils.unscramble("snLUAehoIrwevohac"))
        mainMask.applyState(MaskState.ANCHOR_LEAVE, anchorAvatarUrl, msg)
    }

    fun showLiveMask() {
        // This sets anchorMask to LIVING. The matching method for mainMask is showMainLiveMask.
        anchorMask.applyState(MaskState.LIVING)
        Logger2.d(AppUtils.unscramble("dqpk-"), AppUtils.unscramble("haPhsignadtrgkkrMenociTAe"))
    }

    companion object {
        /**
         * TAG is passed through AppUtils.unscramble at every log call.
         */
        private const val TAG = "RKoinlmenrodglVkeMtiosPoaorC"

        @JvmField
        var isFirstLoad = true

        @JvmStatic
        fun showMessage(fragment: LiveStatusFragment, uid: String?) {
            fragment.host.hideKeyboard()
            if (uid != null) {
                ChatUtils.get(UserInfoService::class.java)
                        .openProfile(fragment.host, uid, fragment.isOwner())
            }
        }
    }
}
