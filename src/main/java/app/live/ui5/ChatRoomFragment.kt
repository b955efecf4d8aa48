/*
 * Drives entry into a chat room for a room fragment and retries entry while it has not succeeded.
 * enterRoom builds a UserInfoPayload from the session user and view-model room data, stores it in
 * roomRequest and passes it to enterPresenter, which has this fragment set as its result listener.
 * The overridden callbacks addObserver, removeObserver and notifyRemoved receive Result2 states;
 * they set the shared joined flag, post events, report analytics through reportEvent, and either
 * stop or start a coroutine poll that calls enterRoom again while joined is false. enterPresenter
 * is created in onCreate, so entry attempts before onCreate do nothing, and onDestroyView cancels
 * the poll.
 */
package app.live.ui5

import app.text.LogAppend
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import app.login.LoginService
import app.analytics2.EventBuilder
import app.chatroom.ChatRoomPresenter
import app.collections.MessageConverter
import app.data.UserSession
import ftp.DeviceLocaleHelper
import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.json.GsonHelper
import app.live.event.RoomCmdEvent
import app.live.model2.ForwardingListener
import app.live.model2.LiveRoomState
import app.live.model2.UserInfoPayload
import app.live.room6.PrivateRoomBaseFragment
import app.log.Reporter
import app.monitor.Analytics
import app.presenter.ResultListener
import app.result.Result2
import app.chat.compose.ChatUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.NimChatUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 房间基类 Fragment
 * - 负责进入聊天室 IM，失败后轮询重试
 */
