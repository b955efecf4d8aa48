/*
 * Holds the live room's reporting state in one process-wide object and turns it into analytics
 * events. Callers write fields such as channelId, liveId, room, sourceType and the enter-mode
 * values as a room is entered, and each report method reads them at the moment it is sent, so a
 * report carries whatever was last written. Every report except stopTiming and reportHeartbeat
 * ends in an EventBuilder flushed through Logs.Defaults.flush. Timing is kept as millisecond
 * timestamps (startTime, liveResumeAt, lastReportTime, appActivatedTime) that are turned into
 * whole seconds, with spans of a day or more, or negative ones, replaced by 0.
 */
package app.monitor

import app.data.UserSession
import app.analytics2.EventBuilder
import app.events4.EventReporter
import app.log.Logs
import util.AppUtils
import app.util3.Logger2 as Logger

/**
 * As a Kotlin object there is one shared instance, so values set for one room stay in place for
 * every later report until they are overwritten or cleared by resetState.
 */
object Analytics {
    /** The object itself, under the name that callers reach it by (Analytics.instance). */
    @JvmField
    val instance: Analytics = this

    /**
     * Built once when the object is initialised, from a fixed prefix and the class's simple name;
     * every Logger call in this object uses it.
     */
    val TAG = AppUtils.unscramble("d-q") + Analytics::class.java.simpleName

    var pageType = AppUtils.unscramble("a_giarleov")
    /**
     * Starts from the same scrambled literal that stopTiming uses as its map key when room is
     * null, so an unset room and a null room are counted under one key.
     */
    var room: String? = AppUtils.unscramble("-1")
    @JvmField
    var liveId: String? = AppUtils.unscramble("")
    @JvmField
    var channelId: String? = AppUtils.unscramble("")
    @JvmField
    var userId: String? = AppUtils.unscramble("")
    /** The uid of the room's anchor, set when a room is entered or its info arrives. */
    @JvmField
    var accountId: String? = null
    /** The id of the game the room plays, blank outside a game room. */
    @JvmField
    var scene: String = AppUtils.unscramble("")
    var targetRoomId: String? = AppUtils.unscramble("")
    var isPlaying = false
    @JvmField
    var debugEnabled = false
    @Volatile
    var extraData: String? = null
    @Volatile
    var streamId: String? = null
    var startTime = 0L
    /**
     * Starts with two keys at 0; stopTiming writes the running liveDurationAcc under the current
     * room's key, so other keys can also appear.
     */
    val roomDurationMap = hashMapOf<String, Long>(
        AppUtils.unscramble("0") to 0L,
        AppUtils.unscramble("2") to 0L
    )
    /**
     * Set on every reportHeartbeat call; while it is still 0 the first started heartbeat measures
     * from the epoch, which exceeds a day and is sent as 0.
     */
    var lastReportTime = 0L
    var lastPagingReportTime = 0L
    var liveDurationMs = 0L
    /**
     * Sum of the heartbeat durations in seconds, after each has been clamped to 0 when out of
     * range.
     */
    var liveRevisitElapsed = 0L
    @JvmField
    var sourceType = 0
    /**
     * The live session id that entering the room sent (enterLive's live_session_id): the mic, the
     * picture-in-picture and the exit requests carry the same one. Null before a room is entered.
     */
    @JvmField
    var sessionId: String? = null
    var uid = AppUtils.unscramble("")
    @JvmField
    var fromSource = AppUtils.unscramble("")
    var networkType = AppUtils.unscramble("c_reietlknc")
    var authType = AppUtils.unscramble("")
    var userType = AppUtils.unscramble("")
    var shareSource = AppUtils.unscramble("")
    @JvmField
    var roleName = AppUtils.unscramble("")
    /**
     * Lets stopTiming(onlyHeartbeat = true) send its report; when false, such calls return without
     * touching any timer.
     */
    var forceReport = false
    var appActivatedTime = 0L
    /**
     * Once true, later startTimer calls no longer move appActivatedTime; nothing in this object
     * sets it back to false, and resetState leaves it alone.
     */
    var timerInited = false
    var liveActiveAt = 0L
    var liveResumeAt = 0L
    /**
     * Start of the current pause; consumeElapsed subtracts the span since then and clears it, and
     * 0 means no pause is pending.
     */
    var pausePlayTime = 0L
    /**
     * Subtracted as milliseconds from the elapsed time in consumeElapsed.
     */
    var liveLoadTime = 0L
    var loadFinishedTime = 0L
    /**
     * Running total in seconds for the room named by targetRoomId, grown in stopTiming and cleared
     * by resetState.
     */
    var liveDurationAcc = 0L

