/*
 * Sends one gift through LiveApi.service.batchGiveGift inside viewModelScope and publishes the
 * outcome on resultData, either as an enriched GiftResultInfo or as a fail result. Analytics for
 * each outcome go through the companion's reportGiftSent. startSend uses sendJob to drop
 * overlapping sends, plays the gift sound before or after the request depending on scene, and on
 * success does several things: updates the bag count, accumulates lucky-gift wins in comboGifts,
 * and posts lucky-win events to EventBus. recordCombo keeps a single ScoreRecord for the running
 * combo and leaves it untouched while sendJob is active. The companion's sessionKey is shared by
 * every instance.
 */
package app.gift.send

import app.data.CoinSync
import app.data.UserSession
import app.base.BaseViewModel
import app.device.AppUtils2
import app.events4.EventReporter
import app.events5.EventBus
import app.gift.attachment.CallRole
import app.gift.source.GiftSourceType
import app.live.api2.LiveApi
import app.live.features.ErrorWrapper
import app.imageload.AppUtils as LiveTypes
import app.livedata.ObservableValue
import app.live.model4.ScoreRecord
import app.network3.ApiResult
import app.network3.ResultUtils
import app.anchor.util.AnchorConfigHelper
import app.util3.AppUtils
import app.util3.AudioFilePlayer
import app.util3.Logger2
import app.util3.ToastUtils
import app.config2.AppConfig
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.LuckyGiftItem
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift
import com.normetra.lib.frame.network.model.NetException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap

/**
 * As a BaseViewModel, launched sends live in viewModelScope, which androidx cancels when the
 * ViewModel is cleared, so an unfinished send then publishes and reports nothing.
 */
class GiftSender : BaseViewModel<Any>() {

    /**
     * Immutable description of one send request. startSend copies most fields into locals, and
     * some of them (perBagCount, comboKey, displayCount, multiplier, reportSource) reach only the
     * result or reportGiftSent, while quantity reaches only the log line.
     */
    data class GiftSendParams(
        val gift: GiftInfo,
        val scene: String,
        val sendKey: String,
        val target: UserInfo?,
        val roomId: String,
        val type: String,
        val sendFrom: String,
        val comboId: String,
        val comboCount: Int,
        val singleComboAmount: Int,
        val liveId: String,
        val quantity: Int,
        val senderId: String?,
        val sendGiftType: String?,
        val perBagCount: Int,
        val comboKey: String?,
        val displayCount: Int,
        val multiplier: Int,
        val extraTag: String?,
        val extra: String?,
        val position: Int,
        val sourceType: GiftSourceType,
        val comboIndex: Int?,
        val reportSource: String?
    ) {
        /**
         * Exact, case-sensitive string match, so any other scene value, including "summon_bell",
         * counts as unsupported and gets its sound only after a successful send.
         */
        fun isSupportedScene(): Boolean = scene == "live"
            || scene == "game"
            || scene == "party"
    }

    /**
     * Set to the params of the most recently launched send at the start of its coroutine; nothing
     * here clears it when that send finishes.
     */
    private var pendingSend: GiftSendParams? = null

    /**
     * Latest launched send. startSend and recordCombo treat it as in flight while non-null and not
     * completed; a forced send overwrites it, and the earlier coroutine keeps running untracked.
     */
    private var sendJob: Job? = null

    /**
     * Receives at most one value per send, either a success result or a fail result built for a
     * NetException; failures carrying any other error type leave it unchanged.
     */
    val resultData: ObservableValue<GiftResultInfo?> = ObservableValue(null)

    /**
     * Running combo kept by recordCombo: name holds the gift id, count the accumulated combo
     * count, timestamp the moment it was last created or extended.
     */
    var currentCombo: ScoreRecord? = null

    /**
     * Keyed by "comboId_targetUid" in insertion order. Entries are only added or replaced, so the
     * totals for a key keep growing across every send that shares the combo id and target.
     */
    private val comboGifts = LinkedHashMap<String, ComboLuckyGift>()

