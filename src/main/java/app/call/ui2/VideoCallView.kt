package app.call.ui2

import app.analytics2.EventBuilder
import app.camera.dispatch.FieldAppender
import app.chatmsg.CallMessageHelper
import app.config2.AccountEvent
import app.config2.CallScene
import video.VideoEncoderConfigs
import V2.ErrorDispatcher
import app.events4.EventReporter
import app.events5.Subscribe
import app.live.dispatch.ErrorCodes
import app.live.dispatch.ConfigHolder
import app.log.Reporter
import apputil.IntLogger
import app.coroutine.BooleanAppender
import app.util3.Logger2
import app.util3.StringDecoder
import app.work.util.AppUtils
import android.graphics.Rect
import android.view.View
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.app.live.thirdlib.agora_ui.handler.AgoraVideoEventHandler

/**
 * 视频通话界面
 */
@Subscribe
class VideoCallView : BaseCallFragment() {

    companion object {
        /**
         * Log tag made of a decoded prefix followed by this class's simple name, shared by the
         * companion report and the instance logs.
         */
        @JvmField
        val TAG = StringDecoder.unscramble("d-q") + VideoCallView::class.java.simpleName

        /**
         * Builds one analytics event carrying the given flag, the call's channel name and its call
         * tag id, then flushes it through the default reporter; each value is read through the
         * view's content with safe calls, so a missing content or extra info puts null into the
         * event rather than throwing.
         */
        @JvmStatic
        fun reportCallEvent(view: VideoCallView, flag: Boolean) {
            Logger2.info(TAG, StringDecoder.unscramble("ujs sirlnc tolatar e"))
            val callEvent = EventBuilder(StringDecoder.unscramble("ouepeesr__ortpn"))
            // stores the flag and hands back the key for the channel name
            val channelKey = BooleanAppender.append(flag, callEvent, StringDecoder.unscramble("ext0"), "ci_dath")
            callEvent.putParam(channelKey, view.content?.channelName)
            callEvent.putParam(StringDecoder.unscramble("ctdali_a_gl"), view.content?.extraInfo?.callTagId)
            Reporter.Defaults.flush(callEvent, false, 3)
        }
    }

    /**
     * The handler is built once, on first access, from the channel name and extra info that
     * content holds at that moment; later changes to content do not reach it.
     */
    val handlerHolder = lazy {
        AgoraVideoEventHandler(content?.channelName, content?.extraInfo)
    }

    /**
     * Time of the last face result that was passed on; starts at 0, so the first result is never
     * throttled.
     */
    var lastFaceCheckMillis = 0L

    var topOverlay: View? = null
    var cameraPreview: View? = null

    /**
     * Each call reassigns every callback on the same lazily created handler, so calling it again
     * replaces the callbacks instead of creating a second handler.
     */
    override fun getEventHandler(): AgoraVideoEventHandler {
        handlerHolder.value.apply {
            onCallStart = CallStartAction(this@VideoCallView)
            onClearStartTime = ClearStartTimeAction(this@VideoCallView)
            onTimeUpdate = TimeUpdateAction(this@VideoCallView)
            onShowVideo = {
                showVideo()
                post(StringDecoder.unscramble("arr_cesnouh"), StringDecoder.unscramble("fVFDetrcrooieseeiddmda"), true)
            }
            onReportStats = ReportCallStatsAction(this@VideoCallView)
            // Zeroes lastResponseMillis before hanging up with the opposite-offline reason.
            onPeerOffline = {
                lastResponseMillis = 0
                Logger2.info(TAG, StringDecoder.unscramble("v   ieloeariullnecosfdf"))
                viewModel?.hangUpWithReason(AccountEvent.OppositeOffline, null)
            }
            onServiceBan = {
                viewModel?.hangUpWithReason(AccountEvent.ServiceBan, null)
            }
            // Only in the interview scene, and only for codes 711, 713 or 714, does a code end the
            // call; any other code or scene is ignored.
            onCodeReceived = { num ->
                val n = (num as Number).toInt()
                if (content?.extraInfo?.callScene == CallScene.Interview) {
                    if (n == 711 || n == 713 || n == 714) {
                        viewModel?.hangUpWithReason(AccountEvent.EndOfInterview, null)
                    }
                }
            }
            // Throttles face results to one every 2000 ms: with the last pass at 10000, a result
            // at 11500 is dropped and one at 12000 passes. A count above zero is posted as true,
            // zero or a negative count as false.
            onFaceResult = { num ->
                val n = (num as Number).toInt()
                val now = System.currentTimeMillis()
                if (now - lastFaceCheckMillis >= 2000) {
                    lastFaceCheckMillis = now
                    val status = n > 0
                    post(StringDecoder.unscramble("all"), StringDecoder.unscramble("heDteaaeRneotesFnclicultd"), status)
                }
            }
            onResetTimer = ResetTimerAction(this@VideoCallView)
        }
        return handlerHolder.value
    }