    // The room screen's own timing (LiveRoomFragment): whether a resume is awaited, the last pause
    // and resume times, the last paused gap, and the counters reset on entering a room.
    @JvmField
    var pendingStart = false
    @JvmField
    var beforeStart = 0L
    @JvmField
    var afterStart = 0L
    @JvmField
    var onPauseTime = 0L
    @JvmField
    var isFirstEnter = false
    @JvmField
    var basicDuration = 0L
    @JvmField
    var playDuration = 0L
    @JvmField
    var totalAllDuration = 0L
    /** Time watched in the small window, sent once with the next exit (small_watch_time). */
    @JvmField
    var pendingDuration = 0L
    /** The last message the room screen left for the exit report; cleared once it is sent. */
    @JvmField
    var pendingMessage: String? = null
    /** The entered room's anchor uid and mode, and how it was entered (tag, method, the anchor's role). */
    @JvmField
    var targetUid: String? = null
    @JvmField
    var roomId: String? = null
    @JvmField
    var enterModeType = AppUtils.unscramble("")
    @JvmField
    var enterModeTag = AppUtils.unscramble("")
    @JvmField
    var enterModeMethod = AppUtils.unscramble("")
    @JvmField
    var anchorNickname = AppUtils.unscramble("")

    /**
     * Clears the per-room timers and ids. It leaves room, channelId, fromSource, appActivatedTime,
     * timerInited, liveResumeAt, lastReportTime and roomDurationMap as they are. Because startTime
     * becomes 0, a stopTiming call made before the next restart measures from the epoch and
     * reports 0, with the raw numbers placed in its desc.
     */
    fun resetState() {
        startTime = 0L
        backgroundTime = 0L
        liveLoadTime = 0L
        loadFinishedTime = 0L
        liveActiveAt = 0L
        lastPagingReportTime = 0L
        liveDurationMs = 0L
        liveExitTime = 0L
        targetRoomId = AppUtils.unscramble("")
        liveDurationAcc = 0L
        userId = AppUtils.unscramble("")
        liveId = AppUtils.unscramble("")
        sourceType = 0
        extraData = null
    }

    /**
     * Returns whole seconds since startTimer first ran, minus the load time and the pause in
     * progress. appActivatedTime is not moved, so repeated calls measure from the same start and
     * only the pending pause is consumed.
     */
    fun consumeElapsed(): Long {
        val timeReportEnd = System.currentTimeMillis()
        // A pause counts only while pausePlayTime is set; clearing it right after means the same
        // pause is never subtracted twice.
        val totalPausedMs = if (pausePlayTime > 0) System.currentTimeMillis() - pausePlayTime else 0L
        pausePlayTime = 0L
        Logger.d(TAG, AppUtils.unscramble("goy:miRToeatmtSe") + appActivatedTime)
        // Example: activated at T, now T+125000, liveLoadTime 5000 and paused since now-20000
        // gives 100000 ms, which is 100 seconds after integer division.
        val elapsed = timeReportEnd - appActivatedTime - liveLoadTime - totalPausedMs
        val seconds = elapsed / 1000
        // Spans of a day or more, or negative ones, such as when liveLoadTime exceeds the real
        // span, return 0 instead of a misleading number.
        val result = if (seconds >= 86400 || seconds < 0) 0L else seconds
        Logger.d(TAG, AppUtils.unscramble("wTamhci:te") + result + AppUtils.unscramble(" Emvie:Tdeinl") + totalPausedMs / 1000)
        return result
    }

    /**
     * liveResumeAt moves on every call, while the app-wide start time is set only by the first
     * call; stopTiming measures its second span from liveResumeAt.
     */
    fun startTimer() {
        liveResumeAt = System.currentTimeMillis()
        if (timerInited) return
        appActivatedTime = System.currentTimeMillis()
        timerInited = true
        Logger.d(TAG, AppUtils.unscramble("srnitRTFd eertseeim") + appActivatedTime)
    }

    var liveExitTime = 0L

    /**
     * Milliseconds that stopTiming subtracts from both of its spans, then sets back to 0 after
     * each report it computes.
     */
    var foregroundDurationAcc = 0L

