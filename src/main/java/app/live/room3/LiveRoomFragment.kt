/*
 * Drives a room presenter's entry into a live room and its exit report, keeping the shared
 * Analytics object's timing and identity fields in step with the room's lifecycle. onAttached and
 * event 4121 both call enterRoom. enterRoom resolves the target uid, resets timing, then in a
 * coroutine either calls enterLive up to three times or refreshes matching cached info with
 * getLiveDetail, and publishes the result through applyRoomInfo and the view model. onPaused and
 * onResumed record pause gaps into Analytics. reportRoomId, called on release and before re-entry,
 * hands the live id and the entry's session id to ExitReporter, which sends leaveLive in the
 * background.
 */
package app.live.room3

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.data.UserSession
import app.events4.EventReporter
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.gift.send.QuataTixManager
import app.live.event.NotifyCmdEvent
import app.live.features.ErrorWrapper
import app.live.model4.GameConfig2
import app.live.model4.KeyValue
import app.live.support.LiveRoomService
import app.live2.LiveApi
import app.monitor.Analytics
import app.network3.RemoteServiceFactory
import app.report.LiveReporter
import room.presenter.BaseRoomPresenter
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.ErrorRoomModel
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Presenter whose enterJob, needsReenter, reconnecting, lastRoomId and roomEvent fields carry
 * state between the event handlers and enterRoom.
 */