    @JvmField
    var videoState = 0
    /**
     * Set true in onResume and false in onPause.
     */
    var isResumed = false

    /**
     * Looks up the overlay and camera preview views from rootView, then reads the system touch
     * slop and attaches the drag listener to the local container; without a rootView the views
     * stay null and the slop falls back to 0.
     */
    override fun onCreated() {
        super.onCreated()
        Logger2.info(TAG, StringDecoder.unscramble("dliwlVctaenii- q"))

        topOverlay = rootView?.findViewById(R.id.keg)
        topOverlay?.visibility = View.VISIBLE

        cameraPreview = rootView?.findViewById(R.id.k63)

        maxTouchSlop = rootView?.let { android.view.ViewConfiguration.get(it.context).scaledTouchSlop } ?: 0
        localContainer?.setOnTouchListener(touchListener)
    }

    /**
     * Created with the fragment, so it already exists when onCreated attaches it.
     */
    val touchListener = DragTouchListener(this)

    /**
     * Reads handlerHolder.value, which creates the handler if it was never used, then reports and
     * logs two snapshots: the counter maps and the stats levels.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger2.info(TAG, StringDecoder.unscramble("otDyonsre"))
        
        val handler = handlerHolder.value
        
        // Each count map is turned into text with toString, and the same texts go into both the
        // flushed event and the log line, so the two records match.
        val counterHolder = handler.countMapProvider.value
        val timestamp = System.currentTimeMillis().toString()
        val status1 = counterHolder.codeCounts.toString()
        val status2 = counterHolder.typeCounts.toString()
        val status3 = counterHolder.stateCounts.toString()
        val status4 = counterHolder.resultCounts.toString()
        val counterEvent = EventBuilder(StringDecoder.unscramble("cv_ot_aslotiil_eaeddau"))
        counterEvent.putParam(StringDecoder.unscramble("ci_dath"), counterHolder.labelA)
        counterEvent.putParam(StringDecoder.unscramble("ctdali_a_gl"), counterHolder.labelB)
        counterEvent.putParam(StringDecoder.unscramble("lUdscIrolea"), counterHolder.defaultLabelA)
        ErrorDispatcher.putParams(
            counterEvent,
            StringDecoder.unscramble("reItdsomUree"),
            counterHolder.defaultLabelB,
            "reoemdtoSpeeaiVtatM",
            status1
        )
        MessageFilter.putTwoEntries("lVSMaoaitleecodapt", counterEvent, status2, "reoemdtoSpieauAtatM", status3)
        MessageFilter.putTwoEntries("lASMaoautleicodapt", counterEvent, status4, "tiilMelsmi", timestamp)
        Reporter.Defaults.flush(counterEvent, false, 3)
        // Builds a single log line from the same labels and map texts, closed by the timestamp
        // taken above.
        val counterLog = StringBuilder()
        counterLog.append(StringDecoder.unscramble("cv_ot{ar iut ldlaaleld Uai  oo_e::eIsdsc_"))
        FieldAppender.append(counterLog, counterHolder.defaultLabelA, " eUd tI s e,rome:r ")
        FieldAppender.append(counterLog, counterHolder.defaultLabelB, " hl n,ec d nIa")
        ErrorDispatcher.appendFields(counterLog, counterHolder.labelA, " cdap Vt ooaat,SlMeie l:", status2, " aa l_ gcdt_i l,")
        ErrorDispatcher.appendFields(counterLog, counterHolder.labelB, " odaprVt moatt SeMeie e:", status1, ",cdap At ooaat SlMiue l:")
        ErrorDispatcher.appendFields(counterLog, status4, ",muta toM At dpoee:aS eir", status3, ",ml estii:li  M ")
        val counterMessage = ErrorCodes.appendAndBuild(counterLog, timestamp, " }")
        Logger2.info(counterHolder.mapName, counterMessage)

        // Takes a fresh timestamp for the second snapshot, separate from the one taken for the
        // counters.
        val statsHolder = handler.statsHolder.value
        val statsTimestamp = System.currentTimeMillis().toString()
        val ringerStatus = statsHolder.ringerLevels.toString()
        val volumeStatus = statsHolder.volumeLevels.toString()
        val statsEvent = EventBuilder(StringDecoder.unscramble("aiuyll_amtq_ilel"))
        statsEvent.putParam(StringDecoder.unscramble("lUdscIrolea"), statsHolder.defaultRinger)
        statsEvent.putParam(StringDecoder.unscramble("reItdsomUree"), statsHolder.defaultVolume)
        statsEvent.putParam(StringDecoder.unscramble("ci_dath"), statsHolder.volumeLabel)
        ErrorDispatcher.putParams(
            statsEvent,
            StringDecoder.unscramble("ctdali_a_gl"),
            statsHolder.ringerLabel,
            "lQtoaaupilalMcy",
            ringerStatus
        )
        MessageFilter.putTwoEntries("reipQyottalaMmue", statsEvent, volumeStatus, "tiilMelsmi", statsTimestamp)
        Reporter.Defaults.flush(statsEvent, false, 3)
        val statsLog = StringBuilder()
        statsLog.append(StringDecoder.unscramble("aiuy lIlei{U mllelaod_ :tsqr:l_ a c"))
        FieldAppender.append(statsLog, statsHolder.defaultRinger, " ms rU:oIede ,tr e")
        FieldAppender.append(statsLog, statsHolder.defaultVolume, " aIclh end n,")
        ErrorDispatcher.appendFields(statsLog, statsHolder.volumeLabel, " caM ai ot,u:llpa Qyl", ringerStatus, " eMr:ran egmt it, oS p")
        val statsMessage = statsLog.append(volumeStatus)
            .append(StringDecoder.unscramble(",ei i:M lmil ts"))
            .append(statsTimestamp)
            .append(StringDecoder.unscramble(" }"))
            .toString()
        Logger2.info(statsHolder.mapName, statsMessage)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        Logger2.info(StringDecoder.unscramble("dlal-cq"), StringDecoder.unscramble("osuePan"))
    }

    override fun onResume() {
        super.onResume()
        Logger2.info(StringDecoder.unscramble("dlal-cq"), StringDecoder.unscramble("reeums"))
        isResumed = true
    }

    override fun getLayoutRes(): Int = throw NullPointerException()

    /**
     * Logs every event and calls super, whose result is not used, then handles only the three
     * accepted scene types. It returns true for each event name listed below, even when args has
     * the wrong type or viewModel is null, and false for anything else.
     */
    override fun acceptsEvent(sceneType: String, event: String, args: Any?): Boolean {
        logEvent(sceneType, event, args)
        super.acceptsEvent(sceneType, event, args)
        // Any scene other than "video", "video_audio" or "all" is rejected before the event name
        // is checked.
        if (sceneType != "video"
            && sceneType != "video_audio"
            && sceneType != "all"
        ) {
            return false
        }

        when (event) {
            StringDecoder.unscramble("vMdetioue") -> {
                // 操作麦克风
                if (args is Boolean) {
                    viewModel?.setMicMuted(args)
                }
                return true
            }
            // A true value unmutes local audio and a false one switches the stream; in both cases
            // the local video stream is muted exactly when the value is false. The reported label
            // then follows the same value.
            StringDecoder.unscramble("oapeCnmaer") -> {
                // 操作摄像头
                if (args is Boolean) {
                    viewModel?.apply {
                        IntLogger.appendAndLog("coca aan  lrelemp", StringBuilder(), args, "aB")
                        val accept = args
                        if (accept) {
                            callView?.setLocalAudioMuted(false)
                        } else {
                            callView?.switchStream()
                        }
                        // 静音或显示
                        callView?.muteLocalVideoStream(!accept)
                    }
                    val label = StringDecoder.unscramble(if (args) "open" else "clseo")
                    EventReporter.reportCcDefaults(label, null, null, 6)
                }
                return true
            }
            // Answers the call. In the live-call scene a call message is sent before startCall,
            // and that send throws if callExtraInfo is null.
            StringDecoder.unscramble("arnwes") -> {
                // 接通电话
                //如果是直播外呼
                if (content?.extraInfo?.callScene == CallScene.LiveCall) {
                    //发送一条callmessage
                    viewModel?.apply {
                        CallMessageHelper.sendCallMessageTyped(
                            4,
                            callId,
                            peerUserId,
                            callExtraInfo!!,
                            StringDecoder.unscramble(""),
                            1,
                            startTimestamp,
                            0,
                            callExtraInfo?.callTagId ?: StringDecoder.unscramble(""),
                        )
                    }
                }

                // In the interview scene the view switches to video right after the call starts;
                // other scenes stay as they are until onShowVideo fires.
                viewModel?.startCall(
                    content?.durationSec,
                    this@VideoCallView.activity
                )
                // 接通后进行视频切换
                if (viewModel?.callExtraInfo?.callScene == CallScene.Interview) {
                    showVideo()
                    post(StringDecoder.unscramble("arr_cesnouh"), StringDecoder.unscramble("uinirIedrVvoeseewt"), true)
                } else if (this.activity != null && content?.durationSec != null) {
                    // The fallback event is flushed only when activity, duration, session token
                    // and channel name are all set and the dispatch counter equals 2; the result
                    // is true either way.
                    if (content?.sessionToken != null && content?.channelName != null) {
                        if (app.live.dispatch.counter == 2) {
                            val fallbackEvent = EventBuilder(StringDecoder.unscramble("lg_bllrvolevmnato_ciiletfn_aioc__k"))
                            fallbackEvent.putParam(StringDecoder.unscramble("ci_dath"), content?.channelName)
                            fallbackEvent.putParam(
                                StringDecoder.unscramble("ctdali_a_gl"),
                                content?.extraInfo?.callTagId
                            )
                            Reporter.Defaults.flush(fallbackEvent, false, 3)
                            return true
                        }
                    }
                }
                return true
            }
            StringDecoder.unscramble("lMcetolua") -> {
                // 静音
                if (args is Boolean) {
                    viewModel?.setCallMuted(args)
                }
                return true
            }

            StringDecoder.unscramble("hpagun") -> {
                // 挂断
                viewModel?.hangUp()
                return true
            }

            StringDecoder.unscramble("sCallttar") -> {
                if (args is Boolean) {
                    viewModel?.refreshCallView(args)
                }
                return true
            }

            StringDecoder.unscramble("shoiecPwieVVvtedwwieir") -> {
                viewModel?.switchPreview()
                return true
            }

            // The face detection setting is only passed to callView while the encoder configs are
            // not disabled, but isMicOn always takes the value, which later gates the face-result
            // branch.
            StringDecoder.unscramble("eeDtaccbeneneaFtoli") -> {
                if (args is Boolean) {
                    viewModel?.apply {
                        if (!VideoEncoderConfigs.isDisabled()) {
                            callView?.enableFaceDetection(args)
                        }
                        isMicOn = args
                    }
                }
                return true
            }

            // Marks the view model as answering before setting the remote volume.
            StringDecoder.unscramble("nothgonuE") -> {
                viewModel?.apply {
                    isAnswering.set(true)
                    Logger2.info("aB", StringDecoder.unscramble("dlPf nnaleMilynR feccgayE-ooqnto"))
                    callView?.setRemoteVolume(1, 0)
                }
                return true
            }

            // Shows or hides the camera preview; if the preview was never found the event is still
            // accepted.
            StringDecoder.unscramble("sawoMkhs") -> {
                if (args is Boolean) {
                    val preview = cameraPreview ?: return true
                    preview.visibility = if (args) View.VISIBLE else View.GONE
                }
                return true
            }

            // Records a face-result timestamp only after showVideo has set isTransitioning. A true
            // value is stored as 0 and anything else as the current time, and only a nonzero entry
            // sends the extra event.
            StringDecoder.unscramble("heDteaaeRneotesFnclicultd") -> {
                if (!isTransitioning.get()) {
                    return true
                }
                val vcm = viewModel
                if (vcm == null) {
                    return true
                }
                val timeout = if (args is Boolean && args) {
                    0L
                } else {
                    System.currentTimeMillis()
                }
                Logger2.d(
                    "aB",
                    StringDecoder.unscramble("ueDte rpaeRb ttsfdeuecn:ceeooFait l") + vcm.tagInfo
                )
                val separator = StringDecoder.unscramble(",")
                // An empty tagInfo splits into one empty entry, so its size counts one ahead of
                // the stored entries until the first append. With maxRetries 3: "" (size 1)
                // becomes "t1", then "t1,t2", then "t1,t2,t3", and at size 3 no more are added.
                val current = vcm.tagInfo.split(separator)
                // Nothing is recorded once the list is full or while isMicOn is false.
                if (current.size >= vcm.maxRetries || !vcm.isMicOn) {
                    return true
                }
                // Joins the new value onto the list with the separator, or starts the list when it
                // is empty, so that no leading comma appears.
                vcm.tagInfo = if (vcm.tagInfo.isNotEmpty()) {
                    vcm.tagInfo + separator + timeout
                } else {
                    timeout.toString()
                }
                ErrorDispatcher.report(
                    StringBuilder().append(StringDecoder.unscramble("ueDte rdccsf ail Foaaeteutttp:eRen")),
                    vcm.tagInfo,
                    Logger2,
                    "aB"
                )
                if (timeout != 0L) {
                    val faceEvent = EventBuilder(StringDecoder.unscramble("frnnetei_ogoicca"))
                    faceEvent.putParam(StringDecoder.unscramble("type"), StringDecoder.unscramble("hge_dcainfi"))
                    Reporter.Defaults.flush(faceEvent, false, 3)
                }
                return true
            }

        }
        // Reached only for an accepted scene type whose event name matches no branch.
        return false
    }

