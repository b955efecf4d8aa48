/*
 * Builds call-record custom messages for NIM peer-to-peer sessions and sends them from a
 * coroutine. Analytics events are recorded at the guard failure and at each send outcome. Both
 * public entry points feed sendCall. sendCall checks the ids, builds a CallRecord from a single
 * snapshot of the current user, chooses the peer, tags remote extensions and then launches the
 * send. resendToChannel makes a second, locally stored message from a CallRecord whose action is
 * 3. It uses recentChannelIds, shared across calls, so each channel id is handled once, and it
 * posts the result on EventBus.
 */
package app.chatmsg

import app.analytics2.EventBuilder
import org.greenrobot.eventbus.EventBus
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.diagnostics.DiagnosticsState
import app.flags.BaseProvider.INSTANCE as AppFlags
import app.gift.attachment.CallRecord
import app.gift.attachment.CallRecordMessage
import app.util.AppUtils as MessageFactory
import extension.RemoteExtensionKey
import app.live.state.MessagePair
import app.log.send
import app.login.LoginService
import user.UserInfoService
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import app.util3.KeyCodes
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.RoomInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helpers for creating and sending call related NIM messages.
 */
object CallMessageHelper {

    /**
     * Whether the current user is an interviewee.
     */
    @JvmField
    val interviewee: Boolean = run {
        // Evaluated once, when the object is first initialised, so later changes to the session's
        // user info are not seen. It is true only when the KeyCodes check passes and the user info
        // exists with isInterviewee set; null user info gives false.
        if (KeyCodes.anyTargetKey(7, 8, 44, 40)) {
            UserSession.getUserInfo()?.isInterviewee == true
        } else {
            false
        }
    }

    /**
     * Recently seen channel ids.
     */
    @JvmField
    val recentChannelIds = CopyOnWriteArrayList<String>()

    /**
     * Always sends callType 3 with a null time and uses the tag id as calleeUid. The callback runs
     * only when mode is nonzero, because sendCall invokes it only on that branch. With the default
     * mode of 0 it is never called.
     */
    @JvmStatic
    fun sendCallMessage(
        sid: String?,
        cid: String?,
        extInfo: CallExtraInfo,
        reason: String?,
        direct: Int,
        mode: Int = 0,
        callback: (() -> Unit)? = null
    ) {
        // callTagId may be null, so the unscrambled fallback keeps calleeUid non-null.
        val tagId = extInfo.callTagId ?: AppUtils.unscramble("")
        sendCall(
            3, sid, cid, extInfo, reason, direct, null, mode, tagId, callback
        )
    }

    /**
     * Lets the caller choose the call type and time. No callback is passed, so nothing is invoked
     * on the nonzero-mode branch of sendCall.
     */
    @JvmStatic
    fun sendCallMessageTyped(
        callType: Int,
        sid: String?,
        cid: String?,
        extInfo: CallExtraInfo,
        reason: String?,
        direct: Int,
        time: Long?,
        mode: Int,
        calleeUid: String
    ) {
        sendCall(callType, sid, cid, extInfo, reason, direct, time, mode.toInt(), calleeUid, null)
    }

    /**
     * Applies the push/unread settings used for call messages.
     */
    fun configureMessage(message: IMMessage, enableUnreadCount: Boolean = false) {
        // A new config replaces whatever config the message had. Push is always off, and the
        // unread count is counted only when the caller asks for it, which is false by default.
        val config = CustomMessageConfig()
        config.enableUnreadCount = enableUnreadCount
        config.enablePush = false
        message.config = config
    }

    @JvmStatic
    fun handleDbNotOpened(error: String?) {
        // Only an exact, case-sensitive match starts the login-required flow. Null and any other
        // text are ignored, so a reworded SDK message would no longer trigger it.
        if (error == "MsgDatabase is not opened. Please login first!") {
            ChatUtils.getJointService(LoginService::class.java).onLoginRequired(AppUtils.unscramble("nog_onnl_imti"))
        }
    }

