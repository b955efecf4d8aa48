/*
 * Connects event bus messages and room state to the video party room's mic seats and to the timed
 * MelraRa round. Main-thread bus handlers receive mic lists, RTC volume samples, camera toggles,
 * emoji plays and rank updates, and pass them to micRegionGroup; while that field is null, those
 * updates are skipped. onAttached must run first to get the two view models from host. onRoomInfo
 * resets the mic-sync state for each room and may start the countdown, a pay-to-take-mic notice or
 * a daily reminder. observeLiveData follows EventBus2.melraRaState to restart the countdown or
 * show a result dialog, which closes through a timer stored in countdownJob.
 */
package app.liveroom.melrara

import kotlinx.coroutines.Dispatchers

import app.session.isCurrentUser
import app.share.util.Formatter
import app.base.LayoutDirDialog
import app.imageload.AppUtils.createConfirmDialog
import app.imageload.GlideOptionsFactory.logNetError
import app.handler.ThreadUtils
import app.data.UserSession
import app.events5.Subscribe as BusSubscriber
import app.events2.EventBus2
import org.greenrobot.eventbus.Subscribe
import app.image.ImageLoader
import app.lifecycle.LifecycleScopes
import app.live.dispatch.toStateHolder
import app.live.features.ErrorWrapper
import app.live.features.StatusWrapper
import app.live.mic2.QuataTixPresenter
import app.live.model.Failure
import app.live.model.Success
import melrara.MelraRaState
import melrara.MelraRaStatus
import app.live.model4.EmojiItem
import app.live.model4.QuataTixState
import app.live.model4.MicRankUpdate
import app.live.support.DialogManager
import app.live.ui3.ComposeContentFragment
import app.live2.LiveApi
import room.presenter.BaseRoomPresenter
import app.gift.send.QuataTixManager
import app.gift.send.ObjectViewModel
import app.gift.send.RequestFlowCollector
import app.monitor.QuataTixPositionCache
import app.assets.AssetOpener.handleResult
import app.network3.RemoteServiceFactory
import app.protocol.PopupType
import app.config6.PopupInterval
import moment.MelraRaAction
import app.repo.LiveRepository
import app.seat.MicSeatNotifier
import app.storage.KvStore
import app.ui2.setVisibleIfTrue
import app.ui2.DialogHelper
import app.ui2.gone
import app.userdata.EventResult
import app.userdata.ValueResult
import app.userdata.EventResult as VideoEventResult
import app.util3.DialogFactory
import app.util3.Logger2 as Logger
import app.util3.CountdownTimers
import app.util3.unscramble

import com.normetra.app.live.R
import com.normetra.app.live.data.model.melrara.MelraRaInfo
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.MelraRaCountdownView
import com.normetra.app.live.widget.RoomVideoPartyMicRegionView
import com.normetra.app.live.widget.RoomVideoPartyMicRegionViewGroup
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.wire.publish.NetException

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import io.agora.rtc2.IRtcEngineEventHandler

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode


import java.text.SimpleDateFormat
import java.util.Date

/**
 * Registered with both bus annotations; volumeListener receives every batch of RTC volume samples
 * together with the mic group's current data.
 */
