/*
 * View model for mic-seat operations in a live room. It builds LiveApi mic-action requests,
 * launches them in viewModelScope and attaches observers that report elapsed time and outcome to
 * Analytics. takeMic and toggleMic also forward successful results as StateResult events on the
 * EventBus. micList holds the current seat list: syncMicInfo refreshes it in place, and
 * countValidUids and reportMicStats read it. pendingIds holds uids awaiting a per-user action;
 * forEachPending consumes them and applyRemoteMuteFor skips them.
 */
package app.gift.send

import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.base.BaseViewModel
import app.camera.dispatch.FieldAppender
import app.live.dispatch.toStateHolder
import app.config4.ConfigHolder
import app.config6.FeatureDetail
import app.config6.FunctionSwitchCode
import app.config6.FunctionSwitchMap
import app.data.UserSession
import app.events5.EventBus
import app.live.model.Result2
import app.live.model4.QuataTixState
import app.live2.LiveApi
import app.livedata.ObservableValue
import app.log.Reporter
import app.log.Logs
import app.monitor.Analytics
import app.network3.RemoteServiceFactory
import app.flowstate.FlowHolder
import app.userdata.StateResult
import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger2
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.live.data.QuataTixUserInfo
import kotlinx.coroutines.CoroutineStart
import kotlin.math.max

class QuataTixManager : BaseViewModel<Any>() {
    /**
     * Current seat list. While it is null, countValidUids returns 0, and reportMicStats and
     * syncMicInfo do nothing.
     */
    val micList = ObservableValue<List<QuataTixUserInfo>?>(null)
    /**
     * Memo for fetchRenewalDetail. A stored null counts as "not cached", so that lookup runs again
     * on the next call.
     */
    var cachedDetail: FeatureDetail? = null
    /**
     * Nothing in this class adds to this list; only removePendingId, reached directly or through
     * forEachPending, shrinks it.
     */
    val pendingIds = ArrayList<Int>()
    var isReady = false

    companion object {
        /**
         * Fire-and-forget: the reportMicAction call is launched in the view model's scope and no
         * handle is returned, so callers cannot observe its result or error.
         */
        fun sendMicAction(
            viewModel: QuataTixManager,
            action: String,
            micId: Int,
            roomId: String
        ) {
            val liveApi = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
            val apiCall = liveApi.reportMicAction(action, micId, roomId, 1)
            val stateHolder = toStateHolder(apiCall)
            val lifecycleScope = viewModel.viewModelScope
            stateHolder.launch(lifecycleScope)
        }

        /**
         * Shared builder for the mic operations below. It calls micAction with
         * Analytics.fromSource and null as the sixth and seventh arguments, launches the holder at
         * once in viewModelScope and returns it so the caller can attach observers.
         */
        fun <T> createMicRequest(
            viewModel: QuataTixManager,
            action: String,
            micId: Int,
            roomId: String,
            uidStr: String,
            uid: String
        ): FlowHolder<T> {
            val call = Analytics.fromSource
            val api = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
            val request = LiveApi.DefaultImpls.micAction(api, action, micId, roomId, uidStr, call, null, uid, 16)
            // The cast is unchecked because of erasure, so a T that does not match the response
            // type fails only where a value is read.
            @Suppress("UNCHECKED_CAST")
            val holder = toStateHolder(request) as FlowHolder<T>
            val scope = viewModel.viewModelScope
            val start = CoroutineStart.DEFAULT
            holder.launch(scope, start)
            return holder
        }
    }

    /**
     * Hands the uid of each user on the mic list to block, except the session user's own and the
     * uids in pendingIds (PartyMicController mutes those one by one). Users whose uid is not a
     * number are skipped; a null list hands nothing.
     */
    fun applyRemoteMuteFor(users: List<QuataTixUserInfo>?, block: (Int) -> Unit) {
        val selfUid = UserSession.getSavedUid()
        users?.forEach { user ->
            val uid = user.uid
            if (uid != null && uid != selfUid) {
                // toIntOrNull drops non-numeric uids quietly, where forEachPending's parseInt
                // would throw.
                uid.toIntOrNull()?.let { if (it !in pendingIds) block(it) }
            }
        }
    }

