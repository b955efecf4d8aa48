/*
 * Builds a gift attachment from a send result, the gift, the given user, any lucky-gift outcome,
 * and the session user's profile and decorations, then routes it by scene. Live and private-room
 * scenes only post it on the event bus. Every other scene wraps it in a peer-to-peer custom
 * message: three scenes hand that message to the activity's chat fragment, and the rest send it
 * through the message service with a GiftSendCallback.
 */
package app.torraren.reward

import androidx.fragment.app.FragmentActivity
import app.call.state.OptionalRecord
import app.data.UserSession
import app.decoration.PersonalDecorationsStore
import logging.LogAppender
import app.events5.EventBus
import app.gift.attachment.GiftMsgAttachment
import app.live.features.ErrorWrapper
import app.util.AppUtils as CustomMessageFactory
import app.model.TimedEntry
import app.work.util.AppUtils as RemoteExtensions
import extension.RemoteExtensionKey
import extension.RemoteExtensionValue
import app.textbuilder.BuilderHelper
import app.upload2.SummonManager
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GiftSendCoroutine(
    roomId: String,
    scene: String,
    giftResult: GiftResultInfo,
    giftInfo: GiftInfo,
    sender: UserInfo,
    luckyGift: ComboLuckyGift?,
    withSound: Boolean,
    sessionId: String,
    chatId: String,
    channelId: String,
    activity: FragmentActivity
) {
    val tag = AppUtils.unscramble("GeipHtlrfe")
    val gid = roomId
    val builder = StringBuilder()
    // Debug line naming the room id, the scene and the result's specieType.
    builder.append(AppUtils.unscramble("sGMi=igI  e dsdevntlf"))
    BuilderHelper.appendWithSuffix(builder, gid, " en=ces")
    BuilderHelper.appendWithSuffix(builder, scene, " iec=Tepepsy")
    builder.append(giftResult.specieType)
    val msgText = builder.toString()
    Logger2.d(tag, msgText)
    val userInfo2 = UserSession.getUserInfo2()
    val giftAttach = GiftMsgAttachment(
        if (giftResult.isNewSpecieType()) 17 else 7
    )
    // Decorations or their avatar frame may be null, in which case the frame type and URL become
    // empty strings.
    val config = PersonalDecorationsStore().getDecorations()
    val avatarFrame = config?.avatarFrame
    val giftName = giftInfo.giftName
    val coinCost = giftInfo.coins
    val unitPrice = giftResult.unitPrice
    val specie = giftResult.specie
    val iconUrl = giftInfo.iconUrl
    val senderUid = UserSession.getSavedUid()
    val userId = sender.uid
    val animUrl = giftInfo.getAnimUrl()
    val animDuration = giftInfo.animationDurationSec
    val animFileType = giftInfo.animationFileType
    val giftId = giftInfo.giftId
    val avatarUrl = userInfo2?.avatarUrl ?: ""
    val senderNickname = userInfo2?.nickName ?: ""
    val gender = userInfo2?.gender ?: ""
    val comboId = giftResult.comboId ?: ""
    val comboCount = giftResult.comboCount
    val perActionValue = giftResult.singleComboAmount
    val sendNickname = sender.nickName ?: ""
    // With no lucky gift, every reward flag is false and every multiplier and coin total is 0.
    val isSmallReward = luckyGift?.isSmallReward ?: false
    val totalMul = luckyGift?.totalLuckyGiftWonMul ?: 0
    val totalMulShow = luckyGift?.totalLuckyGiftWonMulShow ?: 0
    val totalCoins = luckyGift?.totalLuckyGiftWonCoins ?: 0
    val isBigReward = luckyGift?.isBigReward ?: false
    val bigMul = luckyGift?.bigLuckyGiftWonMul ?: 0
    val bigMulShow = luckyGift?.bigLuckyGiftWonMulShow ?: 0
    val bigCoins = luckyGift?.bigLuckyGiftWonCoins ?: 0
    val frameType = avatarFrame?.rscType ?: ""
    val frameUrl = avatarFrame?.rscUrl ?: ""
    // sender.uid must be non-null here, because the !! throws before any event is posted or
    // message built.
    val batchJson = giftResult.getBatchGiftDetailsJson(sender.uid!!) ?: ""
    val superType = giftResult.specieType
    val superGiftJson = giftResult.getSuperLuckyGiftListJson() ?: ""
    // Sound is attached only when withSound is set, and an absent soundUrl also yields an empty
    // string.
    val soundUrl = if (!withSound) "" else giftInfo.soundUrl ?: ""
    val augurExtUrl = giftInfo.animExtUrl()
    // The advance scene is kept only when isAdvanceGive is exactly 1; for example, 0 or 2 give an
    // empty string.
    val advanceScene = if (giftResult.isAdvanceGive != 1) "" else giftResult.advanceScene ?: ""
    // populate takes these values by position and many are strings, so reordering an argument
    // moves values into the wrong fields without a compile error.
    GiftMsgAttachment.populate(
        giftAttach,
        sessionId,
        giftName,
        coinCost,
        unitPrice,
        specie,
        iconUrl,
        senderUid,
        userId!!,
        animUrl,
        animDuration,
        animFileType,
        giftId,
        avatarUrl,
        senderNickname,
        gender,
        scene,
        frameType,
        frameUrl,
        comboId,
        comboCount,
        perActionValue,
        sendNickname,
        isSmallReward,
        totalMul,
        totalMulShow,
        totalCoins,
        isBigReward,
        bigMul,
        bigMulShow,
        bigCoins,
        batchJson,
        chatId,
        roomId,
        superType,
        superGiftJson,
        soundUrl,
        augurExtUrl,
        advanceScene
    )
    val isDirectScene = scene == "live" || scene == "private_room"

    // Live and private-room gifts produce no IM message: the attachment goes out as event 4104,
    // followed by a record of the sender uid and gift id, and the function returns.
    if (isDirectScene) {
        val eventId = 4104
        EventBus.post(ErrorWrapper(eventId, giftAttach))
        val triggerUid = sender.uid
        val triggerSource = giftInfo.giftId
        val giftInfo2 = OptionalRecord(name = triggerUid, tip = triggerSource)
        EventBus.post(giftInfo2)
        return
    }

    // The message is addressed peer-to-peer to sender.uid, and a null result ends the function
    // with nothing sent.
    val messageBody = CustomMessageFactory.createCustomMessage(
        sender.uid,
        SessionTypeEnum.P2P,
        AppUtils.unscramble("gift"),
        giftAttach
    )
    if (messageBody == null) return
    val isSummonBell = scene == "summon_bell"
    // Summon-bell gifts register a TimedEntry keyed by the user, holding 180 and the attachment's
    // msgMark, and log the mark. Sending then continues below.
    if (isSummonBell) {
        val targetUid = sender.uid
        val msgMark = giftAttach.msgMark
        val summonEntry = TimedEntry(
            targetUid,
            180L,
            msgMark
        )
        SummonManager.summonStates.put(
            targetUid!!,
            summonEntry
        )
        LogAppender.sendMessage(
            "aesdldl:mb  Idg",
            msgMark,
            AppUtils.unscramble("xuhms-mnso")
        )
    }
    val isChatFragmentScene = scene == AppUtils.unscramble("snl_mleuobm")
        || scene == AppUtils.unscramble("c__refstdhsniug")
    val isImScene = scene == AppUtils.unscramble("im")

    // These scenes hand the message to the open chat fragment instead of sending it here.
    if (isChatFragmentScene || isImScene) {
        // GiftDialogCoroutine reads the activity's fragment manager, so it runs on Main. It only
        // launches the send, so this returns before delivery.
        withContext(Dispatchers.Main) {
            GiftDialogCoroutine(activity, messageBody)
        }
    } else {
        // Both extensions are written before sendMessage so they go out with the message.
        RemoteExtensions.putRemoteExtension(
            messageBody,
            RemoteExtensionKey.KeyWay,
            RemoteExtensionValue.FromGift.value
        )
        RemoteExtensions.putRemoteExtension(
            messageBody,
            RemoteExtensionKey.KeyChannelId,
            channelId
        )
        val msgService = NimHelper.msgService()
        Logger2.d(
            AppUtils.unscramble("GeipHtlrfe"),
            AppUtils.unscramble("sgld iet= dIenfvi") + giftAttach.liveId + AppUtils.unscramble(" U Is= mUDg") + messageBody.uuid
        )
        // With no message service nothing is sent, and a null send result gets no callback.
        if (msgService != null) {
            msgService.sendMessage(messageBody, true)?.setCallback(
                GiftSendCallback(scene, msgService, messageBody)
            )
        }
    }
}