    /**
     * Builds a call record message for the peer and sends it in the background.
     */
    fun sendCall(
        callType: Int,
        sid: String?,
        cid: String?,
        extInfo: CallExtraInfo,
        reason: String?,
        direct: Int,
        time: Long?,
        mode: Int,
        calleeUid: String?,
        callback: (() -> Unit)?
    ) {
        // The user info is read once, and the log, the guard and the CallUser all use this same
        // snapshot.
        val savedUid = UserSession.getUserInfo()
        Logger.log(
            AppUtils.unscramble("CspllMreHelga"),
            AppUtils.unscramble("sat oeltinsc anlt =a. Crd") + callType + AppUtils.unscramble(",o=c ncau  t") + sid + AppUtils.unscramble(",ndcl Ia =he n") + cid + AppUtils.unscramble(",l ael py=cT ") + extInfo + AppUtils.unscramble(",s or=  ane") + reason + AppUtils.unscramble(",et = m i") + time + AppUtils.unscramble(", iud  =") + savedUid?.uid
        )
        // A missing sid, cid or own uid ends the call here. It logs, sends the failure event and
        // returns before anything is built or launched, and the callback is not invoked.
        if (sid.isNullOrEmpty() || cid.isNullOrEmpty() || savedUid?.uid.isNullOrEmpty()) {
            Logger.log(AppUtils.unscramble("CspllMreHelga"), AppUtils.unscramble("saadiidfave tll dinla.Cnl .a"))
            EventBuilder(AppUtils.unscramble("a__tlcvaaeglierf_olna")).putParam(
                AppUtils.unscramble("ttaueg_dri"),
                sid
            ).putParam(AppUtils.unscramble("ceadIhnln"), cid)
                .putParam(AppUtils.unscramble("udi"), savedUid?.uid)
                .putParam(AppUtils.unscramble("stveme_ir"), time.toString())
                .putParam(AppUtils.unscramble("ctdali_a_gl"), calleeUid)
                .putParam(AppUtils.unscramble("mtgnosciA"), callType.toString()).send()
            return
        }
        // The guard above ensures the snapshot is non-null with a uid. A null age becomes 0, and
        // the room info carries only the channel id.
        val callRecord = CallRecord().also { record ->
            record.applyCallInfo(
                callType,
                CallUser(savedUid?.uid, savedUid?.nickName, savedUid?.avatarUrl, mode, savedUid?.gender, savedUid?.age ?: 0, savedUid?.addressNew),
                RoomInfo(cid), extInfo)
        }
        callRecord.reason = reason
        callRecord.direct = direct.toInt()
        callRecord.time = time
        // The account is set only for direct == 1; other directions leave it as applyCallInfo set
        // it.
        if (direct == 1) {
            callRecord.setAccount(sid)
        }
        // Anchors and interviewees always address sid. Other users address the transfer's anchorId
        // when a transfer exists and isAgentExist is true, and fall back to sid otherwise. For
        // example, a non-anchor with an agent transfer whose anchorId is "a9" sends to "a9"
        // instead of sid.
        val peerUid = when {
            UserSession.isAnchor() -> sid
            interviewee -> sid
            else -> extInfo.transfer?.takeIf { it.isAgentExist }?.anchorId ?: sid
        }
        // If the factory returns null, the method ends silently, with no event and no callback.
        val message = MessageFactory.createCustomMessage(peerUid, SessionTypeEnum.P2P, AppUtils.unscramble("Cniglla"), callRecord)
            ?: return
        // callType 1 maps to subtype 1, and every other type maps to 2.
        message.subtype = if (callType == 1) 1 else 2
        configureMessage(message)
        // These extensions are written before the launch, so they are already on the message when
        // resendToChannel takes its remote extension.
        app.work.util.AppUtils.putRemoteExtension(message, RemoteExtensionKey.KeyLet, AppUtils.unscramble("1"))
        app.work.util.AppUtils.putRemoteExtension(message, RemoteExtensionKey.KeyCallChannelId, cid)
        // Only type-3 messages are marked and timestamped by uuid in MsgHelper here.
        if (callType == 3) {
            MsgHelper.markMessage(message.getUuid(), message)
            MsgHelper.recordTimestamp(message.getUuid())
        }
        // The rest runs in GlobalScope on the default dispatcher. sendCall returns before the
        // message is sent, and the work is not tied to any screen's lifecycle.
        GlobalScope.launch {
            // When the flag is on, the peer's user info is fetched by session id and its cash
            // level and group are added. If the fetch returns null, both extensions are skipped.
            if (AppFlags.isEnabled()) {
                ChatUtils.getJointService(UserInfoService::class.java)
                    .fetchUserInfo(message.getSessionId())?.also {
                        app.work.util.AppUtils.putRemoteExtension(message, RemoteExtensionKey.KeyCashLevel, it.cashLevel ?: AppUtils.unscramble(""))
                        app.work.util.AppUtils.putRemoteExtension(message, RemoteExtensionKey.KeyMsgGroup, it.msgGroup)
                    }
            }
            // Every type except 4 asks for a local copy; resendToChannel further keeps only
            // records whose action is 3.
            if (callType != 4) {
                resendToChannel(message, sid, false)
            }
            Logger.log(AppUtils.unscramble("crdelroa_cl"), AppUtils.unscramble("l oelasdcn"))
            var msgService = NimHelper.msgService()
            // With a nonzero mode, the callback runs and the coroutine stops. The message is not
            // sent to the server and no send event is recorded.
            if (mode != 0) {
                callback?.invoke()
                return@launch
            }
            EventBuilder(AppUtils.unscramble("a__tcvreanlleoag")).putParam(AppUtils.unscramble("miudgUs"), message.getUuid()).putParam(
                AppUtils.unscramble("msIediSgsnso"),
                message.getSessionId()
            ).putParam(AppUtils.unscramble("mtgnosciA"), callType.toString())
                .putParam(AppUtils.unscramble("ceadIhnln"), cid).putParam(
                AppUtils.unscramble("sirvTeem"),
                time.toString()
            ).putParam(AppUtils.unscramble("ctdali_a_gl"), calleeUid).putParam(
                AppUtils.unscramble("ic_rosnha"),
                AppFlags.isEnabled().toString()
            ).putParam(AppUtils.unscramble("fi_xteim"), DiagnosticsState.stateValue.toString()).send()
            // If the SDK is not ready or there is no service, the coroutine waits on the main
            // thread with a 10_000 ms bound and then reads the service again. If it is still null,
            // the safe call below skips the send, and no outcome callback or event follows.
            if (!NimSdkInitGate.INSTANCE.isReady() || msgService == null) {
                withContext(Dispatchers.Main) {
                    NimSdkInitGate.INSTANCE.awaitReady(10_000L)
                }
                msgService = NimHelper.msgService()
            }
            // The send outcome arrives through one of three callbacks. Each one logs the full call
            // details and sends an analytics event keyed by the message uuid and session id.
            msgService?.sendMessage(message, true).also { future ->
                future?.setCallback(object : RequestCallback<Void> {
                    override fun onException(exception: Throwable?) {
                        Logger.log(
                            AppUtils.unscramble("CspllMreHelga"),
                            AppUtils.unscramble("saxin tdc(eepllenCo") + exception?.message + AppUtils.unscramble(")t=c oa i .n") + callType + AppUtils.unscramble(",o=c ncau  t") + sid + AppUtils.unscramble(",ndcl Ia =he n") + cid + AppUtils.unscramble(",l aol fn=cI ") + extInfo + AppUtils.unscramble(",s or=  ane") + reason + AppUtils.unscramble(",et = m i") + time + AppUtils.unscramble(", iud  =") + savedUid?.uid
                        )
                        EventBuilder(AppUtils.unscramble("a__tlcvaaeglierf_olna")).putParam(
                            AppUtils.unscramble("miudgUs"),
                            message.getUuid()
                        ).putParam(AppUtils.unscramble("msIediSgsnso"), message.getSessionId()).putParam(
                            AppUtils.unscramble("mtgnosciA"),
                            callType.toString()
                        ).putParam(AppUtils.unscramble("ceadIhnln"), cid).putParam(
                            AppUtils.unscramble("sirvTeem"),
                            time.toString()
                        ).putParam(AppUtils.unscramble("ctdali_a_gl"), calleeUid).putParam(
                            AppUtils.unscramble("ext0"),
                            exception?.message.toString()
                        ).send()
                        // Only the exception path passes the error text on to the database check;
                        // onFailed does not.
                        handleDbNotOpened(exception?.message)
                    }

                    // The failure code is stored as the event's extra parameter, in the same slot
                    // the exception path uses for its message.
                    override fun onFailed(code: Int) {
                        Logger.log(
                            AppUtils.unscramble("CspllMreHelga"),
                            AppUtils.unscramble("saan efC(ldlil") + code + AppUtils.unscramble(")t=c oa i .n") + callType + AppUtils.unscramble(",o=c ncau  t") + sid + AppUtils.unscramble(",ndcl Ia =he n") + cid + AppUtils.unscramble(",l aol fn=cI ") + extInfo + AppUtils.unscramble(",s or=  ane") + reason + AppUtils.unscramble(",et = m i") + time + AppUtils.unscramble(", iud  =") + savedUid?.uid
                        )
                        EventBuilder(AppUtils.unscramble("a__tlcvaaeglierf_olna")).putParam(
                            AppUtils.unscramble("miudgUs"),
                            message.getUuid()
                        ).putParam(AppUtils.unscramble("msIediSgsnso"), message.getSessionId()).putParam(
                            AppUtils.unscramble("mtgnosciA"),
                            callType.toString()
                        ).putParam(AppUtils.unscramble("ceadIhnln"), cid).putParam(
                            AppUtils.unscramble("sirvTeem"),
                            time.toString()
                        ).putParam(AppUtils.unscramble("ctdali_a_gl"), calleeUid).putParam(
                            AppUtils.unscramble("ext0"),
                            code.toString()
                        ).send()
                    }

                    // The success event also records the flag state and DiagnosticsState, as the
                    // send-attempt event before it does.
                    override fun onSuccess(param: Void?) {
                        Logger.log(
                            AppUtils.unscramble("CspllMreHelga"),
                            AppUtils.unscramble("saust=Cc ndccesil.na   lsoe") + callType + AppUtils.unscramble(",o=c ncau  t") + sid + AppUtils.unscramble(",ndcl Ia =he n") + cid + AppUtils.unscramble(",l aol fn=cI ") + extInfo + AppUtils.unscramble(",s or=  ane") + reason + AppUtils.unscramble(",et = m i") + time + AppUtils.unscramble(", iud  =") + savedUid?.uid
                        )
                        EventBuilder(AppUtils.unscramble("a__tgaecl_ancuvesrlo")).putParam(
                            AppUtils.unscramble("miudgUs"),
                            message.getUuid()
                        ).putParam(AppUtils.unscramble("msIediSgsnso"), message.getSessionId()).putParam(
                            AppUtils.unscramble("mtgnosciA"),
                            callType.toString()
                        ).putParam(AppUtils.unscramble("ceadIhnln"), cid).putParam(
                            AppUtils.unscramble("sirvTeem"),
                            time.toString()
                        ).putParam(AppUtils.unscramble("ctdali_a_gl"), calleeUid).putParam(
                            AppUtils.unscramble("ic_rosnha"),
                            AppFlags.isEnabled().toString()
                        ).putParam(AppUtils.unscramble("fi_xteim"), DiagnosticsState.stateValue.toString()).send()
                    }
                })
            }
        }
    }