    /**
     * Evaluated once on first access and cached. It reads a long from the AnchorConfigHelper
     * config, and getLong's second argument 5000 is the value used when that entry is absent.
     */
    private val maxPlayTime: Long by lazy {
        val cfgJson = AppConfig.cachedUserValue

        AnchorConfigHelper.getConfig(
            AppUtils.unscramble("base"),
            AppUtils.unscramble("lc_i_cibgoefnvmoo")
        ).getLong(AppUtils.unscramble("diartnuo"), 5000L)
    }

    /**
     * forceSend lets a new send start even while the previous one is still running.
     */
    fun startSend(gift: GiftSendParams, forceSend: Boolean) {
        val currentJob = sendJob

        // A second tap while the first request is pending is silently dropped unless forceSend is
        // true; nothing is queued or reported for it.
        if (currentJob != null && !currentJob.isCompleted && !forceSend) {
            return
        }

        // Supported scenes play the gift sound before sending, all others after success.
        if (gift.isSupportedScene()) {
            val audioUrl = gift.gift.soundUrl
            // A null or blank soundUrl skips playback rather than passing an empty address to the
            // player.
            if (audioUrl != null && !audioUrl.isBlank()) {
                AudioFilePlayer.playRemoteAudio(audioUrl)
            }
        }

        // viewModelScope dispatches on the main thread, so the later setValue, EventBus posts and
        // toast run there while the coroutine suspends around the request.
        sendJob = viewModelScope.launch {
            val giftInfo = gift.gift
            val scene = gift.scene
            val roomId = gift.roomId
            val type = gift.type
            val comboId = gift.comboId
            val singleAmount = gift.singleComboAmount
            val liveId = gift.liveId
            val extra = gift.extra
            val comboIdx = gift.comboIndex
            val sendKey = gift.sendKey

            pendingSend = gift

            // One log line with every request parameter; quantity appears only here and is not
            // sent to the API.
            Logger2.info(
                AppUtils.unscramble("GidtoVlMwefei"),
                AppUtils.unscramble("sulpfhlniotn=tl Ileadenp:McPedeieG") +
                    roomId +
                    AppUtils.unscramble(" Ivie=ld") +
                    liveId +
                    AppUtils.unscramble(" tn=ouc") +
                    gift.quantity +
                    AppUtils.unscramble(" en=ces") +
                    scene +
                    AppUtils.unscramble(" Ifit=gd") +
                    giftInfo.giftId +
                    AppUtils.unscramble(" esg=Uratdti") +
                    sendKey +
                    AppUtils.unscramble(" odC=brumIco") +
                    comboId +
                    AppUtils.unscramble(" oocbtm=CCronuu") +
                    gift.comboCount +
                    AppUtils.unscramble(" lbuioono=msmCeAtgn") +
                    singleAmount +
                    AppUtils.unscramble(" Fgotfr=im") +
                    extra +
                    AppUtils.unscramble(" cttsGs=iieitnoPolfe") +
                    gift.position +
                    AppUtils.unscramble(" dI=icm") +
                    comboIdx
            )

            // sessionKey lives in the companion object, so every GiftSender instance shares it and
            // each send overwrites it before the request. The reports for this send use the local
            // copy taken here, so an overlapping send cannot change the key they carry.
            val sendSessionKey = AppUtils2.uniqueName(sendKey)
            sessionKey = sendSessionKey

            val giftId = giftInfo.giftId
            // Client-generated request id from saved uid and wall-clock millis, e.g. uid 42 at
            // 1234567 ms gives "42_1234567"; two sends by one user in the same millisecond get the
            // same id.
            val sendId = UserSession.getSavedUid() + "_" + System.currentTimeMillis()
            // Null senderId and extraTag are replaced with a fixed fallback string so the request
            // always receives non-null values.
            val senderIdVal = gift.senderId ?: AppUtils.unscramble("")
            val extraTagVal = gift.extraTag ?: AppUtils.unscramble("")
            // The flag is 1 only for the exact scene "summon_bell", and 0 for every other scene.
            val summonBell = if (scene == "summon_bell") 1 else 0

            // Arguments are positional; singleComboAmount is sent as the amount, comboIndex may be
            // null, and the source type goes as its value field.
            val result = LiveApi.service.batchGiveGift(
                sendKey,
                giftId,
                singleAmount,
                scene,
                roomId,
                sendId,
                type,
                liveId,
                senderIdVal,
                extraTagVal,
                comboId,
                extra,
                gift.sourceType.value,
                comboIdx,
                summonBell
            )
            // The error is logged for any result before branching; the Success and Failure checks
            // below are independent, so a result that is neither gets no further handling.
            ResultUtils.logError(result)

            val isFailure = result is ApiResult.Failure

            if (!isFailure && result is ApiResult.Success<*>) {
                val value = (result as ApiResult.Success<*>).value as GiftResultInfo

                // The new coin balance is published before the UI result so balance displays
                // update even if later steps throw.
                CoinSync.CoinSyncActions.publishCoins(value.displayCoins)

                // Bag sends deduct singleAmount × perBagCount from the gift's count, clamped at
                // zero: count 10, amount 3, perBag 2 gives 4; count 5 gives -1, stored as 0. The
                // GiftInfo passed in is mutated as well as the result.
                if (extra == "bag") {
                    var bagCount = (giftInfo.count - singleAmount * gift.perBagCount)
                    if (bagCount < 0) {
                        bagCount = 0
                    }
                    giftInfo.meldeLorCount = bagCount
                    value.meldeLorCount = bagCount
                }

                // Request context is copied onto the response object so resultData observers need
                // nothing besides the published value.
                value.giftInfo = giftInfo
                value.type = type
                value.sendResult = AppUtils.unscramble("ssesccu")

                value.sendGiftFrom = gift.sendFrom

                value.comboId = comboId
                value.comboCount = gift.comboCount
                value.singleComboAmount = singleAmount
                val typeStr = gift.sendGiftType
                // A null sendGiftType falls back to a fixed default label.
                value.sendGiftType = typeStr ?: AppUtils.unscramble("seigln")

                // Both specie fields are derived from the response's own getters after the copy
                // above.
                value.specie = value.getOwnerSpecie()
                value.specieType = value.getOwnerSpecieType()
                value.targetUser = gift.target
                value.giftFrom = extra
                value.liveId = liveId

                value.selectGiftPosition = gift.position

                // Lucky gift wins are accumulated per combo and target user.
                val luckyGiftDetails = value.luckyGiftDetail
                if (luckyGiftDetails != null && !luckyGiftDetails.isEmpty()) {
                    val detailList = value.luckyGiftDetail
                    if (detailList != null) {
                        val detailIterator = detailList.iterator()
                        while (detailIterator.hasNext()) {
                            val detail = detailIterator.next() as LuckyGiftItem
                            // Only items with luckyGiftWonType above zero are accumulated; 0 or
                            // negative types are skipped entirely.
                            if (detail.luckyGiftWonType > 0) {
                                Logger2.debug(
                                    AppUtils.unscramble("heyDnctdGakafuLitla"),
                                    ((AppUtils.unscramble("cm=brdIuooC") + comboId) +
                                        AppUtils.unscramble(" yWlkolf=tcuMuinG")) +
                                        detail.luckyGiftWonMul +
                                        AppUtils.unscramble(" yWl=GnokMltwochSufui") +
                                        detail.luckyGiftWonMulShow +
                                        AppUtils.unscramble(" lcfC=ayosyiiptdknGsoniuWL") +
                                        detail.displayLuckyGiftWonCoins
                                )

                                // comboId "c7" and target "u9" give "c7_u9"; a null targetUid
                                // becomes "c7_null" in the key, while the new ComboLuckyGift gets
                                // the fallback uid.
                                val comboGiftKey = comboId + "_" + detail.targetUid
                                var comboGift = comboGifts[comboGiftKey]
                                if (comboGift == null) {
                                    comboGift = ComboLuckyGift(
                                        detail.targetUid ?: AppUtils.unscramble(""),
                                        comboId
                                    )
                                }

                                Logger2.debug(
                                    AppUtils.unscramble("GidtoVlMwefei"),
                                    ((AppUtils.unscramble("smcffcm=byb btu uIotreGeCeoidrkLoooC") +
                                        comboId) +
                                        AppUtils.unscramble(" oy=LimGbtkcfouc")) +
                                        comboGift
                                )

                                // Type 1 only adds to the totals. Any type above 1 also overwrites
                                // the big-reward fields with this win: a 2x small win then a 50x
                                // big win gives total 52 and big 50. Both reward flags stay true
                                // once set.
                                if (detail.luckyGiftWonType == 1) {
                                    comboGift.isSmallReward = true
                                    comboGift.totalLuckyGiftWonMul =
                                        comboGift.totalLuckyGiftWonMul + detail.luckyGiftWonMul
                                    comboGift.totalLuckyGiftWonMulShow =
                                        comboGift.totalLuckyGiftWonMulShow + detail.luckyGiftWonMulShow
                                    comboGift.totalLuckyGiftWonCoins =
                                        comboGift.totalLuckyGiftWonCoins + detail.displayLuckyGiftWonCoins
                                } else if (detail.luckyGiftWonType > 1) {
                                    comboGift.isBigReward = true
                                    comboGift.bigLuckyGiftWonMul = detail.luckyGiftWonMul
                                    comboGift.bigLuckyGiftWonMulShow = detail.luckyGiftWonMulShow
                                    comboGift.bigLuckyGiftWonCoins = detail.displayLuckyGiftWonCoins

                                    comboGift.totalLuckyGiftWonMul =
                                        comboGift.totalLuckyGiftWonMul + detail.luckyGiftWonMul
                                    comboGift.totalLuckyGiftWonMulShow =
                                        comboGift.totalLuckyGiftWonMulShow + detail.luckyGiftWonMulShow
                                    comboGift.totalLuckyGiftWonCoins =
                                        comboGift.totalLuckyGiftWonCoins + detail.displayLuckyGiftWonCoins
                                }

                                Logger2.debug(
                                    AppUtils.unscramble("GidtoVlMwefei"),
                                    ((AppUtils.unscramble("smcftubeoGfrIoyeotkroLodiCum bCtc= ") +
                                        comboId) +
                                        AppUtils.unscramble(" oy=LimGbtkcfouc")) +
                                        comboGift
                                )

                                // Writing back stores newly created entries. value.comboLuckyGift
                                // ends up holding the entry of the last qualifying item, so with
                                // several targets only the last one is attached.
                                comboGifts[comboGiftKey] = comboGift
                                value.comboLuckyGift = comboGift
                            }
                        }
                    }

                    // The broadcast uses the response's own totals, not the comboGifts sums, and
                    // fires only when both display coins and the shown multiplier are positive.
                    if (value.totalDisplayLuckyGiftWonCoins > 0 && value.totalLuckyGiftWonMulShow > 0) {
                        val userInfo = CallRole()
                        val userId = UserSession.getSavedUid()
                        val name = UserSession.getUserInfo()?.nickName ?: AppUtils.unscramble("")
                        val baseMul = value.totalLuckyGiftWonMul
                        val displayMul = value.realTotalLuckyGiftWonMulShow
                        val displayCoins = value.totalDisplayLuckyGiftWonCoins
                        val iconUrl = giftInfo.iconUrl
                        // The multiplier is shown only when the message type is exactly 2.
                        val showMul = value.totalLuckyGiftWonMsgType == 2
                        val userLevel = UserSession.getUserLevel()
                        val userType = UserSession.getUserInfo()?.utype ?: AppUtils.unscramble("")

                        userInfo.update(
                            userId,
                            name,
                            baseMul,
                            displayMul,
                            displayCoins,
                            iconUrl,
                            showMul,
                            comboId,
                            userLevel,
                            userType
                        )

                        Logger2.debug(
                            AppUtils.unscramble("suigctdfLsGyMnke"),
                            (((AppUtils.unscramble("cm=brdIuooC") + comboId) +
                                AppUtils.unscramble(" lyWlaGnokMLttoct=ufui")) +
                                value.totalLuckyGiftWonMul +
                                AppUtils.unscramble(
                                    " lyWl=LiMwuthaotGoftSuoknc"
                                )) +
                                value.realTotalLuckyGiftWonMulShow +
                                AppUtils.unscramble(" apuinstlkWnlyfiDcCoy=aoLtot sGi") +
                                value.totalDisplayLuckyGiftWonCoins
                        )

                        // Posts ErrorWrapper with code 4128 carrying the populated CallRole; the
                        // super lucky branch below posts the same code.
                        EventBus.post(ErrorWrapper(4128, userInfo))
                    }
                }

                // Super lucky gift
                val superLuckyGiftList = value.superLuckyGiftList
                // Logs the list size, or null when the response has no list.
                Logger2.debug(
                    AppUtils.unscramble("GidtoVlMwefei"),
                    StringBuilder()
                        .append(AppUtils.unscramble("heryDsauctidLfzSG panilakut ee"))
                        .append(if (superLuckyGiftList != null) superLuckyGiftList.size else null)
                        .toString()
                )

                if (superLuckyGiftList != null && !superLuckyGiftList.isEmpty()) {
                    val slgMulDisplay = value.superLuckyGiftTotalWonMulDisplay
                    val slgCoins = value.superLuckyGiftTotalWonCoins
                    val slgMsgType = value.superLuckyGiftWonMsgType
                    val showMul = slgMsgType == 2

                    Logger2.debug(
                        AppUtils.unscramble("GidtoVlMwefei"),
                        StringBuilder().append(AppUtils.unscramble("suuignrG SkspfeydMcLt em"))
                            .append(slgMulDisplay)
                            .append(AppUtils.unscramble(", c "))
                            .append(slgCoins)
                            .append(AppUtils.unscramble(", t "))
                            .append(slgMsgType)
                            .toString()
                    )

                    // Requires positive coins and a multiplier strictly above 0f; either being
                    // zero skips the event.
                    if (slgCoins > 0 && slgMulDisplay.compareTo(0f) > 0) {
                        val userInfo2 = CallRole()
                        val userId2 = UserSession.getSavedUid()
                        val name2 = UserSession.getUserInfo()?.nickName ?: AppUtils.unscramble("")
                        // toInt truncates toward zero, so a display multiplier of 2.9 passes 2 as
                        // the base value and 2.9 as the display value.
                        val mulInt = slgMulDisplay.toInt()
                        val iconUrl2 = giftInfo.iconUrl
                        val level2 = UserSession.getUserLevel()
                        val userType2 = UserSession.getUserInfo()?.utype ?: AppUtils.unscramble("")

                        userInfo2.update(
                            userId2,
                            name2,
                            mulInt,
                            slgMulDisplay,
                            slgCoins,
                            iconUrl2,
                            showMul,
                            comboId,
                            level2,
                            userType2
                        )

                        EventBus.post(ErrorWrapper(4128, userInfo2))
                    }
                }

                // Published after the lucky events are posted and before the analytics report and
                // toast.
                resultData.setValue(value)

                // The success report passes a null resultMsg, which reportGiftSent relies on to
                // label the GameShare report as a success. coins is the gift's per-unit
                // displayCoins, and comboKey and extraTag use fixed fallbacks when null.
                reportGiftSent(
                    giftId,
                    scene,
                    sendKey,
                    AppUtils.unscramble("1"),
                    giftInfo.displayCoins.toString(),
                    AppUtils.unscramble("1"),
                    null,
                    roomId,
                    sendSessionKey,
                    gift.sendFrom,
                    type,
                    singleAmount,
                    gift.perBagCount,
                    gift.comboKey ?: AppUtils.unscramble("2"),
                    gift.displayCount,
                    gift.multiplier,
                    liveId,
                    gift.extraTag ?: AppUtils.unscramble(""),
                    extra,
                    gift.reportSource
                )

                // Completes the sound rule for unsupported scenes; a failed send in those scenes
                // plays no sound at all.
                if (!gift.isSupportedScene()) {
                    val audioUrl = gift.gift.soundUrl
                    if (audioUrl != null && !audioUrl.isBlank()) {
                        AudioFilePlayer.playRemoteAudio(audioUrl)
                    }
                }

                // A server-supplied toast is shown only on success; no message is shown here for
                // failures.
                val toast = value.toast
                if (toast != null) {
                    ToastUtils.showShort(toast)
                }
            }

            // Only NetException failures publish a fail result and a report; other error types end
            // after logError.
            if (isFailure) {
                val error = (result as ApiResult.Failure).error
                if (error is NetException) {
                    Logger2.error(
                        AppUtils.unscramble("GidtoVlMwefei"),
                        (AppUtils.unscramble("coe=d") + error.code) +
                            AppUtils.unscramble(
                                ",ae=emsgs"
                            ) +
                            error.message
                    )

                    // errorCode lets observers tell failure causes apart; fields not set here keep
                    // GiftResultInfo's defaults.
                    val failResult = GiftResultInfo(
                        giftInfo = giftInfo,
                        type = type,
                        sendResult = AppUtils.unscramble("fail"),
                        sendGiftFrom = gift.sendFrom,
                        giftFrom = extra,
                        selectGiftPosition = gift.position,
                        errorCode = error.code
                    )

                    resultData.setValue(failResult)

                    // Error code "4033" selects a different action value for the report than every
                    // other failure code.
                    val actionVal = if (error.code == "4033") {
                        AppUtils.unscramble("2")
                    } else {
                        AppUtils.unscramble("1")
                    }

                    // The failure report passes error.code and error.message as result code and
                    // message, so the GameShare report reads it as a failure whenever the message
                    // is non-null.
                    reportGiftSent(
                        giftInfo.giftId,
                        scene,
                        sendKey,
                        actionVal,
                        giftInfo.displayCoins.toString(),
                        error.code,
                        error.message,
                        roomId,
                        sendSessionKey,
                        gift.sendFrom,
                        type,
                        singleAmount,
                        gift.perBagCount,
                        gift.comboKey ?: AppUtils.unscramble("2"),
                        gift.displayCount,
                        gift.multiplier,
                        liveId,
                        gift.extraTag ?: AppUtils.unscramble(""),
                        extra,
                        gift.reportSource
                    )
                }
            }
        }
    }