abstract class ChatRoomFragment :
    PrivateRoomBaseFragment(),
    ResultListener<LiveRoomState> {

    open val logTag: String = AppUtils.unscramble("BoagamrtCmRaonFteehs")

    /**
     * Entry state: set true by result codes 1 or 7 or a matching status callback, and set false by
     * failures. ensureEntered and every poll tick read it to decide whether to try entry again.
     */
    var joined: Boolean = false
    /**
     * The payload from the latest entry attempt. Its tag filters onStatusChanged and is attached
     * to retry reports.
     */
    var roomRequest: UserInfoPayload? = null
    var roomInfo: LiveRoomInfo? = null
    var enterPresenter: ForwardingListener? = null

    /**
     * 房间类型，子类可覆盖
     */
    open val roomType: String = AppUtils.unscramble("")

    /**
     * pollRunning makes startPolling refuse a second concurrent flow while one is active.
     * stopPolling clears both this job and the flag.
     */
    var pollJob: Job? = null
    var pollRunning: Boolean = false
    /**
     * Posted 5 seconds after each visibility show; see onVisibilityShown.
     */
    val pollRunnable = V2.ListRunnable(this, 5)

    /**
     * Final so subclasses cannot skip creating enterPresenter, which every entry attempt needs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterPresenter = ForwardingListener(ChatRoomPresenter())
    }

    override fun onVisibilityShown() {
        super.onVisibilityShown()
        Logger2.info(logTag, AppUtils.unscramble("oihetambnEhneRCVaeodtlr oneRsli"))
        ensureEntered()
        // Removing pending callbacks first means repeated shows leave only one delayed post
        // queued.
        uiHandler.removeCallbacks(pollRunnable)
        uiHandler.postDelayed(pollRunnable, 5000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopPolling()
    }

    /**
     * 入房逻辑：前置条件满足时发起进入聊天室
     */
    fun enterRoom() {
        val roomId = roomInfo?.roomId
        // Entry needs a non-empty room id. For roomType "public_room" it also needs
        // CallStateHolder inRoom to be false; other room types ignore inRoom. For example, a
        // public room while inRoom is true skips to the warning below.
        if (!roomId.isNullOrEmpty() &&
            (!CallStateHolder.getInstance().inRoom.get() || roomType != "public_room")
        ) {
            // Re-reads the id to get a non-null local value, because roomInfo is a mutable var.
            val id = roomInfo?.roomId ?: return
            enterPresenter?.setResultListener(this)
            val tokens = HashMap<String, Any>()
            val decorations = DeviceLocaleHelper.loadDecorations()
            val info = UserSession.getUserInfo2()
            // Without a session user, tokens stays empty and the payload carries no serialized
            // user-info entry.
            if (info != null) {
                val fansInfo = viewModel?.roomInfo?.value?.fansInfo
                val anchorInfo = viewModel?.roomInfo?.value?.intimacyRelationInfo
                val anchorRoom = viewModel?.roomInfo?.value?.isNewGameUser == true
                val m = NimChatUserInfo().fromUserInfo(info, fansInfo, decorations, anchorInfo, anchorRoom)
                tokens[AppUtils.unscramble("uieofs_nr")] = GsonHelper.toJson2(m)
            }
            val u = UserInfoPayload(id)
            u.nickname = info?.uid ?: AppUtils.unscramble("")
            u.avatar = info?.nickName ?: AppUtils.unscramble("")
            u.title = info?.avatarUrl ?: AppUtils.unscramble("")
            u.data = tokens
            // Lambdas, so consumers read the view model's current fan and new-user values when
            // they call them, not values frozen when the payload was built.
            u.fansProvider = { viewModel?.roomInfo?.value?.fansInfo }
            u.vipProvider = { viewModel?.roomInfo?.value?.isNewGameUser == true }
            // Stored before dispatch so a status callback for this tag can update joined.
            roomRequest = u
            Logger2.info(logTag, AppUtils.unscramble("rsEColthmarenRroet ttaa"))
            enterPresenter?.recycleItem(u)
            return
        }
        Logger2.warn(
            logTag,
            AppUtils.unscramble("eCohoiloeRaInrrmo mats=odf uh t mRltcn") + roomType +
                AppUtils.unscramble(" iCialv=erPtlsa") + CallStateHolder.getInstance().inRoom.get()
        )
    }

    final override fun onStatusChanged(id: String, status: Boolean) {
        Logger2.info(
            logTag,
            AppUtils.unscramble("conSsgo=oitnoaoaeImtdhnatumedhl CrR,") + id +
                AppUtils.unscramble(",gs=nioiL") + status
        )
        // Only status for the current request's tag changes joined. When roomRequest is null the
        // comparison is always false.
        if (id == roomRequest?.tag) {
            joined = status
        }
    }

    /**
     * 轮询（最多 10 次）再次触发入房
     */
    fun startPolling() {
        if (pollRunning) {
            Logger2.info(logTag, AppUtils.unscramble("iemyoEorrtenr,stngRoidRe"))
            return
        }
        pollRunning = true
        // Captured by both the flow and onEach. It is set to the attempt number before each emit,
        // so the reported count matches the attempt.
        var count = 0
        val flow1 = flow {
            // Ten ticks: the first after 1 s and the nine later ones 5 s apart, so the last
            // attempt comes about 46 s after the start.
            for (i in 1..10) {
                // 首次 1 秒后重试，之后每 5 秒一次
                delay(if (count == 0) 1000L else 5000L)
                count = i
                pollRunning = true
                emit(i)
                Logger2.debug(logTag, AppUtils.unscramble("rERc=nonymertoruote,t") + i)
            }
        }
        // flowOn moves only the upstream delays and emits to IO. onEach and onCompletion run in
        // the lifecycle scope, which is cancelled with the lifecycle.
        pollJob = flow1.flowOn(Dispatchers.IO)
            .onEach {
                // If joined became true between ticks, the next tick cancels the poll instead of
                // trying again.
                if (!joined) {
                    Logger2.info(logTag, AppUtils.unscramble("rERteerymorton"))
                    enterRoom()
                    val event = EventBuilder(AppUtils.unscramble("r__ehocmtyraotr"))
                    event.put(AppUtils.unscramble("ri_domo"), roomRequest?.tag)
                    event.put(AppUtils.unscramble("contu"), count.toString())
                    Reporter.Defaults.report(event, false, 3)
                } else {
                    Logger2.debug(logTag, AppUtils.unscramble("rERieyontron rgeedtmro"))
                    stopPolling()
                }
            }
            .onCompletion { stopPolling() }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * Can be called repeatedly. With no active job it only clears the flag.
     */
    fun stopPolling() {
        pollJob?.cancel()
        pollJob = null
        pollRunning = false
    }

    /**
     * 若尚未进房，则主动触发入房
     */
    fun ensureEntered() {
        LogAppend.appendAndLog(StringBuilder().append(AppUtils.unscramble("hetamleRnnoRhdtEa eCor")), joined, logTag)
        if (!joined) {
            enterRoom()
        }
    }

    /**
     * Every state is reported. Code 2 with an admin list posts event 4108. Codes 1 and 7 mark the
     * room joined and end polling, and code 7 also posts event 4187.
     */
    final override fun addObserver(state: Result2<LiveRoomState>) {
        Logger2.info(logTag, AppUtils.unscramble("oc,eSspu   nyset:c ") + state.code + " ")
        if (state.code == 2 && state.data?.adminList != null) {
            MessageConverter.postEvent(4108, null)
        }
        reportEvent(state, AppUtils.unscramble("ssesccu"))
        if (state.code == 1 || state.code == 7) {
            joined = true
            stopPolling()
        }
        if (state.code == 7) {
            MessageConverter.postEvent(4187, null)
        }
    }

    final override fun removeObserver(state: Result2<LiveRoomState>) {
        Logger2.info(logTag, AppUtils.unscramble("oeny p, c no: xepEitt") + state.code + " ")
        // Matches this exact error text only. When a private call is active it posts a room
        // command, and outside the review-version check it closes the activity and asks for login.
        if (state.error?.message == "can not enter chatroom by IM mode, because im not logined") {
            if (isPrivateCallActive()) {
                EventBus.post(RoomCmdEvent(8197, AppUtils.unscramble("eyh_cbrnaod_n")))
            }
            if (AppUtils.checkReviewVersion()) {
                Logger2.info(logTag, AppUtils.unscramble("rwen lernnistevhe vo edroai"))
            } else {
                activity?.finish()
                ChatUtils.get(LoginService::class.java).onLoginRequired(AppUtils.unscramble("cretamptxn_heooco_i"))
            }
        }
        reportEvent(state, AppUtils.unscramble("etcnoxpie"), state.error?.message)
        // startPolling ignores the call if a poll is already running, so repeated failures do not
        // stack flows.
        if (state.code == 1) {
            joined = false
            startPolling()
        }
    }

    final override fun notifyRemoved(state: Result2<LiveRoomState>) {
        Logger2.info(logTag, AppUtils.unscramble("ol  a,:epie Fndy t") + state.code + " ")
        reportEvent(state, AppUtils.unscramble("fdalei"))
        // Code 1 or status 408 counts as a retryable failure; other codes are only logged and
        // reported.
        if (state.code == 1 || state.status == 408) {
            joined = false
            startPolling()
        }
    }

    /**
     * 状态上报，记录入房结果及原因
     */
    fun reportEvent(state: Result2<LiveRoomState>, statusDesc: String, error: String? = AppUtils.unscramble("")) {
        // Maps the result code to an event label. Code 3 is split by the data's roomType 1 or 2,
        // and unlisted codes or room types get the empty label.
        val strToBoolean = when (state.code) {
            1 -> AppUtils.unscramble("e__nhocmtreaotr")
            2 -> AppUtils.unscramble("ecritx__motaoh")
            3 -> when (state.data?.roomType) {
                1 -> AppUtils.unscramble("smdn_ges")
                2 -> AppUtils.unscramble("sgntfe_id")
                else -> AppUtils.unscramble("")
            }
            6 -> AppUtils.unscramble("fwr_lesooul")
            7 -> AppUtils.unscramble("rthoecoe_nr__ertma")
            else -> AppUtils.unscramble("")
        }
        // The page name depends on whether a private call is active, and a null error is replaced
        // before reporting.
        Analytics.reportPage(
            if (isPrivateCallActive()) AppUtils.unscramble("prsmou_oh") else AppUtils.unscramble("lrvmoi_oe"),
            AppUtils.unscramble("cramoh_ot"),
            strToBoolean,
            statusDesc,
            error ?: AppUtils.unscramble(""),
        )
    }
}