    /**
     * The room's exit report (LiveRoomFragment.ExitReporter), sent like reportNormal's entry
     * report: event names the step, result and message go to operation and extra, for roomId.
     */
    fun reportResult(event: String, result: String, message: String, roomId: String?) {
        // Arguments shift into reportPage's slots: event becomes pageAction, result becomes
        // operation and message becomes extra. A null roomId becomes empty, so reportPage falls
        // back to the current liveId.
        reportPage(AppUtils.unscramble("lrvmoi_oe"), event, AppUtils.unscramble(""), result, message, AppUtils.unscramble(""), roomId ?: AppUtils.unscramble(""))
    }

    fun reportNormal(
        opName: String,
        extra: String,
        desc: String
    ) {
        // Measures from startTime in milliseconds; if startTime is still 0 after resetState, this
        // holds the raw current epoch time.
        liveDurationMs = System.currentTimeMillis() - startTime
        // opName fills pageName, extra fills operation and desc fills the extra slot. The
        // reportSlide, reportSession, reportLive and reportReturn helpers below map their
        // arguments the same way under their own event and action.
        reportPage(AppUtils.unscramble("lrvmoi_oe"), AppUtils.unscramble("e_norermto"), AppUtils.unscramble(""), opName, extra, desc)
    }

    fun reportSlide(
        opName: String,
        extra: String,
        desc: String
    ) {
        reportPage(AppUtils.unscramble("prsmou_oh"), AppUtils.unscramble("sloevt_ip"), opName, extra, desc)
    }

    fun reportSession(
        opName: String,
        extra: String,
        desc: String
    ) {
        reportPage(AppUtils.unscramble("prsmou_oh"), AppUtils.unscramble("s__avteterripl"), opName, extra, desc)
    }

    fun reportLive(opName: String, extra: String, desc: String) {
        reportPage(AppUtils.unscramble("prsmou_oh"), AppUtils.unscramble("lgiinv"), opName, extra, desc)
    }

    fun reportReturn(
        opName: String,
        extra: String,
        desc: String
    ) {
        reportPage(AppUtils.unscramble("prsmou_oh"), AppUtils.unscramble("rrvae_tstiel"), opName, extra, desc)
    }

    fun reportPageView(
        opName: String,
        extra: String,
        desc: String,
        source: String
    ) {
        // source goes into the live id slot, not the source slot, so a non-empty source replaces
        // liveId in this event and an empty one keeps liveId.
        reportPage(AppUtils.unscramble("lrvmoi_oe"), AppUtils.unscramble("l_eoevrmao"), opName, extra, desc, overrideLiveId = source)
    }

    var backgroundTime = 0L

    /**
     * Stamps both backgroundTime and liveActiveAt with the current time before sending an event
     * that carries only the shared state.
     */
    fun reportBackground() {
        backgroundTime = System.currentTimeMillis()
        Logger.log(TAG, AppUtils.unscramble("rttSmSuerleraPortpalt"))
        liveActiveAt = System.currentTimeMillis()
        reportPage(AppUtils.unscramble("lrvmoi_oe"), AppUtils.unscramble("s_tutrplal"))
    }

    /** A room notice's outcome (LiveCallController's kick-out and punish notices): reportResult's form without a room id. */
    fun reportError(event: String, result: String, message: String?) {
        // A null message is sent as empty, and with no room id the event carries the current
        // liveId.
        reportResult(event, result, message ?: AppUtils.unscramble(""), null)
    }

    /**
     * Sends the room, live, channel and user ids with the description and the error code as a
     * decimal string, or null when no code is given.
     */
    fun reportError(desc: String, errorCode: Int?) {
        val action = EventBuilder(AppUtils.unscramble("a_otocarpn_grimeoai"))
        action.putParam(AppUtils.unscramble("rtoepo_ym"), room)
        action.putParam(AppUtils.unscramble("li_dvei"), liveId)
        action.putParam(AppUtils.unscramble("arnuoh_dci"), channelId)
        action.putParam(AppUtils.unscramble("rdomIo"), userId)
        action.putParam(AppUtils.unscramble("e_otncneaivt"), desc)
        action.putParam(AppUtils.unscramble("code"), errorCode?.toString())
        action.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
        Logs.Defaults.flush(action, false, 3)
    }