    /**
     * Calls made while a send is in flight are dropped entirely, not merged. comboId only labels a
     * newly created record and is ignored when extending.
     */
    fun recordCombo(gift: GiftInfo, comboId: String, comboCount: Int) {
        val active = sendJob

        val isActive = (active != null && !active.isCompleted)

        Logger2.debug(
            AppUtils.unscramble("GidtoVlMwefei"),
            AppUtils.unscramble("sietGdf n:") + currentCombo + ' ' +
                gift.giftId +
                AppUtils.unscramble(",eg nisGStnifid ") +
                isActive
        )

        if (isActive) {
            return
        }

        val combo = currentCombo

        // Repeated sends of the same gift within 10 seconds extend the current combo.
        if (combo != null && combo.name == gift.giftId) {
            var ts = 0L
            if (combo != null) {
                ts = combo.timestamp
            }

            // The window slides: with count 5 at time t, a call at t+4000 with count 3 gives 8 and
            // resets the timestamp, so a call at t+12000 still extends it. A call more than 10 s
            // after the last extension, or for another gift, starts a new record.
            if (System.currentTimeMillis() - ts < 10000L) {
                if (combo != null) {
                    val sum = combo.count + comboCount
                    combo.count = sum
                    val now = System.currentTimeMillis()
                    combo.timestamp = now
                }
                return
            }
        }

        // The previous record is discarded without being reported; only one combo is tracked at a
        // time.
        val now = System.currentTimeMillis()
        val giftName = gift.giftId

        val comboLabel = AppUtils2.uniqueName(comboId)

        val newRecord = ScoreRecord()
        newRecord.timestamp = now
        newRecord.name = giftName
        newRecord.label = comboLabel
        newRecord.count = comboCount

        currentCombo = newRecord
    }

