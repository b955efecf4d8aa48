/*
 * Decides for each incoming IM message whether the SDK should drop it: shouldIgnore returning true
 * drops the message, and false keeps it. Custom CallRecord messages are deduplicated against the
 * uuid list in MessageCache and then emitted on its messageFlow. Team notifications go to
 * TeamMessageCenter and are kept only when they concern the saved account. Call-related messages
 * are handed to CallMessageHandler on the main thread and dropped. Remaining messages may go to
 * EventBus or NotificationHelper, depending on login sync and the time since construction, before
 * the final keep-or-drop decision.
 */
package app.chat.filter

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.call2.NotificationHelper
import app.chat.msg.CallMessageHandler
import app.collections.MessageConverter
import app.core2.AppServices
import app.coroutine.AppCoroutines
import app.data.UserSession
import app.events5.EventBus
import app.gift.attachment.CallInviteMessage
import app.gift.attachment.CallRecord
import app.gift.attachment.CustomAttachment
import app.gift.attachment.GiftMsgAttachment
import app.gift.attachment.GroupMemberInfo
import app.gift.attachment.SpecialMsgAttachment
import app.im.message.NimMessageInfo2
import app.live.match.PopupDefaults
import app.log.Reporter
import app.logging.AppLogger
import app.settings.ChatSettings
import app.team.NotificationFlow
import kotlinx.coroutines.CoroutineScope
import app.team.TeamMessageCenter
import logging.LogHelper
import app.upload2.SummonManager
import app.util3.AppConfig
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.model.CustomSeatMsgEvent
import com.normetra.app.live.lib_commons.model.NimMessageInfo
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.IMMessageFilter
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject

/**
 * startTimeMillis is compared with System.currentTimeMillis in the 8000 ms window further down, so
 * it must be epoch milliseconds.
 */