    /**
     * Each call snapshots the shared fields at send time; the defaults leave pageName, operation,
     * extra and source empty.
     */
    fun reportPage(
        eventName: String,
        pageAction: String,
        pageName: String = AppUtils.unscramble(""),
        operation: String = AppUtils.unscramble(""),
        extra: String = AppUtils.unscramble(""),
        source: String = AppUtils.unscramble(""),
        overrideLiveId: String = AppUtils.unscramble("")
    ) {
        val action = EventBuilder(eventName)
        action.putParam(AppUtils.unscramble("type"), pageAction)
        action.putParam(AppUtils.unscramble("stgea"), pageName)
        action.putParam(AppUtils.unscramble("arnuoh_dci"), channelId)
        action.putParam(AppUtils.unscramble("ri_domo"), userId)
        // An empty override falls back to liveId, which may itself be null or empty.
        action.putParam(AppUtils.unscramble("li_dvei"), overrideLiveId.ifEmpty { liveId })
        action.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
        action.putParam(AppUtils.unscramble("ssttua"), operation)
        action.putParam(AppUtils.unscramble("e_rgsrrmo"), extra)
        action.putParam(AppUtils.unscramble("seorcu"), source)
        action.putParam(AppUtils.unscramble("ltvepi_ye"), pageType)
        action.putParam(AppUtils.unscramble("rtoepo_ym"), room)
        action.putParam(AppUtils.unscramble("gi_dmea"), userType)
        action.putParam(AppUtils.unscramble("from"), fromSource)
        action.putParam(AppUtils.unscramble("patgy_a"), authType)
        action.putParam(AppUtils.unscramble("e_nyretetp"), networkType)
        action.putParam(AppUtils.unscramble("arntoh_gca"), uid)
        action.putParam(AppUtils.unscramble("etx"), extraData ?: AppUtils.unscramble(""))
        // Compared with plain literals, so isPlaying is added as "true" or "false" only when
        // eventName equals "live_room" exactly.
        if (eventName == "live_room") {
            action.putParam(AppUtils.unscramble("iis_wesp"), isPlaying.toString())
        } else if (eventName == "push_room") {
        }
        Logs.Defaults.flush(action, false, 3)
    }

    fun reportChange(operation: String) {
        val action = EventBuilder(AppUtils.unscramble("me_cgsim"))
        action.putParam(AppUtils.unscramble("e_otncneaivt"), operation)
        // A blank userType is replaced by a fixed fallback, so the key is never sent blank;
        // reportPlayback and reportEnterRoom do the same.
        val contentType = userType.ifBlank { AppUtils.unscramble("chat") }
        action.putParam(AppUtils.unscramble("rtoe_mheom"), contentType)
        action.putParam(AppUtils.unscramble("role"), UserSession.getUserType())
        action.putParam(AppUtils.unscramble("rroelo_om"), roleName)
        action.putParam(AppUtils.unscramble("o_ndiwrue"), channelId ?: AppUtils.unscramble(""))
        action.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
        Logs.Defaults.flush(action, false, 3)
    }

    /**
     * duration is sent exactly as given, with no clamping or unit change.
     */
    fun reportPlayback(duration: Long, event: String, message: String) {
        val action = EventBuilder(AppUtils.unscramble("mpi_tonarocei"))
        action.putParam(AppUtils.unscramble("e_otncneaivt"), event)
        action.putParam(AppUtils.unscramble("role"), UserSession.getUserType())
        action.putParam(AppUtils.unscramble("rroelo_om"), roleName)
        action.putParam(AppUtils.unscramble("arnuoh_dci"), channelId ?: AppUtils.unscramble(""))
        action.putParam(AppUtils.unscramble("li_dvei"), liveId ?: AppUtils.unscramble(""))
        action.putParam(AppUtils.unscramble("lnmie_dagiot"), duration.toString())
        action.putParam(AppUtils.unscramble("rteuls"), message)
        // room.toString() on a null room sends the text "null" rather than an empty value.
        action.putParam(AppUtils.unscramble("rymoTeop"), room.toString())
        val contentType = userType.ifBlank { AppUtils.unscramble("chat") }
        action.putParam(AppUtils.unscramble("rtoe_mheom"), contentType)
        action.putParam(AppUtils.unscramble("my_cteip"), shareSource)
        action.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
        Logs.Defaults.flush(action, false, 3)
    }