    /**
     * Counts seats whose uid is non-null and not blank. For example, uids "12", "", null and " "
     * give 1. takeMic and toggleMic use this count in their failure reports to reportRoomClick.
     */
    fun countValidUids(): Int {
        var count = 0
        val list = micList.value
        if (list != null) {
            for (item in list) {
                val uid = item.uid
                if (uid != null && !uid.isBlank()) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Returns the memoized detail when one is present. Otherwise it suspends on the remote-config
     * switch lookup, reads one fixed key from function_switch_map, caches that entry and returns
     * it. When the result has no map, it returns null and leaves cachedDetail untouched.
     */
    suspend fun fetchRenewalDetail(): FeatureDetail? {
        val cached = cachedDetail
        if (cached != null) {
            return cached
        }
        val config = ConfigHolder.config
        val code = FunctionSwitchCode.FUNCTION_SWITCH_CODE_VIDEO_CHAT_MIC_RENEWAL
        val result = config.fetchSwitch(code)
        // The cast allows null, but a non-null value of another type throws here.
        val map = result.value() as FunctionSwitchMap?
        if (map != null) {
            val switchMap = map.function_switch_map
            val key = unscramble("FIW__OT_WCSCIHCAOCVAENTDMLIERNENH__IDTUOCE_")
            val detail = switchMap[key] as FeatureDetail?
            cachedDetail = detail
            return cachedDetail
        }
        return null
    }

    /**
     * Sends one fixed action for roomId through createMicRequest and reports the outcome under one
     * of two event names chosen by leave. A roomId of zero or below is only logged, and no request
     * is sent. roomName becomes the request's roomId argument and roomIcon its uid argument.
     */
    fun trackMicOperation(roomId: Int, roomName: String, roomIcon: String, leave: Boolean) {
        // Captured before the request is built, so the reported duration covers building the
        // request, the network call and callback delivery.
        val startTimeMs = System.currentTimeMillis()
        if (roomId <= 0) {
            val logger = Logger2
            val tag = unscramble("doAnMqMiw-cilcomeieVodotR")
            FieldAppender.appendAndLog("seiri=Lcrdd meMcaon e  vrIe", StringBuilder(), roomId, tag)
            return
        }

        val actionStr = unscramble("levea")
        val uid = UserSession.getSavedUid()
        val request = createMicRequest<Any>(
            viewModel = this,
            action = actionStr,
            micId = roomId,
            roomId = roomName,
            uidStr = uid,
            uid = roomIcon
        )

        // The two observers differ only in their message. Success uses fixed text; failure appends
        // error.message to a fixed prefix.
        request.data.observe(owner = null) { result ->
            val eventName = if (leave) unscramble("lmkc_coi") else unscramble("rekeli_ccvoomm_")
            val elapsedMs = System.currentTimeMillis() - startTimeMs
            Analytics.reportPlayback(
                duration = elapsedMs,
                event = eventName,
                message = unscramble("ssesccu")
            )
        }

        request.error.observe(owner = null) { error ->
            val eventName = if (leave) unscramble("lmkc_coi") else unscramble("rekeli_ccvoomm_")
            val elapsedMs = System.currentTimeMillis() - startTimeMs
            Analytics.reportPlayback(
                duration = elapsedMs,
                event = eventName,
                message = unscramble("fal:i") + error.message
            )
        }
    }

    /**
     * Sends one of two actions, chosen by locked, for info's micId, with the session uid as uidStr
     * and roomName as the uid argument. It reports under the same pair of event names as
     * trackMicOperation and returns the holder so callers can add observers.
     */
    fun lockMic(info: QuataTixUserInfo, roomId: String, roomName: String, locked: Boolean): FlowHolder<Any> {
        val startTime = System.currentTimeMillis()
        val action = if (locked) unscramble("lock") else unscramble("uknocl")
        val uid = UserSession.getSavedUid()
        val micId = info.micId
        val request = createMicRequest<Any>(
            viewModel = this,
            action = action,
            micId = micId,
            roomId = roomId,
            uidStr = uid,
            uid = roomName
        )

        request.data.observe(owner = null) { result ->
            val eventName = if (locked) unscramble("lmkc_coi") else unscramble("rekeli_ccvoomm_")
            val elapsedMs = System.currentTimeMillis() - startTime
            Analytics.reportPlayback(
                duration = elapsedMs,
                event = eventName,
                message = unscramble("ssesccu")
            )
        }

        request.error.observe(owner = null) { error ->
            val eventName = if (locked) unscramble("lmkc_coi") else unscramble("rekeli_ccvoomm_")
            val elapsedMs = System.currentTimeMillis() - startTime
            Analytics.reportPlayback(
                duration = elapsedMs,
                event = eventName,
                message = unscramble("fal:i") + error.message
            )
        }

        return request
    }

    /**
     * Unlike the other mic operations, this sends the roomId argument as uidStr rather than the
     * session uid. A micId of zero or below is logged and returns null, so callers must handle a
     * null holder. The action and the pair of event names both depend on invite.
     */
    fun inviteMic(roomId: String, micId: Int, invite: Boolean, roomName: String, roomIcon: String): FlowHolder<Any>? {
        val startTime = System.currentTimeMillis()
        if (micId <= 0) {
            val logger = Logger2
            val tag = unscramble("doAnMqMiw-cilcomeieVodotR")
            FieldAppender.appendAndLog("sife eIekcrt KitinMadOo= Mfcrcdrg r", StringBuilder(), micId, tag)
            return null
        }

        val action = if (invite) unscramble("bna") else unscramble("revrcoe")
        val uid = roomId
        val request = createMicRequest<Any>(
            viewModel = this,
            action = action,
            micId = micId,
            roomId = roomName,
            uidStr = uid,
            uid = roomIcon
        )

        request.data.observe(owner = null) { result ->
            val eventName = if (invite) unscramble("bimcn_a") else unscramble("re_maenvciobm_")
            val elapsedMs = System.currentTimeMillis() - startTime
            Analytics.reportPlayback(
                duration = elapsedMs,
                event = eventName,
                message = unscramble("ssesccu")
            )
        }

        request.error.observe(owner = null) { error ->
            val eventName = if (invite) unscramble("bimcn_a") else unscramble("re_maenvciobm_")
            val elapsedMs = System.currentTimeMillis() - startTime
            Analytics.reportPlayback(
                duration = elapsedMs,
                event = eventName,
                message = unscramble("fail") + error.message
            )
        }

        return request
    }

    /**
     * Logs the uid, then removes its first occurrence from pendingIds. The contains check makes an
     * absent uid a no-op apart from the log line.
     */
    fun removePendingId(uid: Int) {
        val logger = Logger2
        val tag = unscramble("doAnMqMiw-cilcomeieVodotR")
        FieldAppender.appendAndLog(
            "reletviLmaiIsorve\uff1anUsd",
            StringBuilder(),
            uid,
            tag
        )
        val boxedUid = Integer.valueOf(uid)
        if (pendingIds.contains(boxedUid)) {
            pendingIds.remove(Integer.valueOf(uid))
        }
    }

    /**
     * Sends one of two actions, chosen by isReady, for info's seat. isOwner is passed as the
     * request's roomId argument and userId as its uid argument. The returned holder already has
     * the reporting observers below attached.
     */
    fun takeMic(
        info: QuataTixUserInfo,
        isOwner: String,
        userId: String,
        isReady: Boolean
    ): FlowHolder<QuataTixState?> {
        val startTime = System.currentTimeMillis()
        val action = unscramble(if (isReady) "atteku_ao" else "take")
        val uid = UserSession.getSavedUid()
        val micId = info.micId
        val request: FlowHolder<QuataTixState?> = createMicRequest<QuataTixState?>(
            viewModel = this,
            action = action,
            micId = micId,
            roomId = isOwner,
            uidStr = uid,
            uid = userId
        )

        // On success, reports the elapsed time, then posts StateResult 77835 and then 77825, both
        // carrying the result, in that order.
        request.data.observe(null) { result ->
            val elapsedMs = System.currentTimeMillis() - startTime
            Analytics.reportPlayback(
                duration = elapsedMs,
                event = unscramble("tmek_cai"),
                message = unscramble("ssesccu")
            )
            val event = StateResult(77835, result)
            EventBus.postRequest(event)
            val event2 = StateResult(77825, result)
            EventBus.postRequest(event2)
        }

        request.error.observe(null) { error ->
            val code = error.code
            // Codes "4004" and "4009" are reported under a separate event with the success message
            // and skip reportRoomClick. Every other code gets a failure report plus
            // reportRoomClick.
            if (code == "4004" || code == "4009") {
                val elapsedMs = System.currentTimeMillis() - startTime
                Analytics.reportPlayback(
                    duration = elapsedMs,
                    event = unscramble("a_pcipyml"),
                    message = unscramble("ssesccu")
                )
            } else {
                val elapsedMs = System.currentTimeMillis() - startTime
                Analytics.reportPlayback(
                    duration = elapsedMs,
                    event = unscramble("tmek_cai"),
                    message = unscramble("fal:i") + error.message
                )
                Analytics.reportRoomClick(
                    uids = countValidUids(),
                    failMessage = error.message,
                    eventName = error.code
                )
            }

            // This check is separate from the branch above. "4075" first takes the else branch, so
            // it gets the failure report and the room-click report, and then also posts
            // StateResult 77829 with null.
            if (code == "4075") {
                val event = StateResult(77829, null)
                EventBus.postRequest(event)
            }
        }

        return request
    }

    /**
     * Builds one analytics event from micList. For income types 1 and 2, it counts seats with num
     * above zero and finds the largest num. It then adds role, user type, account and scene fields
     * and flushes the event. For example, incomes (type 1, 5), (type 1, 0) and (type 2, 3) give
     * counts 1 and 1 and maxima 5 and 3. A null list sends nothing.
     */
    fun reportMicStats() {
        val list = micList.value
        if (list != null) {
            var myGiftCount = 0
            var othersGiftCount = 0
            var myGiftMax = 0L
            var othersGiftMax = 0L

            for (item in list) {
                val info = item.micIncomeInfo
                if (info != null && info.type == 1) {
                    val num = info.num
                    // Zero and negative nums are not counted. The maxima start at 0, so a type
                    // whose nums are all zero or negative reports 0.
                    if (num > 0L) {
                        myGiftCount++
                    }
                }
            }

            for (item in list) {
                val info = item.micIncomeInfo
                if (info != null && info.type == 2) {
                    val num = info.num
                    if (num > 0L) {
                        othersGiftCount++
                    }
                }
            }

            for (item in list) {
                val info = item.micIncomeInfo
                if (info != null && info.type == 1) {
                    val num = info.num
                    myGiftMax = max(num, myGiftMax)
                }
                val info2 = item.micIncomeInfo
                if (info2 != null && info2.type == 2) {
                    val num = info2.num
                    othersGiftMax = max(num, othersGiftMax)
                }
            }

            val countMine = myGiftCount.toString()
            val countOthers = othersGiftCount.toString()
            val maxMine = myGiftMax.toString()
            val maxOthers = othersGiftMax.toString()
            val role = Analytics.roleName
            val userType = UserSession.getUserType()
            val createdAt = Analytics.accountId
            val userId = createdAt ?: unscramble("")
            val chatRoomId = Analytics.scene
            // A blank Analytics.scene is replaced by a fixed fallback value.
            val scene = if (chatRoomId.isBlank()) unscramble("chat") else chatRoomId
            // The string template sends sourceType as its string form; a null would arrive as the
            // text "null".
            val source = "${Analytics.sourceType}"

            val eventBuilder = EventBuilder(unscramble("mu_ibomwrn_ehcs"))
            EventParams.putTwoEntries("me_cgsim", eventBuilder, countMine, "mecsniba_", countOthers)
            EventParams.putTwoEntries("mimbs__cgeig", eventBuilder, maxMine, "mia_ebsb_ncgi", maxOthers)
            EventParams.putTwoEntries("rroelo_om", eventBuilder, role, "role", userType)
            EventParams.putTwoEntries("o_ndiwrue", eventBuilder, userId, "rtoe_mheom", scene)
            eventBuilder.putParam(unscramble("mtdepo_ye"), source)

            Logs.Defaults.flush(eventBuilder, false, 3)
        }
    }

    /**
     * Same flow as takeMic, except the request is built directly with micAction. The sixth
     * argument is fixed and the seventh is chosen by targetState, instead of the values
     * createMicRequest would supply. The error observer behaves exactly like takeMic's.
     */
    fun toggleMic(info: QuataTixUserInfo, roomId: String, roomName: String, targetState: Boolean): FlowHolder<QuataTixState?> {
        val startTime = System.currentTimeMillis()
        val action = unscramble("take")
        val micId = info.micId
        val uid = UserSession.getSavedUid()
        val suffix = unscramble("gfai_ki_cttm_freo")
        val qualifier = unscramble(if (targetState) "sgntfe_id" else "gifofi_nt")
        val api = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
        val request = LiveApi.DefaultImpls.micAction(api, action, micId, roomId, uid, suffix, qualifier, roomName, 16)
        @Suppress("UNCHECKED_CAST")
        val stateHolder = toStateHolder(request) as FlowHolder<QuataTixState?>
        val lifecycleScope = viewModelScope
        stateHolder.launch(lifecycleScope, CoroutineStart.DEFAULT)

        stateHolder.data.observe(null) { result ->
            val isPopup = if (targetState) result?.gift != null else result?.isPopup == true
            val eventName = unscramble("tmek_cai")
            val elapsedMs = System.currentTimeMillis() - startTime
            val message = unscramble(if (isPopup) "npde_yea" else "ssesccu")
            Analytics.reportPlayback(duration = elapsedMs, event = eventName, message = message)

            // A popup result only changes the reported message and suppresses the two StateResult
            // posts.
            if (!isPopup) {
                val event = StateResult(77835, result)
                EventBus.postRequest(event)
                val event2 = StateResult(77825, result)
                EventBus.postRequest(event2)
            }
        }

        stateHolder.error.observe(null) { error ->
            val code = error.code
            if (code == "4004" || code == "4009") {
                val elapsedMs = System.currentTimeMillis() - startTime
                Analytics.reportPlayback(
                    duration = elapsedMs,
                    event = unscramble("a_pcipyml"),
                    message = unscramble("ssesccu")
                )
            } else {
                val elapsedMs = System.currentTimeMillis() - startTime
                Analytics.reportPlayback(
                    duration = elapsedMs,
                    event = unscramble("tmek_cai"),
                    message = unscramble("fal:i") + error.message
                )
                Analytics.reportRoomClick(
                    uids = countValidUids(),
                    failMessage = error.message,
                    eventName = error.code
                )
            }

            if (code == "4075") {
                val event = StateResult(77829, null)
                EventBus.postRequest(event)
            }
        }

        return stateHolder
    }

    /**
     * For each seat whose uid parses to an int present in pendingIds, calls removePendingId and
     * then action. action therefore runs after the uid is gone, and the uid stays removed even if
     * action throws.
     */
    fun forEachPending(list: List<QuataTixUserInfo>?, action: Function1<Int, Unit>) {
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                try {
                    val item = iterator.next()
                    val uid = item.uid
                    // Only an empty uid is skipped here. A blank or non-numeric uid reaches
                    // parseInt, and its exception is caught below. The catch logs and returns, so
                    // every later seat in the list goes unprocessed.
                    if (uid != null && uid.length != 0) {
                        val uidStr = item.uid
                        if (uidStr != null) {
                            val uidValue = Integer.parseInt(uidStr)
                            if (pendingIds.contains(Integer.valueOf(uidValue))) {
                                removePendingId(uidValue)
                                action.invoke(Integer.valueOf(uidValue))
                            }
                        }
                    }
                } catch (e: Exception) {
                    val logger = Logger2
                    val tag = unscramble("xolgs-h")
                    LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", StringBuilder(), e, logger, tag)
                    return
                }
            }
        }
    }

    /**
     * Updates micList entries in place without reassigning micList. Each current seat copies from
     * the first entry in list with the same micId. Seats with no match keep their data, and list
     * entries with no matching seat are ignored. A null list or null micList does nothing.
     */
    fun syncMicInfo(list: List<QuataTixUserInfo>?) {
        if (list == null) {
            return
        }
        val current = micList.value
        if (current != null) {
            for (item in current) {
                val iterator = list.iterator()
                var match: QuataTixUserInfo? = null
                while (iterator.hasNext()) {
                    val candidate = iterator.next()
                    if (item.micId == candidate.micId) {
                        match = candidate
                        break
                    }
                }
                if (match != null) {
                    item.copyFrom(match)
                }
            }
        }
    }
}