class NimMessageFilter(private val startTimeMillis: Long) : IMMessageFilter {
    /**
     * Checks run in a fixed order and each early return skips every side effect below it, so
     * moving a branch changes which events, emissions and pushes fire.
     */
    override fun shouldIgnore(message: IMMessage?): Boolean {
        LogHelper.logAppended(
            StringBuilder().append(AppUtils.unscramble("rvotine =cenecdte")),
            message?.content, Logger, AppUtils.unscramble("IriyxnPot")
        )

        // A null message is reported on its own event and dropped before anything reads it.
        if (null == message) {
            Reporter.Defaults.flush(EventBuilder(AppUtils.unscramble("a_is_ge_soe_lvnriclgmuaer")), false, 3)
            return true
        }

        val uuid = message.uuid
        val msgType = message.msgType
        // This text is built only to be stored as a parameter on the analytics event below.
        val details = AppUtils.unscramble("mgg=eysTaesmps.e") + message.msgType +
                AppUtils.unscramble(",atmmec=.eshgtatnsae") + message.attachment +
                AppUtils.unscramble(",aeEsmetnert=mige.nxeosos") + message.remoteExtension +
                AppUtils.unscramble(",ariye.lpsmTgemCstofn=ee") + message.fromClientType +
                AppUtils.unscramble("\uFF0CaacenslEisltmcngkex.=oeasb") + message.callbackExtension

        val filter = EventBuilder(AppUtils.unscramble("a_ieereaa_gegvrssocme"))
        filter.putParam(analytics.ListAppender.putAndGetKey("ext0", filter, details, "my_gtesp"), msgType.toString())
        filter.putParam(AppUtils.unscramble("nsmme__mgiit"), message.time.toString())
        filter.putParam(AppUtils.unscramble("nsi_m_gdmi"), message.uuid)

        // Only custom CallRecord messages with a non-empty uuid take part in deduplication; all
        // other messages skip this block.
        if (!uuid.isNullOrEmpty() && msgType == MsgTypeEnum.custom && message.attachment is CallRecord) {
            val historyLoaded = MessageCache.historyLoaded
            // The flag is read before the next line first touches getMessageList. If that touch
            // runs the lazy initializer, which fetches and sets the flag itself, this branch still
            // sees false and fetches again.
            val loaded = historyLoaded.get()
            Logger.i(AppUtils.unscramble("IriyxnPot"), AppUtils.unscramble("cmil al :tlgss") + MessageCache.getMessageList().size + AppUtils.unscramble(",elcbh:aneaEc") + loaded)
            // The first pass replaces the list with the uuids from FetchMessagesWithTimeout, so duplicates
            // from before this run are caught too.
            if (!loaded) {
                MessageCache.getMessageList().clear()
                val list = MessageCache.getMessageList()
                historyLoaded.set(true)
                // runBlocking holds the thread calling shouldIgnore until FetchMessagesWithTimeout
                // returns. The flag is set before the fetch, so later calls skip this branch even
                // while it is still running.
                list.addAll(runBlocking(EmptyCoroutineContext, FetchMessagesWithTimeout(2, null) as suspend CoroutineScope.() -> MutableList<String>))
            }

            // A failure here is logged and tagged on the event, but the message is not dropped; it
            // falls through to the own-account check.
            try {
                filter.putParam(AppUtils.unscramble("c_aiehsecz"), MessageCache.getMessageList().size.toString())
                if (MessageCache.getMessageList().contains(uuid)) {
                    Logger.e(AppUtils.unscramble("IriyxnPot"), AppUtils.unscramble("mtorve e a onineeh cerc") + message.uuid)
                    filter.putParam(AppUtils.unscramble("erorr"), AppUtils.unscramble("mptlieul"))

                    Reporter.Defaults.flush(filter, false, 3)
                    return true
                }

            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError("le tr :oresri", StringBuilder(), e, Logger, AppUtils.unscramble("IriyxnPot"))
                filter.putParam(AppUtils.unscramble("erorr"), AppUtils.unscramble("leir_trrso"))
            }

            val fromAccount = message.fromAccount
            // Copies sent from the current account are dropped without their uuid being recorded.
            if (AppLogger.matchesName(UserSession, fromAccount)) {
                Logger.e(AppUtils.unscramble("IriyxnPot"), AppUtils.unscramble("urioe r dr") + message.uuid)
                filter.putParam(AppUtils.unscramble("m_idu"), message.uuid)
                filter.putParam(AppUtils.unscramble("erorr"), AppUtils.unscramble("urdroier_"))

                Reporter.Defaults.flush(filter, false, 3)
                return true
            }
            // The uuid is recorded only after both checks pass, so a later message with the same
            // uuid is dropped by the contains check. tryEmit's result is not checked.
            MessageCache.getMessageList().add(uuid)
            val nimMessageInfo = NimMessageInfo(uuid, (message.attachment as CallRecord).getAction())
            MessageCache.messageFlow.value.tryEmit(nimMessageInfo)
        }

        // Every non-null message that gets this far flushes the event, whether or not it took the
        // CallRecord path.
        Reporter.Defaults.flush(filter, false, 3)

        // Team notifications always return from this block, so the later relation, call and push
        // handling never sees them.
        if (message.msgType == MsgTypeEnum.notification &&
                message.sessionType == SessionTypeEnum.Team) {
            val notificationInfo =
                    message.attachment as? NotificationAttachment
            val type = notificationInfo?.type

            // If the shared flow rejects the message, NotificationFlow is launched in
            // AppCoroutines.scope to deliver it.
            if (!TeamMessageCenter.messages.tryEmit(message)) {
                AppCoroutines.scope.launch(block = NotificationFlow(message, null) as suspend CoroutineScope.() -> Unit)
            }
            // Team notifications are only kept when they concern the current account
            val concernsSelf = when (type) {
                // The message concerns the saved uid only when the attachment is a
                // MemberChangeAttachment whose targets contain it; a null attachment or null
                // targets count as not concerning it.
                NotificationType.InviteMember, NotificationType.KickMember -> {
                    val account = UserSession.getSavedUid()
                    val memberChange = message.attachment as? MemberChangeAttachment
                    if (memberChange != null) {
                        val targets = memberChange.targets
                        targets != null && targets.contains(account)
                    } else {
                        false
                    }
                }
                // Only the sender is compared with the saved uid; the cast attachment does not
                // affect the result.
                NotificationType.LeaveTeam -> {
                    val account = UserSession.getSavedUid()
                    val leaveTeam = message.attachment as? LeaveTeamAttachment
                    message.fromAccount == account
                }
                else -> false
            }
            // For example, a KickMember whose targets include the saved uid gives true, so false
            // is returned and the message is kept. Any other notification type is ignored.
            return !concernsSelf
        }

        val syncing = MessageCache.syncing
        val remoteExtension = message.remoteExtension
        val source = remoteExtension?.get(AppUtils.unscramble("mr_gfmso"))
        // A relation_message source triggers the default popup state and, if the top activity is a
        // FragmentActivity, launches a dialog in its lifecycle scope. Processing then continues.
        if ((source as? String) == "relation_message") {
            PopupDefaults.DEFAULT_STATE.emitOrLaunch(Unit)

            val activity = ActivityStack.topActivity() as? FragmentActivity
            activity?.lifecycle?.coroutineScope?.launch(block = FragmentDialogShower(activity, null) as suspend CoroutineScope.() -> Unit)
        }

        // GroupMemberInfo custom messages are always dropped.
        if (msgType == MsgTypeEnum.custom && message.attachment is GroupMemberInfo) {
            return true
        }

        if (msgType == MsgTypeEnum.custom) {
            val attachment =
                message.attachment as? SpecialMsgAttachment
            if (attachment != null) {
                // A SpecialMsgAttachment is kept only when isVisibleTo returns true for the saved
                // uid.
                return attachment.isVisibleTo(UserSession.getSavedUid()).not()
            }
        }

        val callbackExtension = message.callbackExtension
        // The receipt event is reported unless the client type is 32 or the callback JSON sets the
        // flag. A non-empty callback extension that is not valid JSON makes JSONObject throw, and
        // the exception leaves shouldIgnore.
        if (message.fromClientType != 32 && (callbackExtension.isNullOrEmpty() ||
                        JSONObject(callbackExtension).optBoolean(AppUtils.unscramble("srdraenedevhl_")).not())) {

            val received = EventBuilder(AppUtils.unscramble("a_ieesrdocm_rages_hren_asvdanve_eeolegr"))
            received.putParam(AppUtils.unscramble("ext0"), message.uuid)
            Reporter.Defaults.flush(received, false, 3)
        }

        if (ChatSettings.isEnabled() && message.remoteExtension != null) {
            // Push jobs share the one-at-a-time dispatcher, so they never run in parallel. The job
            // copies the extension's user fields onto the sender's cached user info.
            AppCoroutines.scope.launch(MessageCache.dispatcher.value, block = MessageUserInfoEnricher(message, null) as suspend CoroutineScope.() -> Unit)
        }

        // Call-related messages, including gifts sent in the "calling" scene, go to CallMessageHandler and
        // are always dropped.
        if (msgType == MsgTypeEnum.custom &&
            (message.attachment is CallRecord || message.attachment is CallInviteMessage ||
                (message.attachment is GiftMsgAttachment && (message.attachment as GiftMsgAttachment).scene == "calling")
            )
        ) {
            // CallRecords that pass deduplication above also reach this branch, so they are
            // reported and dropped here.
            val callEvent = EventBuilder(AppUtils.unscramble("a_ih_ravunredgeIroolceoesg_"))
            callEvent.putParam(AppUtils.unscramble("nsi_m_gdmi"), message.uuid)
            Reporter.Defaults.flush(callEvent, false, 3)

            Logger.i(AppUtils.unscramble("mrgtcsied"), StringBuilder().append(AppUtils.unscramble("fre lti")).append(message.direct)
                .append(AppUtils.unscramble("  ")).append(message.uuid).toString())
            // The handler runs later on the main dispatcher; shouldIgnore returns true without
            // waiting for it.
            GlobalScope.launch(Dispatchers.Main) {
                CallMessageHandler.handleMessage(message)
            }
            return true
        }
        // Messages from a special uid post a seat event but continue through the rest of the
        // checks.
        if (AppConfig.isSpecialUid(message.fromAccount)) {
            EventBus.post(
                CustomSeatMsgEvent()
            )
        }

        // Every message that reaches this point is passed to SummonManager with false.
        SummonManager.handleSummonMessage(message, false)
        // Until login sync has completed, nothing is posted or pushed for the message.
        if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
            // For example, a filter built at time T sends a message arriving at T+5000 to
            // EventBus, while one arriving at T+9000 takes the push path.
            if (System.currentTimeMillis() - startTimeMillis < 8000L) {
                Logger.e(AppUtils.unscramble("dmqni-"), AppUtils.unscramble("f  fistinniintiotitoarc"))
                EventBus.post(NimMessageInfo2(message))
            } else {

                val messageInfo = NimMessageInfo2(message)
                // A non-empty label is reset and suppresses the push for this one message.
                if (!TextUtils.isEmpty(AppServices.label)) {
                    Logger.e(AppUtils.unscramble("dmqni-"), AppUtils.unscramble("frnwitmuofoehic t, isnortna c"))
                    AppServices.label = AppUtils.unscramble("")
                } else {
                    val nimMessageData = messageInfo.message
                    if (nimMessageData != null) {
                        val remoteExtension1 = nimMessageData.remoteExtension
                        val fromAccount = nimMessageData.fromAccount

                        // The push is skipped when the sender is the current account, there is no
                        // remote extension, the extension value is not "1", or the sender is a
                        // special uid.
                        if (AppLogger.matchesName(UserSession, fromAccount) || remoteExtension1 == null ||
                            remoteExtension1[AppUtils.unscramble("ssihylt")] != "1" ||
                            AppConfig.isSpecialUid(nimMessageData.fromAccount)
                        ) {
                            Logger.e(
                                AppUtils.unscramble("dmqni-"),
                                AppUtils.unscramble("rnwitthtirna feouc oinso")
                            )
                        } else {
                            val attachment = nimMessageData.attachment
                            // Gifts whose isAdvanceSceneRelation returns true are logged and not
                            // pushed.
                            if (attachment != null && attachment is GiftMsgAttachment &&
                                attachment.isAdvanceSceneRelation()
                            ) {
                                Logger.d(
                                    AppUtils.unscramble("dmqni-"),
                                    AppUtils.unscramble("rnwitwriiuofohtf oi ntnnlt  osa tehacreitgi")
                                )
                            } else {
                                NotificationHelper.onPushReceived(messageInfo)
                            }
                        }
                    } else {
                        // When the wrapper holds no message, the push happens without the sender
                        // and extension checks.
                        NotificationHelper.onPushReceived(messageInfo)
                    }
                }
            }
        }

        // Messages that reach this line are kept unless their attachment is a CustomAttachment, so
        // ordinary text and media messages are kept.
        return message.attachment is CustomAttachment
    }
}