    /**
     * uids is sent as its decimal string; failMessage is passed on even when null.
     */
    fun reportRoomClick(uids: Int, failMessage: String?, eventName: String) {
        val action = EventBuilder(AppUtils.unscramble("rmpeirme_to_aoco"))
        action.putParam(AppUtils.unscramble("tmek_cai"), AppUtils.unscramble("type"))
        action.putParam(AppUtils.unscramble("o_ndiwrue"), channelId)
        action.putParam(AppUtils.unscramble("ri_domo"), userId)
        action.putParam(AppUtils.unscramble("li_dvei"), liveId)
        action.putParam(AppUtils.unscramble("rtoepo_ym"), room)
        action.putParam(AppUtils.unscramble("role"), UserSession.getUserType())
        action.putParam(AppUtils.unscramble("rroelo_om"), roleName)
        action.putParam(AppUtils.unscramble("my_cteip"), shareSource)
        action.putParam(AppUtils.unscramble("rnesoa"), failMessage)
        action.putParam(AppUtils.unscramble("e_rorocerd"), eventName)
        action.putParam(AppUtils.unscramble("he_aszrenp_oiss"), uids.toString())
        action.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
        Logs.Defaults.flush(action, false, 3)
    }

    /**
     * Same parameter shape as reportChange under a different event name, with descriptionCode in
     * place of the operation.
     */
    fun reportEnterRoom(descriptionCode: String) {
        val action = EventBuilder(AppUtils.unscramble("mecsniba_"))
        action.putParam(AppUtils.unscramble("e_otncneaivt"), descriptionCode)
        val contentType = userType.ifBlank { AppUtils.unscramble("chat") }
        action.putParam(AppUtils.unscramble("rtoe_mheom"), contentType)
        action.putParam(AppUtils.unscramble("role"), UserSession.getUserType())
        action.putParam(AppUtils.unscramble("rroelo_om"), roleName)
        action.putParam(AppUtils.unscramble("o_ndiwrue"), channelId ?: AppUtils.unscramble(""))
        action.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
        Logs.Defaults.flush(action, false, 3)
    }

    /**
     * Three modes: resetOnly restarts startTime without reporting; onlyHeartbeat reports only when
     * forceReport is set; otherwise it always reports and then restarts both clocks.
     */
    @JvmStatic
    fun stopTiming(onlyHeartbeat: Boolean = false, resetOnly: Boolean = false) {
        if (resetOnly) {
            startTime = System.currentTimeMillis()
            return
        }
        if (onlyHeartbeat && !forceReport) {
            return
        }

        val duration: Long
        val now = System.currentTimeMillis()
        var desc = AppUtils.unscramble("")
        val totalDuration: Long = now - startTime
        // Example: startTime is now-300000, foregroundDurationAcc is 60000 and liveResumeAt is
        // now-120000. Then foregroundSec is 240 and backgroundSec is 60.
        val foregroundSec: Long = (totalDuration - foregroundDurationAcc) / 1000
        val backgroundSec: Long = (now - liveResumeAt - foregroundDurationAcc) / 1000
        // Zeroed after both spans have used it and before the range checks, so an out-of-range
        // report still consumes it.
        foregroundDurationAcc = 0L
        // An out-of-range foreground span is sent as 0, and desc keeps now, startTime and the span
        // joined by underscores for later inspection.
        if (foregroundSec >= 24 * 3600 || foregroundSec < 0) {
            duration = 0
            desc = "${now}_${startTime}_$foregroundSec"
        } else {
            duration = foregroundSec
        }

        val backgroundDuration = if (backgroundSec < 24 * 3600 && backgroundSec >= 0) {
            backgroundSec
        } else {
            // The bad background span is appended to desc with no separator.
            desc = "$desc$backgroundSec"
            0L
        }
        // The per-room total grows only when fromSource equals the literal "from_guide" and
        // targetRoomId is set and equal to liveId. The key is room, or the fallback when room is
        // null.
        if (fromSource == "from_guide") {
            if (!targetRoomId.isNullOrEmpty() && targetRoomId == liveId) {
                liveDurationAcc += duration
                roomDurationMap[room ?: AppUtils.unscramble("-1")] = liveDurationAcc
                Logger.d(TAG, AppUtils.unscramble("gRriduee=sdnTe") + liveDurationAcc)
            }
        }
        Logger.log(TAG, AppUtils.unscramble("rth=WioTrectmpae") + duration + AppUtils.unscramble(" eed=Tnermri") + backgroundDuration)
        // Sent on every path that gets past the early returns, with null ids turned into empty
        // strings.
        EventReporter.reportLargeDefaults(
            AppUtils.unscramble("lw_atmaeh_tcist"),
            desc,
            channelId ?: AppUtils.unscramble(""),
            userId ?: AppUtils.unscramble(""),
            liveId ?: AppUtils.unscramble(""),
            room ?: AppUtils.unscramble(""),
            fromSource,
            duration.toString(),
            backgroundDuration.toString(),
            null,
            authType,
            sourceType.toString(),
            uid,
            extraData ?: AppUtils.unscramble(""),
            isPlaying.toString(),
            137346
        )
        // When debugEnabled is set, an identical copy is sent under a second event name.
        if (debugEnabled) {
            EventReporter.reportLargeDefaults(
                AppUtils.unscramble("lttcm___vetitehkiecaiw"),
                desc,
                channelId ?: AppUtils.unscramble(""),
                userId ?: AppUtils.unscramble(""),
                liveId ?: AppUtils.unscramble(""),
                room ?: AppUtils.unscramble(""),
                fromSource,
                duration.toString(),
                backgroundDuration.toString(),
                null,
                authType,
                sourceType.toString(),
                uid,
                extraData ?: AppUtils.unscramble(""),
                isPlaying.toString(),
                137346
            )
        }
        // Both clocks restart here, so the next stopTiming measures only the time since this
        // report.
        startTime = System.currentTimeMillis()
        liveResumeAt = System.currentTimeMillis()
    }