@BindEventBus
class LiveRoomFragment(view: View, lifecycleOwner: androidx.lifecycle.LifecycleOwner, enabled: Boolean) :
    BaseRoomPresenter(view, lifecycleOwner, enabled) {
    /**
     * Created in bindView. Events 4098 and 4112 call its resetCard, and the safe calls make those
     * events do nothing before bindView has run.
     */
    private var heartbeatTimer: AnchorInfoHolder? = null

    /**
     * Coroutine of the latest enterRoom call. Event 4167 cancels it, and the entry loop catches
     * that as CancellationException and stops without retrying.
     */
    var enterJob: Job? = null
    /**
     * Read by enterRoom: when true, Analytics.isFirstEnter becomes false and stopTiming only
     * resets. applyRoomInfo also fills fromSource when it is set. Event 4121 clears it before
     * entering again.
     */
    var needsReenter = false

    override fun bindView(view: View) {
        heartbeatTimer = AnchorInfoHolder(view, lifecycleOwner)
        var ViewModel = androidx.lifecycle.ViewModelProvider(host).get(QuataTixManager::class.java)
    }

    /**
     * Sets the companion's active flag, shared by every instance. For mode type 2 it seeds
     * mRoomLiveInfo from the room service's current room, so enterRoom can take the cached path
     * instead of calling enterLive.
     */
    override fun onAttached() {
        active = true

        if (roomParams?.modeType == 2) {
            var ss = LiveRoomService.currentRoom
            mRoomLiveInfo = ss?.roomInfo
            Logger2.debug(TAG, AppUtils.unscramble("pn dpreialH") + mRoomLiveInfo?.liveId + " " + mRoomLiveInfo?.modeType)
        }

        // Runs after mRoomLiveInfo is seeded, because enterRoom compares that info with the target
        // uid and live id.
        enterRoom()

        Logger2.debug(TAG, AppUtils.unscramble("eRiae,totrDmtnoian"))
    }

    /**
     * Set by event 4111 and cleared by 4112 and 4121. While it is true, every onResumed shows a
     * toast again.
     */
    var reconnecting = false

    /**
     * Dispatches room events on the main thread by code. Codes not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        when (event.code) {
            // Cancels the running entry coroutine. A null job, meaning no entry was started, makes
            // this a no-op.
            4167 -> enterJob?.cancel()

            // Re-entry: takes new room parameters from the event, reports the exit from the
            // current live id, then enters again.
            4121 -> {
                var abY = event.data
                // Cleared first, so a payload that is not a KeyValue leaves roomEvent null instead
                // of keeping the previous payload.
                roomEvent = null

                if (abY != null) {
                    roomEvent = abY as? KeyValue
                }
                var rev = roomEvent?.value

                // Only a GameConfig2 value rewrites the room parameters. Otherwise only reportExt
                // is cleared, and the previous anchor uid and live id are reused.
                if (roomEvent != null && rev is GameConfig2) {
                    var galb = rev as GameConfig2
                    // enterRoom targets this value, unless it is empty or equal to lastRoomId. In
                    // that case it falls back to anchorUid, which the next line sets to
                    // galb.label.
                    viewModel.currentUserId.setValue(galb.name)
                    roomParams?.anchorUid = galb.label
                    roomParams?.anchorTag = galb.name
                    roomParams?.gameInfo = galb.game
                    roomParams?.ext = galb.extraInfo?.note
                    roomParams?.adminLiveAuditInfo = galb.extraInfo?.auditInfo
                    // The key becomes the from value sent with enterLive and the reports. The
                    // entry coroutine also compares roomEvent's key with from_lucky_gift_float.
                    roomParams?.from = roomEvent?.key
                } else {
                    roomParams?.reportExt = null
                }

                // Sends the exit for the room being left, carrying the session id of the previous
                // successful entry, before enterRoom starts a new one.
                reportRoomId(viewModel.roomInfo.value?.liveId)

                // Both flags are cleared before enterRoom, so this entry counts as a first entry
                // and onResumed stops repeating the reconnect toast.
                needsReenter = false
                reconnecting = false
                enterRoom()
            }

            4098 -> heartbeatTimer?.resetCard()

            // Marks the room as reconnecting and shows a toast now. onResumed repeats the toast
            // for as long as the flag stays set.
            4111 -> {
                Logger2.error(
                    TAG,
                    AppUtils.unscramble("E__ECVKTTUNIOK"))
                reconnecting = true
                postMessage(AppUtils.unscramble(""))
            }

            4112 -> {
                reconnecting = false
                heartbeatTimer?.resetCard()
                Logger2.info(
                    TAG,
                    AppUtils.unscramble("areaoor ctr hhtnnmeco "))
            }

            // Restarts the analytics timer only for a BaseRoomParams payload with room type 2. Any
            // other payload is ignored.
            4139 -> {
                val p = event.data
                if (p is BaseRoomParams && p.roomType == 2) {
                    Analytics.startTimer()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotifyCmdEvent) {
        // Command 8204 restarts the analytics timer, the same way room event 4139 does.
        if (event.code == 8204) {
            Analytics.startTimer()
        }
    }

    fun postMessage(super_msg: String) {
        // Posting to mainHandler lets callers on any thread show the toast.
        mainHandler.post {
            Toast.makeText(view.context, super_msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Stops timing and stamps beforeStart. onResumed measures the pause from that stamp and sets
     * pendingStart back to true.
     */
    override fun onPaused() {
        Analytics.stopTiming()
        Analytics.pendingStart = false
        Analytics.beforeStart = System.currentTimeMillis()
        Logger2.debug(Analytics.TAG, AppUtils.unscramble("los ePevnuia"))
    }

    override fun onResumed() {
        Analytics.pendingStart = true
        Logger2.debug(
            Analytics.TAG,
            AppUtils.unscramble("loues eeRmvni")
        )
        val now = System.currentTimeMillis()
        Analytics.afterStart = now

        // The gap counts only when a pause time was recorded and the clock did not move back. For
        // example, paused at 10000 and resumed at 13500 adds 3500 to liveLoadTime, the paused time consumeElapsed leaves out.
        val gap = now - Analytics.beforeStart
        if (gap > 0 && Analytics.beforeStart > 0) {
            Analytics.liveLoadTime += gap
            Analytics.onPauseTime = gap
        }

        // Repeats the toast on every resume until event 4112 or 4121 clears the flag.
        if (reconnecting) {
            Logger2.debug(
                TAG,
                AppUtils.unscramble("mv LoLdimEtIeRnoieixesv")
            )

            postMessage(AppUtils.unscramble(""))
        }
    }

    /**
     * Reports the exit first, while the view model still holds the room info. reportExit reads
     * consumeElapsed synchronously, so the stay duration is taken before stopTiming(true) and
     * resetState change the timing state.
     */
    override fun onRelease() {
        reportRoomId(viewModel.roomInfo.value?.liveId)

        Analytics.stopTiming(true)
        Analytics.resetState()
        viewModel.pendingMessage.postValue(AppUtils.unscramble("sse_anotunt"))

    }

    /**
     * Sends the exit report for oP, unless oP is null or empty, or the room is showing in an
     * active float window in a mode allowed to play there. Because of operator precedence, a float
     * window that shows with FloatRoomState.isActive false still sends the exit.
     */
    fun reportRoomId(oP: String?) {
        Logger2.info(TAG,AppUtils.unscramble("lRpdv eoMeomaeop=i") + roomParams?.modeType + " " + oP)
        if (FloatWindowHelper.isFloatShowing(host, floatKey()) && isFloatMode() && FloatRoomState.isActive || oP == null || oP.isEmpty()) {
            Logger2.debug(TAG, AppUtils.unscramble("pnvmueie a ooplR ") + oP)
            return
        }
        // Analytics.sessionId is set in enterRoom only after a successful enterLive. The cached
        // path leaves it unchanged.
        ExitReporter.reportExit(oP, Analytics.sessionId)
    }

    /** The key the float window shows this room under: its live id. */
    fun floatKey(): String? = roomParams?.liveId

    /** Whether this room's mode may play in the float window. */
    fun isFloatMode(): Boolean = PictureInPictureUtils.isPipAllowed(host, getRoomMode())

    /**
     * Cached room info, set in onAttached for mode type 2 and consumed once by the next enterRoom.
     */
    private var mRoomLiveInfo: LiveRoomInfo? = null
    /**
     * Uid targeted by the previous enterRoom. A currentUserId equal to it makes enterRoom fall
     * back to roomParams.anchorUid.
     */
    var lastRoomId: String? = null

    /**
     * Picks the target uid, chooses between the cached path and the network path, and resets the
     * per-visit Analytics fields. It then runs the entry on viewModelScope and stores the job in
     * enterJob, so event 4167 can cancel it.
     */
    fun enterRoom() {
        viewModel.pendingMessage.postValue(AppUtils.unscramble("sse_anotunt"))

        var realOid = viewModel.currentUserId.value ?: AppUtils.unscramble("")
        // For example, after an entry to "u1", a currentUserId that is still "u1" switches realOid
        // to roomParams.anchorUid, or to a fixed default when that is null.
        if (TextUtils.isEmpty(realOid) || realOid == lastRoomId){
            Logger2.debug(TAG,  AppUtils.unscramble("e  o1raUtmirheron=ocdn") + realOid)

            realOid = roomParams?.anchorUid ?: AppUtils.unscramble("")
        }
        lastRoomId = realOid

        var bdiSliv = mRoomLiveInfo?.anchorInfo?.anchorUid
        var result = false
        // The cached path needs both the cached anchor uid to equal realOid and the cached live id
        // to equal roomParams.liveId. Cached anchor "a7" with live "L1" and params liveId "L1"
        // gives true. Params liveId "L2" sends the request to enterLive instead.
        if (mRoomLiveInfo != null && bdiSliv == realOid) {
            result = mRoomLiveInfo?.liveId == roomParams?.liveId
        }

        Logger2.debug(
            TAG, AppUtils.unscramble("e  o=rnircnmdaeUrtoho") +realOid + AppUtils.unscramble(",Ui=dleiv")+ bdiSliv
        )

        Logger2.debug(TAG,
            AppUtils.unscramble("e  mmnUtoosh=oP.iraceoom?raRndmarr") + roomParams?.anchorUid
        )
        Logger2.debug(TAG,
            AppUtils.unscramble("e  mmi=rRrlnoP.tmsdovo?mIaaeroe") + roomParams?.liveId
        )

        // needsReenter decides whether this counts as a first entry and whether stopTiming only
        // resets. The duration and pause counters are zeroed either way. appActivatedTime is
        // zeroed only while the timer is not yet initialised.
        var su = needsReenter
        Analytics.let {
            it.isFirstEnter = !su
            it.stopTiming(resetOnly = su)
            it.basicDuration = 0L
            it.playDuration = 0L
            it.onPauseTime = 0L
            it.totalAllDuration = 0L
            if(!it.timerInited)it.appActivatedTime = 0L
            it.let {
                // These identity fields come from the request values. applyRoomInfo overwrites
                // them from the server's room info once entry succeeds or the cached path runs.
                it.targetUid = realOid
                it.roomId = AppUtils.unscramble("-1")
                it.sourceType = RoomModeType.MODE_NONE.value
                it.channelId = roomParams?.roomId
                it.liveId = roomParams?.liveId
            }
        }

        // Writes the target live id into the room info the view model already holds. Nothing
        // happens when it holds none yet.
        viewModel.roomInfo.value?.roomId = roomParams?.liveId

        enterJob = viewModel.viewModelScope.launch {
            var roomInfo: LiveRoomInfo? = mRoomLiveInfo
            var entered = false
            // Cleared at the start, so only this entry can use the cached info. Any later
            // enterRoom goes through enterLive unless onAttached seeds the cache again.
            mRoomLiveInfo = null

            if (!result) {
                // One session id is shared by all three attempts. On success it becomes
                // Analytics.sessionId, which reportRoomId later passes to the exit report, so entry and
                // exit carry the same id.
                val session = "${UserSession.getSavedUid()}_${UUID.randomUUID()}"
                var errorCount = 0

                // Only thrown exceptions lead to another attempt. Any response, successful or not,
                // breaks the loop. Three exceptions in a row end with an error toast, a failure
                // message and an exception report.
                for (j in 1..3) {
                    try {
                        val apiResult = RemoteServiceFactory.getService<LiveApi>(
                            LiveApi::class.java,
                            true,
                            true
                        ).enterLive(
                            realOid,
                            roomParams?.from,
                            roomParams?.liveId,
                            roomParams?.oprId ?: 0,
                            roomParams?.ext,
                            session
                        )

                        Logger2.info(TAG,
                            AppUtils.unscramble("eRar=rnit,dooeUmn oh c") + realOid
                                + AppUtils.unscramble(",Irfmon=oo") + apiResult.status
                        )

                        if (apiResult.isSuccess) {
                            roomInfo = apiResult.data
                            // Applies the server info right away. The same info is posted to the
                            // view model's roomInfo after the loop.
                            applyRoomInfo(this@LiveRoomFragment, realOid, roomInfo)
                            entered = true
                            Analytics.sessionId = session
                        } else {
                            val status = apiResult.status
                            val msg = apiResult.msg
                            Logger2.error(TAG, AppUtils.unscramble("eRfdranm= eeltoio") + status)
                            viewModel.pendingMessage.postValue(AppUtils.unscramble("e__erfnodmelitoar"))
                            Analytics.reportNormal(
                                AppUtils.unscramble("fdalei"),
                                AppUtils.unscramble("ssu=att") + status,
                                roomParams?.from ?: AppUtils.unscramble("")
                            )
                            // These statuses are forwarded as event 4138 with an ErrorRoomModel
                            // instead of a toast. Any other failure shows the server message, or a
                            // fixed text when that message is null or empty.
                            if (status in intArrayOf(4071, 4073, 4077, 4078, 4079, 4080)) {
                                EventBus.post(
                                    ErrorWrapper(
                                        4138,
                                        ErrorRoomModel(status, msg, roomParams?.liveId ?: AppUtils.unscramble(""))
                                    )
                                )
                            } else {
                                postMessage(if (msg.isNullOrEmpty()) AppUtils.unscramble("e  erfnodmelitoar") else msg)
                            }
                        }
                        break
                    } catch (e:Exception){
                        // Cancellation, for example from event 4167, ends the coroutine at once:
                        // no retry, no error toast, and none of the posting and reporting below.
                        if (e is CancellationException) {
                            Analytics.reportNormal(
                                AppUtils.unscramble("clacen"),
                                AppUtils.unscramble(""),
                                roomParams?.from ?: AppUtils.unscramble("")
                            )
                            Logger2.error(TAG, AppUtils.unscramble("clocre=rern a") + e)
                            return@launch
                        }
                        Logger2.error(TAG, AppUtils.unscramble("eRe=orerrr moton") + e)
                        errorCount++
                        if (errorCount >= 3) {
                            postMessage(AppUtils.unscramble("e  rrreeromorton"))
                            viewModel.pendingMessage.postValue(AppUtils.unscramble("e__erfnodmelitoar"))
                            Analytics.reportNormal(
                                AppUtils.unscramble("etcnoxpie"),
                                AppUtils.unscramble("e=rorr") + e,
                                roomParams?.from ?: AppUtils.unscramble("")
                            )
                        }
                    }
                }
            } else {
                val liveId = roomParams?.liveId
                if (!liveId.isNullOrEmpty()) {
                    // Failures of the detail request are ignored; the cached room info is used instead
                    runCatching {
                        // Makes up to three detail requests. The first success with data replaces
                        // roomInfo after copying music data and roomAlias from the cached info. If
                        // every request fails, the cached info is used unchanged.
                        for(i in 1..3){
                            val liveService = RemoteServiceFactory.getService<LiveApi>(LiveApi::class.java, true, true)
                            val apiResult =
                                liveService.getLiveDetail(liveId)
                            if (apiResult.isSuccess && apiResult.data != null) {
                                apiResult.data?.copyMusicFrom(roomInfo)

                                apiResult.data?.roomAlias = roomInfo?.roomAlias
                                roomInfo = apiResult.data
                                break
                            }
                        }
                    }.onFailure { if (it is CancellationException) throw it }
                }

                // The cached path always counts as entered, even when the live id is empty or
                // every detail request failed.
                applyRoomInfo(this@LiveRoomFragment, realOid, roomInfo)
                entered = true
                Logger2.info(TAG, AppUtils.unscramble("dteoidcr, e litv mr n Ieoer") + liveId)
                // Reports the cached entry with the values liveId, roomType, enterFrom, realOid
                // and modeType.
                val event = EventBuilder(AppUtils.unscramble("revoteelminore__r"))
                event.put(AppUtils.unscramble("li_dvei"), liveId)
                val modeKey = AppUtils.unscramble("rtoepo_ym")
                event.put(modeKey, roomParams?.roomType.toString())
                event.put(AppUtils.unscramble("e_mftmonrre"), roomParams?.enterFrom.toString())
                event.put(AppUtils.unscramble("arcdino_h"), realOid)
                event.put(
                    AppUtils.unscramble("mtdepo_ye"),
                    roomParams?.modeType?.toString() ?: AppUtils.unscramble("")
                )
                EventReporter.report(event)
            }

            // Runs after either path. When enterLive fails, roomInfo is still the cached info, if
            // there was any, and it is posted with entered false. With no info at all, nothing is
            // posted to roomInfo or roomConfig.
            try {
                val info = roomInfo
                if (info != null) {
                    (viewModel.roomInfo as androidx.lifecycle.MutableLiveData<LiveRoomInfo>).postValue(info)
                    viewModel.roomConfig.postValue(info.switchConfig)
                    LiveReporter.reportEnterRoom(
                        AppUtils.unscramble("e_norermto"),
                        realOid,
                        if (entered) AppUtils.unscramble("ssesccu") else AppUtils.unscramble("fail"),
                        roomParams?.from,
                        roomParams?.roomType.toString(),
                        info.liveId ?: AppUtils.unscramble(""),
                        info.modeType.toString()
                    )
                }

                val event = roomEvent
                // Applies only to an entry from event 4121 with key from_lucky_gift_float. The
                // value is read as a Pair of two strings and reported as a click with the entry
                // outcome. A non-string element throws, and the catch below logs it.
                if (event != null && event.key == "from_lucky_gift_float") {
                    val pair = event.value as? Pair<*, *>
                    val first = (pair?.first ?: AppUtils.unscramble("")) as String
                    val second = (pair?.second ?: AppUtils.unscramble("")) as String
                    LiveReporter.reportClick(
                        AppUtils.unscramble("clcki"),
                        first,
                        second,
                        if (entered) AppUtils.unscramble("ssesccu") else AppUtils.unscramble("fail")
                    )
                }
            } catch (e: Exception) {
                Logger2.error(TAG, AppUtils.unscramble("a r.rrRrteremeetf=nooo") + e)
            }
        }
    }

    /**
     * Sends the leave request for a room. The stay duration is taken on the caller's thread, while
     * the network call runs on GlobalScope, which is not tied to this presenter's lifecycle.
     */
    class ExitReporter {
        companion object {
            fun reportExit(
                roomId: String?,
                eventStr: String?
            ) {
                Logger2.info(TAG, AppUtils.unscramble("eRxotso im") + roomId)
                // The stay duration is computed and timerInited is cleared synchronously, before the
                // background report starts. Later timing calls therefore see the room as left.
                val duration = Analytics.consumeElapsed()
                Analytics.timerInited = false
                Logger2.debug(
                    Analytics.TAG,
                    AppUtils.unscramble("rWeeiratRtetosp")
                )

                GlobalScope.launch {
                    try {
                        // An empty or null id has already consumed the elapsed time above. It is
                        // reported as a failed leave, and no request is sent.
                        if (roomId.isNullOrEmpty()) {
                            Logger2.error(TAG,
                                AppUtils.unscramble("lirer re ovdi")
                            )
                            Analytics.reportResult(
                                AppUtils.unscramble("l_eoevrmao"),
                                AppUtils.unscramble("fdalei"),
                                AppUtils.unscramble("lirer re ovdi"),roomId
                            )
                            return@launch
                        }

                        val liveService = RemoteServiceFactory.getService<LiveApi>(
                            LiveApi::class.java, true, true
                        )
                        // Read and zeroed before the request, so a later exit report starts from
                        // zero whatever this request returns.
                        val tA = Analytics.pendingDuration
                        Analytics.pendingDuration = 0L
                        val resp = liveService.leaveLive(
                            roomId,
                            duration,
                            tA,
                            eventStr
                        )
                        Logger2.info(TAG,
                            AppUtils.unscramble("lRldeiem=,vIeaovo") + roomId)
                        // Reports one of three results: success, failure with the response status,
                        // or an exception from the catch below.
                        if (resp.isSuccess) {
                            Analytics.reportResult(
                                AppUtils.unscramble("l_eoevrmao"),
                                AppUtils.unscramble("ssesccu"),
                                AppUtils.unscramble(""), roomId
                            )
                        } else {
                            Analytics.reportResult(
                                AppUtils.unscramble("l_eoevrmao"),
                                AppUtils.unscramble("fdalei"),
                                AppUtils.unscramble("e=rorr") + resp.status + "}", roomId
                            )
                        }
                    } catch (e: Exception) {
                        Logger2.error(
                            TAG,
                            AppUtils.unscramble("lRe=orvrer moaoe") + e
                        )
                        Analytics.reportResult(
                            AppUtils.unscramble("l_eoevrmao"),
                            AppUtils.unscramble("etcnoxpie"),
                            AppUtils.unscramble("lRe=orvrer moaoe") + e, roomId
                        )
                    }

                    // Cleared after every outcome except an empty room id, which returns earlier.
                    Analytics.pendingMessage = null
                }
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }


    /**
     * Payload of the last 4121 event, read by the entry coroutine's click report. It is reset on
     * each 4121 event and otherwise keeps its value across entries.
     */
    var roomEvent: KeyValue? =null

    companion object {
        private val TAG = AppUtils.unscramble("d-q") + LiveRoomFragment::class.java.simpleName
        var active = false

        /**
         * Publishes the title, room message level, and anchor name and cover to the view model,
         * copies the server's ids into Analytics and reports a normal event. It is called after a
         * successful enterLive and on the cached path, where roomInfo may be null and each field
         * falls back to a default.
         */
        fun applyRoomInfo(
            presenter: LiveRoomFragment,
            roomId: String,
            roomInfo: LiveRoomInfo?
        ) {
            val vm = presenter.viewModel
            vm.roomTitle.postValue(roomInfo?.profileInfo?.title ?: AppUtils.unscramble(""))
            vm.pendingMessage.postValue(AppUtils.unscramble("e__eemsrcrcotnouss"))
            val config = roomInfo?.switchConfig
            // Example: info whose switchConfig has roomMsgLevel 3 posts 3. Info without a
            // switchConfig, or no info at all, posts 0.
            val roomMode = if (roomInfo != null && config != null) config.roomMsgLevel else 0
            vm.roomModeValue.postValue(roomMode)

            var r = vm.roomInfo.value
            r?.roomType = roomInfo?.modeType ?: -1

            val anchor = vm.roomInfo.value?.anchorInfo
            if (anchor != null) {
                anchor.nickname = roomInfo?.profileInfo?.title
                anchor.avatarUrl = roomInfo?.profileInfo?.cover
            }

            val analytics = Analytics
            analytics.roomId = roomInfo?.modeType?.toString() ?: AppUtils.unscramble("")
            analytics.sourceType = roomInfo?.let { it.modeType } ?: RoomModeType.MODE_NONE.value
            analytics.channelId = roomInfo?.roomId ?: AppUtils.unscramble("")
            analytics.liveId = roomInfo?.liveId ?: AppUtils.unscramble("")
            analytics.targetUid = roomId
            analytics.enterModeType = AppUtils.unscramble("a_giarleov")
            analytics.enterModeTag = roomInfo?.gameInfo?.gameId ?: AppUtils.unscramble("")

            // The entry method depends only on whether switchConfig reports part open. A null
            // config picks the second branch.
            analytics.enterModeMethod =
                AppUtils.unscramble(if (roomInfo?.switchConfig?.isPartOpen() == true) "udnaip" else "paid")

            analytics.anchorNickname = roomInfo?.roleLabel ?: AppUtils.unscramble("")
            val fromSource = presenter.roomParams?.from

            analytics.reportNormal(
                AppUtils.unscramble("ssesccu"),
                AppUtils.unscramble(""),
                fromSource ?: AppUtils.unscramble("")
            )

            analytics.anchorNickname = if (roomInfo?.currentRole == "manager") AppUtils.unscramble("adinm") else AppUtils.unscramble("anideeuc")

            // Only on re-entry: fromSource takes the live id when from is from_guide, and a fixed
            // value otherwise.
            if (presenter.needsReenter) {
                var s = analytics.liveId
                analytics.fromSource = if (presenter.roomParams?.from != "from_guide") AppUtils.unscramble("") else (s ?: AppUtils.unscramble(""))
            }
        }
    }

}