@BusSubscriber
class MelraRaRoomController(
    fragmentView: View,
    lifecycleOwner: LifecycleOwner,
    val volumeListener: QuataTixPresenter
) : BaseRoomPresenter(fragmentView, lifecycleOwner, true) {

    /**
     * Set in onAttached; receives each accepted mic list through syncMicInfo and the one-time
     * reportMicStats call.
     */
    var melraRaViewModel: QuataTixManager? = null
    /**
     * Every countdown start, hint toggle and hide goes through this field with a null check, so
     * nothing happens while it is unset.
     */
    var melraRaCountdownView: MelraRaCountdownView? = null
    /**
     * Its viewModelScope runs the emoji play request for code 4150.
     */
    var liveRoomViewModel: ObjectViewModel? = null
    /**
     * Keeps the shown result dialog so that a newer result dismisses it before a replacement is
     * created.
     */
    var resultDialog: LayoutDirDialog? = null
    /**
     * Set to the 10-step timer that is started each time a result dialog is shown.
     */
    var countdownJob: Job? = null
    /**
     * Lets reportMicStats run once per room info: cleared after the first qualifying mic list and
     * set to true again in onRoomInfo.
     */
    var initialMicSyncPending = true
    /**
     * Target of all seat updates; each use is null-safe, so events that arrive before it is set
     * change only the other state.
     */
    var micRegionGroup: RoomVideoPartyMicRegionViewGroup? = null
    /**
     * Highest micUpdateAt accepted so far. After 1500 is accepted, a list stamped 1400 or 1500 is
     * dropped, while a list stamped -1 is still applied. Reset to 0 in onRoomInfo.
     */
    var lastMicEventTime: Long = 0L

    /**
     * Both models come from the same host owner, so any other code that asks host's
     * ViewModelProvider for these classes gets the same instances.
     */
    override fun onAttached() {
        melraRaViewModel = ViewModelProvider(host)[QuataTixManager::class.java]
        liveRoomViewModel = ViewModelProvider(host)[ObjectViewModel::class.java]
    }

    /**
     * No view lookup happens here; the countdown view and the mic group are supplied through the
     * public fields.
     */
    override fun bindView(fragmentView: View) = Unit

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(evtWrapper: ErrorWrapper) {
        // Every bus handler except onMelraRaEvent returns early outside video mode, so mic, volume
        // and video events are ignored in other room modes.
        if (!isVideoRoomMode()) return
        // 4121 clears the seats, 4168 toggles the manager hint, 4150 plays the current user's
        // emoji and 4151 shows another user's emoji.
        when (evtWrapper.code) {
            4121 -> {
                // Clears every seat and passes 0 as the update time.
                micRegionGroup?.setMicList(0L, emptyList())
                Logger.d(TAG.unscramble(), "E___GceTIHmsRFEeOC NAtNrOEi VMNO".unscramble())
            }
            4168 -> {
                // Data that is not a String is ignored.
                val role = evtWrapper.data as? String
                if (role != null && isBound()) {
                    // Applies only when isSelfUser is false.
                    if (!viewModel.isSelfUser()) {
                        melraRaCountdownView?.run {
                            val isManagerRole = role == "manager"
                            pendingShow = isManagerRole
                            // The manager hint is toggled only once the countdown is at 0; before
                            // that only the flag (pendingShow) is stored.
                            if (countDownTime == 0) {
                                hintText.setVisibleIfTrue(isManagerRole)
                            }
                        }
                    }
                }
            }
            4150 -> {
                // Any payload other than an EmojiItem leaves the whole handler.
                val evt = evtWrapper.data as? EmojiItem ?: return
                // The emoji is sent to the server only when the current user's entry in the room
                // mic list reports isTaken.
                val selfInfo = viewModel.roomInfo.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }
                if (selfInfo?.isTaken() == true) {
                    // The local effect is deferred: ClickLogger gets onSent and runs it when the
                    // request's data arrives, so a failed request shows no effect.
                    val onSent: () -> Unit = { micRegionGroup?.updateEffect(evt, true) }
                    val liveId = roomParams?.liveId
                    if (liveId != null) {
                        liveRoomViewModel?.let { vm ->
                            val holder = toStateHolder(
                                RemoteServiceFactory.getService(LiveApi::class.java, true, true).playEmoji(liveId, evt.emojiId)
                            )
                            // The request is launched on liveRoomViewModel's scope, and its data
                            // and error streams are observed with lifecycleOwner.
                            holder.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
                            DialogHelper.notifyDismissed(holder)
                            holder.data.observe(lifecycleOwner, ClickLogger(onSent, evt, this@MelraRaRoomController))
                            // On error, ReportSender handles the failure and the local effect is
                            // not shown.
                            holder.error.observe(lifecycleOwner, ReportSender(evt, this@MelraRaRoomController))
                        }
                    }
                }
            }
            4151 -> {
                val evt = evtWrapper.data as? EmojiItem ?: return
                // Another user's emoji is drawn only when that user holds a taken seat; the false
                // flag marks it as not the current user's.
                if (viewModel.roomInfo.value?.findMicUser(evt.userId ?: "".unscramble(), null)?.isTaken() == true) {
                    micRegionGroup?.updateEffect(evt, false)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(evt: EventResult) {
        if (!isVideoRoomMode()) return
        // 77835 carries a mic list snapshot and 77836 carries RTC volume samples.
        when (evt.code) {
            77835 -> {
                val availableData = evt.data as? QuataTixState
                if (availableData != null) {
                    Logger.d(
                        TAG.unscramble(),
                        "cctuptU=aiMdAre".unscramble() + lastMicEventTime + ",MmmdteMcevspliaiiiUN=Ac tg".unscramble() +
                            availableData.micUpdateAt + " gnaen=vEthec".unscramble() + availableData.changeEvent
                    )
                    // A stamp of -1 skips both the staleness check and the oprId check. Any other
                    // stamp is dropped if it is not newer than lastMicEventTime or if roomParams
                    // has no oprId.
                    if (availableData.micUpdateAt != -1L) {
                        if (availableData.micUpdateAt <= lastMicEventTime) {
                            return
                        }
                        if (roomParams?.oprId == null) {
                            return
                        }
                    }
                    // keep only seats 1..6
                    availableData.run {
                        micList?.run {
                            // The list is copied only when some micId falls outside 1..6: ids [1,
                            // 7, 3] become [1, 3]. An empty or fully valid list is kept as the
                            // same object.
                            if (isNotEmpty() && any {
                                    it.micId !in 1..6
                                }) {
                                Logger.w(TAG.unscramble(), "v y oteti irdapcc tamiodmnh ".unscramble())
                                availableData.micList = filterTo(arrayListOf()) {
                                    it.micId in 1..6
                                }
                            }
                        }
                    }
                    Logger.d(TAG.unscramble(), "rschfimee r".unscramble())
                    // The accepted list goes in this order to the view model, the seat views with
                    // their stamp, the room info, the seat notifier and the position cache.
                    melraRaViewModel?.syncMicInfo(availableData.micList)
                    micRegionGroup?.run {
                        setMicList(availableData.micUpdateAt, availableData.micList ?: emptyList())
                    }
                    viewModel.roomInfo.value?.micList = availableData.micList
                    MicSeatNotifier.notifyChanged(MicSeatNotifier)
                    // Only a larger stamp moves the marker. Because the marker starts at 0, a -1
                    // stamp never changes it.
                    if (availableData.micUpdateAt > lastMicEventTime && roomParams?.oprId != null) {
                        lastMicEventTime = availableData.micUpdateAt
                    }
                    QuataTixPositionCache.setMicUsers(availableData.micList)
                    // The first list with a positive stamp, when isStateTwo and hasGameId both
                    // hold, triggers the single stats report for this room info.
                    if (availableData.micUpdateAt > 0 && initialMicSyncPending && viewModel.isStateTwo() && viewModel.hasGameId) {
                        initialMicSyncPending = false
                        melraRaViewModel?.reportMicStats()
                    }
                }
            }
            77836 -> {
                val availableData = evt.data as? Array<IRtcEngineEventHandler.AudioVolumeInfo>
                // Each seat view gets the sample whose uid string equals its uid. A sample with
                // uid 0 matches the view of the current user. Views with no match receive null.
                micRegionGroup?.micViews?.values?.forEach { view ->
                    view.updateVolume(availableData?.find {
                        view.currentInfo?.uid == "${it.uid}" || (it.uid == 0 && UserSession.isCurrentUser(view.currentInfo?.uid))
                    })
                }
                micRegionGroup?.currentData?.apply {
                    // The full sample array is also forwarded to volumeListener, but only when the
                    // group has current data.
                    volumeListener.onVolumeIndication(availableData, this)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDalviLiaEvent(evt: VideoEventResult) {
        if (!isVideoRoomMode()) return
        when (evt.code) {
            // The payload is a Pair of uid and close flag; the elements are cast with as, so a
            // Pair with other types throws.
            94209 -> {
                (evt.data as? Pair<*, *>)?.also { p ->
                    val uid = p.first as Int
                    val close = p.second as Boolean
                    micRegionGroup?.micViews?.forEach { entry ->
                        (entry.value as RoomVideoPartyMicRegionView).currentInfo?.let {
                            if (it.uid == "$uid") {
                                // The status is set on the seat data, and bind runs again even
                                // when the status did not change.
                                val newState = (if (close) "off" else "on").unscramble()
                                val hasChanged = it.videoStatus != newState
                                it.videoStatus = newState
                                (entry.value as RoomVideoPartyMicRegionView).run {
                                    bind(it, it.micId)
                                    // The avatar and volume are refreshed only on a real change,
                                    // which avoids reloading the avatar when the same toggle
                                    // repeats.
                                    if (hasChanged) {
                                        setMicAvatar(it)
                                        updateVolume(currentVolumeInfo)
                                    }
                                }
                                // Returns from the whole handler after the first matching seat, so
                                // at most one view is updated.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMelraRaEvent(dataWrapper: ValueResult) {
        // Unlike the other handlers, this one runs in every room mode: 4099 asks the server to
        // restart the round, and 77825 starts the countdown from the supplied info.
        when (dataWrapper.code) {
            4099 -> {
                // The request runs on the Dispatchers.IO context; view updates are posted back through
                // ThreadUtils.runOnMainThread.
                LifecycleScopes.lifecycleScope(lifecycleOwner).launch(Dispatchers.IO) {
                    val result = LiveRepository.get().melraRaApi()
                        .melraRaAction(viewModel.roomName, MelraRaAction.PICK_ME_ACTION_RESTART)
                    if (result is Success<*>) {
                        val melraRaInfo = result.value as MelraRaInfo?
                        ThreadUtils.runOnMainThread {
                            melraRaInfo?.timeInfo?.let {
                                // The total is passed in whole minutes through integer division,
                                // so 330 seconds becomes 5. A null statusCode is sent as 0.
                                melraRaCountdownView?.startCountdown(viewModel.roomName, it.countdownSec.toInt(), (it.totalDurationSec / 60).toInt(), viewModel.statusCode.value ?: 0, viewModel.isAdminOrManager(), viewModel.getRoomModeValue().toString())
                            }
                        }
                    }
                    if (result is Failure<*>) {
                        (result.cause as? NetException)?.let {
                            logNetError("pe rko:RrMopcier e", StringBuilder(), it, Logger, TAG.unscramble())
                        }
                    }
                    // handleResult receives every result, whether it succeeded or failed.
                    handleResult(result)
                }
            }
            // Data that is not a MelraRaInfo is ignored.
            77825 -> dataWrapper.data?.let {
                (it as? MelraRaInfo)?.run {
                    timeInfo?.let {
                        melraRaCountdownView?.startCountdown(viewModel.roomName, it.countdownSec.toInt(), (it.totalDurationSec / 60).toInt(), viewModel.statusCode.value ?: 0, viewModel.isAdminOrManager(), viewModel.getRoomModeValue().toString())
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(data: StatusWrapper) {
        if (!isVideoRoomMode()) return
        when (data.code) {
            86022 -> (data.data as? MicRankUpdate)?.run {
                // Rank updates for any other room name are dropped.
                if (roomName != viewModel.roomName) {
                    return
                }
                Logger.w(TAG.unscramble(), "E_IEAtECMTmMOEVNDN_eC=P_IUiT ".unscramble() + this)
                // With no mic group, nothing is marked or stored, not even isTop.
                val group = micRegionGroup ?: return
                // lowest positive rank per group
                val topByGroup = ranks?.filter {
                    it.rank > 0
                }?.groupBy {
                    it.groupId
                }?.mapValues { mapData ->
                    mapData.value.minByOrNull {
                        it.rank
                    }
                }
                Logger.d("RiaiieuVrRVodyorecwmeptGMoinoPgo".unscramble(), "uen Ie=MonmpcrodcnomIicIfkantea".unscramble() + topByGroup)
                ranks?.forEach { entry ->
                    val top = topByGroup?.get(entry.groupId)
                    // A group with no positive rank compares each uid with 0 instead of a user id.
                    val topUserId: Any = top?.uid ?: 0
                    entry.isTop = entry.uid == topUserId
                    entry.incomeConfig = this@run.incomeConfig
                    Logger.d("RiaiieuVrRVodyorecwmeptGMoinoPgo".unscramble(), "uen motcnnaoopIeMidcc=fieIm".unscramble() + entry)
                    // Income is shown on the seat whose uid matches. An entry with an income
                    // config is also added to the group's incomeList whether or not it is seated.
                    group.micViews.values.firstOrNull {
                        it.currentInfo?.uid == entry.uid
                    }?.setIncome(entry)
                    if (entry.incomeConfig != null) {
                        group.incomeList.add(entry)
                    }
                }
            }
        }
    }

    override fun observeLiveData() {
        // The base observers are set up before the round state observer is added.
        super.observeLiveData()
        EventBus2.melraRaState.observe(LifecycleScopes.lifecycleScope(lifecycleOwner)) { melraRaState: MelraRaState, _: Boolean ->
            Logger.d(TAG.unscramble(), "peunsktg=taismaghSMC ce".unscramble() + melraRaState)
            melraRaState.melraRaInfo?.run {
                // PROCESSING restarts the countdown. RESULT and END show the result dialog, and
                // only END also stops the countdown. Any other status does nothing.
                when (status) {
                    MelraRaStatus.PICK_ME_STATUS_PROCESSING -> {
                        timeInfo?.let {
                            melraRaCountdownView?.startCountdown(viewModel.roomName, it.countdownSec.toInt(), (it.totalDurationSec / 60).toInt(), viewModel.statusCode.value ?: 0, viewModel.isAdminOrManager(), viewModel.getRoomModeValue().toString())
                        }
                    }
                    MelraRaStatus.PICK_ME_STATUS_RESULT, MelraRaStatus.PICK_ME_STATUS_END -> {
                        val melraRaResult = result
                        // The dialog appears only if at least one of the two top users is present,
                        // and any dialog still open is dismissed first.
                        if (melraRaResult != null && (melraRaResult.topSendUser != null || melraRaResult.topReceiveUser != null)) {
                            resultDialog?.dismiss()
                            val ctx = context
                            val dismissAction = CancelJobAction(this@MelraRaRoomController)
                            val itemView = InflaterProvider.from(ctx).inflate(R.layout.p4_, null, false)
                            val viewResult = itemView.findViewById<ConstraintLayout>(R.id.kec)
                            val viewRecv = itemView.findViewById<ConstraintLayout>(R.id.ke5)
                            val ivAvatar2 = itemView.findViewById<ImageView>(R.id.k01)
                            val ivAvatar = itemView.findViewById<ImageView>(R.id.i2e)
                            val tvRecvNickname = itemView.findViewById<TextView>(R.id.jcw)
                            val tvSendNickname = itemView.findViewById<TextView>(R.id.jhv)
                            val tvRecvValue = itemView.findViewById<TextView>(R.id.jc0)
                            val tvSendValue = itemView.findViewById<TextView>(R.id.jhz)
                            val v3 = itemView.findViewById<ConstraintLayout>(R.id.kcz)
                            val dialog = DialogFactory.createCenteredDialog(ctx, itemView, false, false, false, false, false, false, 0f, 508)
                            dialog.setCanceledOnTouchOutside(true)
                            // Each half of the dialog is shown only when its user exists. Avatars
                            // fall back to R.mipmap.mcz when there is no URL.
                            viewResult.setVisibleIfTrue(melraRaResult.topSendUser != null)
                            viewRecv.setVisibleIfTrue(melraRaResult.topReceiveUser != null)
                            ImageLoader.loadImage(ctx!!, ivAvatar2, melraRaResult.topReceiveUser?.avatarUrl, default = R.mipmap.mcz)
                            ImageLoader.loadImage(ctx!!, ivAvatar, melraRaResult.topSendUser?.avatarUrl, default = R.mipmap.mcz)
                            tvRecvNickname.text = melraRaResult.topReceiveUser?.nickname
                            tvSendNickname.text = melraRaResult.topSendUser?.nickname
                            tvRecvValue.text = melraRaResult.topReceiveUser?.score.toString()
                            tvSendValue.text = melraRaResult.topSendUser?.score.toString()
                            v3.run {
                                // Pop-in animation from 60% scale and alpha to full over 500 ms,
                                // with an overshoot.
                                scaleX = 0.6f
                                scaleY = 0.6f
                                alpha = 0.6f
                                animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500).setInterpolator(OvershootInterpolator()).start()
                            }
                            // Every dismissal path, whether tapping outside, the timer or another
                            // dismiss call, runs CancelJobAction.
                            dialog.setOnDismissListener {
                                dismissAction()
                            }
                            resultDialog = dialog
                            DialogManager.showDialog(dialog, null)
                            // A 10-step timer that ends with DismissDialogAction; its job is kept
                            // in countdownJob.
                            countdownJob = CountdownTimers.launchFlowWithCallbacks(10, LifecycleScopes.lifecycleScope(lifecycleOwner), null, DismissDialogAction(this@MelraRaRoomController), 0)
                        }
                        if (status == MelraRaStatus.PICK_ME_STATUS_END) {
                            // Only END stops and hides the countdown; RESULT leaves it running.
                            melraRaCountdownView?.run {
                                Logger.w("PetVcunkdwniwoCoeMi".unscramble(), "ecdeMnikP".unscramble())
                                cancelCountdown()
                                gone()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns true only when the current room info's modeType equals
     * RoomModeType.MODE_VIDEO.value.
     */
    fun isVideoRoomMode(): Boolean {
        viewModel.roomInfo.value?.modeType.let { mode ->
            return mode != RoomModeType.MODE_NONE.value && mode != RoomModeType.MODE_CHAT.value && mode == RoomModeType.MODE_VIDEO.value
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // Resets the staleness marker and the one-time report for the new room, so that its first
        // mic list is accepted.
        initialMicSyncPending = true
        lastMicEventTime = 0L
        Logger.d(TAG.unscramble(), "omCecooeoodMtioainwn u=heVndICfnkpwRgn".unscramble() + melraRaCountdownView + " Mok:Iciefpn".unscramble() + info.melraRaInfo)
        // The countdown stays hidden unless the round below is active.
        melraRaCountdownView.gone()
        // The notice is shown only when needPayTakeMic is set, the user is logged in, and the
        // stored value for that uid is not negative and not later than now in seconds. For
        // example, a value of 0 shows it, now+3600 skips it, and any negative value blocks it.
        val showPopupUI = if (info.needPayTakeMic) {
            if (UserSession.isLoggedIn()) {
                val key = "kip_netevaaix_eyt_yrotdyeoce__npt_m_i".unscramble() + UserSession.getSavedUid()
                val expire = KvStore.getLongWithDefault(key, 0L)
                !(expire < 0L || (System.currentTimeMillis() / 1000 < expire))
            } else
                false
        } else
            false
        if (showPopupUI) {
            melraRaViewModel?.let { micManager ->
                val holder = toStateHolder(flow(RequestFlowCollector(PopupType.POPUP_TYPE_VIDEO_CHAT_ROOM_PAY_TAKE_MIC_NOTICE, null) as suspend kotlinx.coroutines.flow.FlowCollector<PopupInterval?>.() -> Unit))
                holder.launch(micManager.viewModelScope, CoroutineStart.DEFAULT)
                holder.data.observe(lifecycleOwner) { popupConfig: PopupInterval? ->
                    if (popupConfig != null) {
                        popupConfig.popupData?.let { notice ->
                            val fragmentManager = host.supportFragmentManager
                            val title = notice.title
                            val content = notice.content
                            val fragmentTag = "RaioDgrecotNaPtodlomieoViy".unscramble()
                            // Avoids a duplicate notice and a show after the fragment state has
                            // been saved.
                            if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(fragmentTag) == null) {
                                val fragment = ComposeContentFragment()
                                val bundle = Bundle()
                                Formatter.putStringPair("tilet", bundle, title, "cnetnto", content)
                                fragment.arguments = bundle
                                fragment.show(fragmentManager, fragmentTag)
                            }
                        }
                        // Stores the returned interval under the same per-user key read above, so
                        // it becomes the value compared with the current seconds in the next
                        // check.
                        KvStore.putValue(popupConfig.interval, "kip_netevaaix_eyt_yrotdyeoce__npt_m_i".unscramble() + UserSession.getSavedUid())
                    }
                    // When no notice is returned, the daily reminder is shown instead if the round
                    // is active. In this branch the reminder at the end of onRoomInfo is skipped,
                    // so it runs at most once per call.
                    if (popupConfig == null || popupConfig.popupData == null) {
                        val detail = info.melraRaInfo
                        if (detail != null && detail.isMelraRaActive()) {
                            info.melraRaInfo?.timeInfo?.run {
                                showDailyReminder(totalDurationSec)
                            }
                        }
                    }
                }
            }
        }
        val melraRa = info.melraRaInfo?.timeInfo
        melraRa?.let {
            if (info.melraRaInfo?.isMelraRaActive() == true) {
                // The countdown starts whenever the round is active, whatever the outcome of the
                // popup.
                melraRaCountdownView?.startCountdown(viewModel.roomName, melraRa.countdownSec, melraRa.totalDurationSec / 60, viewModel.statusCode.value ?: 0, viewModel.isAdminOrManager(), viewModel.getRoomModeValue().toString())
                if (!showPopupUI) {
                    showDailyReminder(it.totalDurationSec)
                }
            }
        }
    }

    /**
     * Shows the reminder only when the last shown time and the current time format to different
     * strings and fewer than 3 shows have been counted. The count is never reset here.
     */
    fun showDailyReminder(countdownSeconds: Int) {
        val dateFormatter = SimpleDateFormat("yMy--yMdyd".unscramble())
        val lastShowTime = KvStore.getLong("spmp_okin__sishtwte__wce".unscramble())
        val lastDate = dateFormatter.format(Date(lastShowTime))
        val currentDate = dateFormatter.format(Date(System.currentTimeMillis()))
        val isSameDay = lastDate == currentDate

        val shownCount = KvStore.getInt("spmpte_e__w_oh_aisotkwncilt".unscramble())

        if (!isSameDay && shownCount < 3) {
            // Passes whole minutes, so 1800 seconds becomes 30.
            DialogManager.showDialog(createConfirmDialog(countdownSeconds / 60, context!!), null)
            // Records this show's time and increases the total count.
            KvStore.putValue(System.currentTimeMillis(), "spmp_okin__sishtwte__wce".unscramble())
            KvStore.putValue(shownCount + 1, "spmpte_e__w_oh_aisotkwncilt".unscramble())
        }
    }

    companion object {
        /**
         * Every use goes through unscramble.
         */
        private const val TAG = "RiaiinlmPcnooretotoeoCVRrgelrdMoy"
    }
}