    /**
     * Sends the same five room fields as the coded reportError, without a description or code.
     */
    fun reportStart() {
        val builder = EventBuilder(AppUtils.unscramble("ncta_eem_raops_seik"))
        builder.putParam(AppUtils.unscramble("rtoepo_ym"), room)
        builder.putParam(AppUtils.unscramble("li_dvei"), liveId)
        builder.putParam(AppUtils.unscramble("arnuoh_dci"), channelId)
        builder.putParam(AppUtils.unscramble("rdomIo"), userId)
        builder.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
        Logs.Defaults.flush(builder, false, 3)
    }

    /**
     * step is sent as its decimal string, together with the page name and the current pageType and
     * room.
     */
    fun reportStep(step: Int, pageName: String, message: String) {
        EventBuilder(AppUtils.unscramble("ark_cninolh")).also {
            it.putParam(AppUtils.unscramble("stgea"), pageName)
            it.putParam(AppUtils.unscramble("arnuoh_dci"), channelId)
            it.putParam(AppUtils.unscramble("li_dvei"), liveId)
            it.putParam(AppUtils.unscramble("ancuoi_dti"), step.toString())
            it.putParam(AppUtils.unscramble("mgs"), message)
            it.putParam(AppUtils.unscramble("ltvepi_ye"), pageType)
            it.putParam(AppUtils.unscramble("rtoepo_ym"), room)
            it.putParam(AppUtils.unscramble("mtdepo_ye"), sourceType.toString())
            Logs.Defaults.flush(it, false, 3)
        }
    }

    @JvmStatic
    fun reportWithMessage(pageName: String, step: Int) {
        // Sends the step with an empty message.
        reportStep(step, pageName, AppUtils.unscramble(""))
    }

    /**
     * With start true, sends the seconds since the previous heartbeat call of either kind, clamped
     * to 0 when out of range, and adds them to liveRevisitElapsed. With start false, it only
     * restarts the interval.
     */
    @JvmStatic
    fun reportHeartbeat(start: Boolean) {
        var duration: Long
        if (start) {
            val nowTime = System.currentTimeMillis()
            duration = (nowTime - lastReportTime) / 1000
            if (duration >= 24 * 3600 || duration < 0) {
                duration = 0
            }
            EventReporter.reportLargeDefaults(
                AppUtils.unscramble("pi_pteim"),
                null,
                channelId ?: AppUtils.unscramble(""),
                userId ?: AppUtils.unscramble(""),
                liveId ?: AppUtils.unscramble(""),
                room ?: AppUtils.unscramble(""),
                fromSource,
                null,
                null,
                duration.toString(),
                null,
                sourceType.toString(),
                uid,
                extraData ?: AppUtils.unscramble(""),
                isPlaying.toString(),
                145030
            )
            liveRevisitElapsed += duration
        }
        // Updated on both branches, so a stop call starts a new interval without sending anything.
        lastReportTime = System.currentTimeMillis()
    }
}