    /**
     * Creates a local copy of an outgoing call message for its channel and stores it.
     */
    fun resendToChannel(message: IMMessage, fromId: String?, silentLocal: Boolean) {
        Logger.log(AppUtils.unscramble("ggnpiesTM"), android.os.Process.myTid().toString())
        // Anything that is not a CallRecord with action 3 is ignored.
        val callInfo = (message.attachment as? CallRecord) ?: return
        if (callInfo.action != 3) {
            return
        }
        Logger.log(AppUtils.unscramble("gasrgeentme_"), AppUtils.unscramble("riim   ofsono") + callInfo.toRoomInfo()?.channelId)
        // The copy carries over the action, the user, the channel id, the extra info, the reason,
        // the direction and the time from the original record.
        val shadow = CallRecordMessage().apply {
            updateFromCall(
                callInfo.action,
                callInfo.toCallUser(),
                RoomInfo(callInfo.toRoomInfo()?.channelId),
                callInfo.toCallExtraInfo())
            reason = callInfo.reason
            direct = callInfo.direct
            setTime(callInfo.time)
            direct = callInfo.direct
        }
        // Anchors, interviewees and records without an agent id address fromId. Otherwise the copy
        // goes to agentId, or to fromId if agentId is null.
        val shadowTo =
            if (UserSession.isAnchor() ||
                interviewee || !callInfo.hasAgentId()
            ) fromId else callInfo.agentId ?: fromId
        val shadowMsg =
            MessageFactory.createCustomMessage(shadowTo, SessionTypeEnum.P2P, AppUtils.unscramble("Cniglla"), shadow)
                ?: return
        // The copy takes the original's remote extension, including the KeyLet and channel-id
        // entries set in sendCall.
        shadowMsg.remoteExtension = message.remoteExtension
        // Without a channel id, nothing is stored or posted.
        val chId = callInfo.toRoomInfo()?.channelId ?: return
        // Channel ids containing the marker skip deduplication and are not recorded. Any other id
        // continues only when addIfAbsent actually adds it. For example, the first call for
        // "c1_c2" proceeds and a second call with the same id returns here.
        val hasWakeupFlag = chId.contains(AppUtils.unscramble("fceaaihdn_en_kl"), false)
        if (!hasWakeupFlag && !recentChannelIds.addIfAbsent(chId)) {
            return
        }
        // Push is off as in sendCall, and silentLocal decides whether the copy counts toward
        // unread.
        shadowMsg.subtype = 2
        configureMessage(shadowMsg, silentLocal)
        app.work.util.AppUtils.putRemoteExtension(shadowMsg, RemoteExtensionKey.KeyCallChannelId, callInfo.toRoomInfo()?.channelId ?: AppUtils.unscramble(""))
        MsgHelper.markMessage(shadowMsg.uuid, shadowMsg)
        MsgHelper.recordTimestamp(shadowMsg.uuid)
        val msgService = NimHelper.msgService()
        // The direction is copied before the incoming check, so isIncomingMessage sees the
        // original message's direction.
        shadowMsg.direct = message.direct
        // For incoming copies, the record's account follows the same recipient rule, except that
        // the agent case is decided by shadow.hasAgent().
        if (MsgHelper.isIncomingMessage(shadowMsg)) {
            if (UserSession.isAnchor() ||
                interviewee
            ) {
                shadow.account = fromId
            } else if (shadow.hasAgent()) {
                shadow.account = callInfo.agentId
            } else {
                shadow.account = fromId
            }
        }
        // The channel id is split on the unscrambled separator. With at least two parts,
        // KeyMsgFrom takes one of two values depending on whether the first part equals the saved
        // uid. For "u1_u2" and a saved uid of "u1", it takes the first value. With a single part,
        // a freshly created map is never assigned back.
        val extra = shadowMsg.remoteExtension ?: HashMap()
        val parts = chId.split(AppUtils.unscramble("_"))
        if (parts.size > 1) {
            extra.put(RemoteExtensionKey.KeyMsgFrom.key, if (parts[0] == UserSession.getSavedUid()) AppUtils.unscramble("rcmll__ay") else AppUtils.unscramble("rwancsl_rlae_"))
            shadowMsg.remoteExtension = extra
        }
        Logger.log(AppUtils.unscramble("saglnsmecld"), "${MsgHelper.isIncomingMessage(shadowMsg)}" + AppUtils.unscramble("  ") + chId + AppUtils.unscramble("   ") + shadowMsg)
        // Interviewees skip the local save, but the MessagePair is still posted below.
        if (!interviewee) {
            msgService?.saveMessageToLocal(shadowMsg, false)
        }
        // Subscribers on the default EventBus receive the copy once it passes every check above.
        EventBus.getDefault().post(MessagePair(shadowMsg))
    }

}