    companion object {

        /**
         * Starts as a fixed fallback and is overwritten by startSend before every request; it is a
         * public var, so other code can read or change it.
         */
        var sessionKey: String = AppUtils.unscramble("")

        /**
         * Converts one send outcome into reporter fields. It always emits one status event, plus
         * an extra event when sendFrom matches the GameShare or InviteSendGift type; the two
         * checks are independent.
         */
        fun reportGiftSent(
            giftId: String,
            scene: String,
            sendKey: String,
            action: String,
            coins: String,
            resultCode: String,
            resultMsg: String?,
            roomId: String,
            sessionKey: String,
            sendFrom: String,
            sendType: String,
            singleAmount: Int,
            bagCount: Int,
            comboKey: String,
            displayCount: Int,
            multiplier: Int,
            liveId: String,
            extraTag: String,
            extra: String?,
            reportSource: String?
        ) {
            // A non-negative displayCount is mapped to a name through LiveTypes; a negative one,
            // e.g. -1, reports the raw scene such as "party" instead.
            val liveType = if (displayCount >= 0) {
                LiveTypes.getLiveTypeName(displayCount)
            } else {
                scene
            }
            // A null result message is reported as the fixed fallback string.
            val isEmptyActuel = resultMsg ?: AppUtils.unscramble("")
            // Total units sent as a string, e.g. amount 3 with bagCount 2 gives "6".
            val totalCount = (singleAmount * bagCount).toString()
            // A bagCount above 1 selects one fixed label; 0 or 1 selects the other.
            val isMultiple = if (bagCount > 1) {
                AppUtils.unscramble("mptlieul")
            } else {
                AppUtils.unscramble("seigln")
            }
            val userType = UserSession.getUserType()
            // "bag" selects one display flag, and any other extra, including null, selects the
            // other.
            val disPlay = if (extra == "bag") {
                AppUtils.unscramble("1")
            } else {
                AppUtils.unscramble("2")
            }

            // All arguments are positional and converted to strings; reportSource falls back to a
            // fixed value when null.
            EventReporter.reportStatusEvent(
                giftId,
                liveType,
                sendKey,
                action,
                coins,
                resultCode,
                isEmptyActuel,
                roomId,
                sessionKey,
                sendFrom,
                sendType,
                totalCount,
                isMultiple,
                comboKey,
                userType,
                disPlay,
                displayCount.toString(),
                liveId,
                reportSource ?: AppUtils.unscramble(""),
                multiplier.toString()
            )

            // Success or failure is decided only by whether resultMsg is null, not by resultCode.
            if (sendFrom == SendGiftFromType.GameShare.type) {
                EventReporter.reportSyncDefaults(
                    AppUtils.unscramble("clcki"),
                    AppUtils.unscramble("send"),
                    singleAmount.toString(),
                    bagCount.toString(),
                    if (resultMsg == null) {
                        AppUtils.unscramble("ssesccu")
                    } else {
                        AppUtils.unscramble("fail")
                    },
                    extraTag,
                    liveId,
                    displayCount.toString(),
                    multiplier.toString(),
                    0
                )
            }

            // Invite sends report the send action with liveId, multiplier and sendKey, whatever
            // the outcome.
            if (sendFrom == SendGiftFromType.InviteSendGift.type) {
                EventReporter.reportSyncEvent(
                    AppUtils.unscramble("send"),
                    liveId,
                    multiplier.toString(),
                    sendKey
                )
            }
        }
    }
}