    /**
     * Runs once: the isTransitioning flag is set before the view model is released and both
     * containers are shown, so later calls return at once and the face-result branch starts
     * recording.
     */
    fun showVideo() {
        if (isTransitioning.get()) {
            return
        }
        isTransitioning.set(true)
        Logger2.info(TAG, StringDecoder.unscramble("dlnVScoic tqnocuclaee-d"))
        viewModel?.release()
        localContainer?.visibility = View.VISIBLE
        remoteContainer?.visibility = View.VISIBLE
    }

    /**
     * Checks the two permissions afresh and compares the result with the value stored by the
     * previous call. Local preview is started only when permission goes from missing to granted;
     * in every other case local audio is unmuted. While permission is missing, an event with the
     * call details is reported on each call.
     */
    fun updateCameraState() {
        // 验证权限
        val hasCameraPermission = AppUtils.hasAllPermissions(
            activity,
            StringDecoder.unscramble("airiAn.sCdenAmMd.pRosEoir"),
            StringDecoder.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
        )
        Logger2.info(
            StringDecoder.unscramble("dlal-cq"), StringDecoder.unscramble("mesHmnr=sPsioai") + this.hasCameraPermission +
                    StringDecoder.unscramble(",kincscr=meoihesP") + hasCameraPermission
        )
        // hasCameraPermission starts true, so a grant that was there from the beginning takes the
        // unmute branch and never restarts the preview.
        if (!this.hasCameraPermission && hasCameraPermission) {
            // 之前没权限 现在有权限
            viewModel?.run {
                Logger2.info("aB", StringDecoder.unscramble("dSPeerqrwtriV-aet"))
                callView?.startLocalPreview()
            }
        } else {
            viewModel?.callView?.setLocalAudioMuted(false)
        }

        // 没有权限
        if (!hasCameraPermission) {
            // Several values go in through toString, so a missing value is sent as the text "null"
            // rather than as null.
            val permissionEvent = EventBuilder(StringDecoder.unscramble("c_inpscskomrieeh"))
            permissionEvent.putParam(
                StringDecoder.unscramble("ctdali_a_gl"),
                viewModel?.callExtraInfo?.callTagId.toString()
            )
            permissionEvent.putParam(StringDecoder.unscramble("ci_dath"), viewModel?.peerUserId)
            permissionEvent.putParam(
                StringDecoder.unscramble("scnee"),
                viewModel?.callExtraInfo?.callScene.toString()
            )
            permissionEvent.putParam(
                StringDecoder.unscramble("arcdino_h"),
                viewModel?.callExtraInfo?.transfer?.anchorId.toString()
            )
            permissionEvent.putParam(StringDecoder.unscramble("ttaueg_dri"), viewModel?.callId)
            permissionEvent.putParam(
                StringDecoder.unscramble("icgo_nisnmi"),
                viewModel?.isInitiator.toString()
            )
            Reporter.Defaults.flush(permissionEvent, false, 3)
        }

        // 更新权限状态
        this.hasCameraPermission = hasCameraPermission
    }

    @JvmField
    var maxFaceCount = 0
    /**
     * Holds the permission state from the previous updateCameraState call; it is overwritten at
     * the end of each call.
     */
    var hasCameraPermission = true
    var startTimeMillis = System.currentTimeMillis()
    /**
     * Starts at construction time and is set to 0 when the peer goes offline.
     */
    var lastResponseMillis = System.currentTimeMillis()
    val maxAttempts = 10
    @JvmField
    var previewBounds: Rect? = null
    @JvmField
    var lastFaceCount = 0
    @JvmField
    var pendingRetries = 0

    /** The distance in px a touch on the local preview moves before it drags it: the system's touch slop, read in onCreated. */
    @JvmField
    var maxTouchSlop = 0

}
