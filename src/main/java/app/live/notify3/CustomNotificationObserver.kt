/*
 * Takes custom notifications from the NIM SDK, parses each payload into a command bean, and acts
 * on it according to its command id. Most commands are re-posted on the EventBus, either as the
 * bean itself or wrapped in an event. Others rewrite the stored user info, follow list,
 * decorations or pay-activity config, or show a dialog on the top activity. Server calls take
 * their own path: handleServerCall stamps the sender and a call tag, and postServerCall queues the
 * bean into serverCallChannel. A consumer coroutine started in init drains that channel one
 * command at a time through startServerCall. downloadHoverVideo and reportDownloadError update the
 * same command object and queue it again through postServerCall.
 */
package app.live.notify3

import app.data.CoinSync
import account.UserInfoCache
import app.data.UserSession
import app.session.isCurrentUser
import app.analytics2.EventBuilder
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.main.live.feature.chat.call.CallActivity
import app.home.live.ui.pages.profile.UserProfileActivity
import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity
import app.events5.EventBus
import calltag.CallTagIds
import com.google.gson.Gson
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.CampaignRewardHelper
import com.normetra.app.live.internal.dialog.RankBonusDialog
import com.normetra.app.live.internal.dialog.TabType
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData
import com.normetra.app.live.msg.nimsdk.clientcmd.CallWaitCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AccountBlockCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorLiveEndCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorMoneyCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorOnlineCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorPunishCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorRewardCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorTipCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AuditPassCmd
import com.normetra.app.live.msg.nimsdk.customcmd.BeAnchorCmd
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd
import com.normetra.app.live.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.normetra.app.live.msg.nimsdk.customcmd.CoinUpdateCmd
import com.normetra.app.live.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import com.normetra.app.live.msg.nimsdk.customcmd.CustomDialogCmd
import com.normetra.app.live.msg.nimsdk.customcmd.FixedDurationCmd
import com.normetra.app.live.msg.nimsdk.customcmd.FollowedCmd
import com.normetra.app.live.msg.nimsdk.customcmd.InviteLiveRoomCmd
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutRoomCmd
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import com.normetra.app.live.msg.nimsdk.customcmd.LastMinuteGuidePayCmd
import com.normetra.app.live.msg.nimsdk.customcmd.LevelUpdateCmd
import com.normetra.app.live.msg.nimsdk.customcmd.LiveHighlightsCmd
import com.normetra.app.live.msg.nimsdk.customcmd.OnlineCmd
import com.normetra.app.live.msg.nimsdk.customcmd.OnlineSignalCmd
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import com.normetra.app.live.msg.nimsdk.customcmd.RefreshGameRecoCmd
import com.normetra.app.live.msg.nimsdk.customcmd.RefreshSearchEntranceCmd
import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd
import com.normetra.app.live.msg.nimsdk.customcmd.SystemCallCmd
import com.normetra.app.live.msg.nimsdk.customcmd.TraderCmd
import com.normetra.app.live.msg.nimsdk.customcmd.WantGiftCmd
import com.normetra.app.live.msg.nimsdk.customcmd.user.CallEndToLiveRoomCmd
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.raynet.okhttp.connection.http.CustomHostnameVerifier
import com.netease.nim.uikit.common.util.string.MD5
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.CustomNotification
import app.live.notify2.BagItemCmd
import command.CmdEvent
import command.CmdType
import command.CrushButtonCmd
import app.live.notify2.EarnTaskListCmd
import command.ExtraBonusCmd
import app.live.notify2.MemberLevelCmd
import command.FreeCallCmd
import command.FruitPartyCmd
import app.live.notify2.CampaignRewardNotice
import app.live.notify2.GiftLotteryCmd
import app.live.notify2.AvatarPairCmd
import app.live.notify2.IntimacyUpdateCmd
import app.live.notify2.LuckyGiftCmd
import command.NewVersionCmd
import app.live.notify2.NotificationParser
import app.live.notify2.CallStateTransferChain
import command.RankBonusCmd
import app.live.notify2.RankUpdateCmd
import app.live.notify2.RedDotCmd
import app.live.notify2.CallStateTransferReason
import command.RewardFreeCardCmd
import common.AppCommon
import app.decoration.PersonalDecorationsStore
import app.debug.LogUploader
import download.ApiService
import app.call.state.BaseMessage
import events.BalanceChangedEvent
import app.call.state.BalanceNotEnoughEvent
import app.call.state.CallWaitEvent
import app.call.state.CallEventInfo
import events.GameRecoRefreshEvent
import events.LiveTabRefreshEvent
import events.NewVersionEvent
import events.PunishEvent
import events.PunishPositionEvent
import events.PurchaseCountEvent
import events.RankUpdateEvent
import app.live.event.SearchRefreshEvent
import app.call.state.UserInfoHolder
import app.call.state.OptionalRecord
import follow.FollowAction
import follow.FollowStore
import app.text.LogAppend
import guide.LiveRoomGuide
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import analytics.ListAppender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.LevelUpdateHandler
import app.live.event.RoomCmdEvent
import app.live.event.NotifyCmdEvent
import app.live.dispatch.RoomUtils
import app.config2.CallMediaType
import monitor.CallReporter
import app.diagnostics.CallStateHolder
import monitor.LogObtainHandler
import notice.AuditPassEvent
import notice.FruitPartyFloatEvent
import app.live.state.ValueWrapper
import notice.LuckyGiftFloatEvent
import app.offline.support.OfflineResourceUtils
import okhttp3.OkHttpClient
import online.AnchorOnlineNotifier
import analytics.FlagParams
import app.live.features.ErrorWrapper
import payact.PayActFlags
import payguide.FirstPurchase
import payguide.PayGuideLauncher
import app.upload2.SystemCallHandler
import app.torraren.reward.PayLauncher
import app.reward.PurchaseTracker
import payparams.PayGuideParams
import pk.welrolor.PkStatusCmd
import pk.welrolor.PkMatchCmd
import pk.welrolor.PkGiftRankCmd
import pk.welrolor.PkResultCmd
import pk.welrolor.PkStateCmd
import pk.welrolor.PkScore as PkScoreCmd
import registry.SignalRegistry
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import reward.AnchorRewardNotice
import app.live.room6.RoomStateHelper
import runtime.guard.checks.probe.RuntimeProbe
import signal.OnlineSignals
import net.selladex.SslUtil
import app.storage.KvStore
import app.live.notify.LiveUserCmd
import app.live.notify.LuckyRewardCmd
import app.live.EmptyHolderC
import app.log.Logs
import update.UpdateChecker
import app.util3.ActivityStack
import app.util3.DialogFactory
import app.util3.KeyCodes
import app.util3.Logger2 as Logger
import app.util3.RedDotStore
import app.text.Strings
import util.UserConfigStore
import wallet.CoinsRefreshEvent

/**
 * Each instance starts its own channel consumer and its own SignalRegistry registration when it is
 * constructed, so every instance keeps a separate server-call queue.
 */
class CustomNotificationObserver : Observer<CustomNotification> {

    /**
     * Used only by the SpFollowOnline branch of onEvent, which hands it the parsed
     * AnchorOnlineCmd.
     */
    private val onlineNotify = AnchorOnlineNotifier()
    /**
     * Channel() with no capacity is a rendezvous channel: a send suspends until the consumer loop
     * in init receives it. This is why postServerCall sends from its own launched coroutine
     * instead of from the caller.
     */
    val serverCallChannel = Channel<ServerCallCmd>()

    /**
     * Created on first use and then shared by the AnchorLevelUpdate and UserLevelUpdate branches.
     * Both branches call handle synchronously and updateLevel later on the main thread.
     */
    private val levelUpdateHandler: LevelUpdateHandler by lazy {
        LevelUpdateHandler()
    }

    /**
     * Never reassigned in this class; other code reads it only through the companion's
     * isOpenFakeVideoCall.
     */
    private val mOpenFakeVideoCall = true

    /**
     * The consumer loop must be running before anything is queued. Otherwise every postServerCall
     * coroutine would stay suspended in send, because the channel has no buffer.
     */
    init {
        Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("s eltrtrlvracae s"))
        // 依次处理排队的服务端来电
        GlobalScope.launch {
            // startServerCall is awaited inside the loop, including its switch to the main thread.
            // The next command is received only after the previous launch finishes, so two server
            // calls are never started at the same time. The loop ends only if the channel is
            // closed.
            for (cmd in serverCallChannel) {
                startServerCall(this@CustomNotificationObserver, cmd)
            }
        }
        // Server calls that arrive through SignalRegistry rather than through onEvent join the
        // same queue. They therefore run in the same one-at-a-time order as notification-driven
        // calls.
        SignalRegistry.register(MainScope()) { cmd: ServerCallCmd ->
            postServerCall(cmd)
        }
    }

    /**
     * Three checks come before dispatch: a pending update, empty content, and a failed parse. Each
     * one flushes an analytics event carrying a reason parameter and then returns, so the
     * notification is dropped rather than deferred. Command ids with no matching branch reach the
     * empty else and are ignored.
     */
    override fun onEvent(message: CustomNotification) {
        // While an update is pending, every notification is discarded here, including server calls
        // and payment results. Nothing is kept to replay once the update finishes.
        if (UpdateChecker.isUpdatePending()) {
            val emMsg = EventBuilder(Strings.decode("iegmro_gns"))
            emMsg.putParam(Strings.decode("rnesoa"), Strings.decode("f_teepcruaod"))
            Logs.Defaults.flush(emMsg)
            return
        }
        val data = message.content
        // TextUtils.isEmpty treats a null content and an empty string alike, so both take this
        // early return.
        if (TextUtils.isEmpty(data)) {
            val emMsg = EventBuilder(Strings.decode("iegmro_gns"))
            emMsg.putParam(Strings.decode("rnesoa"), Strings.decode("jesp_nmyot"))
            Logs.Defaults.flush(emMsg)
            return
        }

        // The raw payload is logged before parsing, so content that NotificationParser rejects
        // still appears in the log.
        RoomUtils.logPrefixed(
            "cmfissttoocjNouat,iin=on",
            data,
            Logger,
            Strings.decode("CmfisrNcOeotroouivatebsint")
        )

        // 解析消息
        val bean = NotificationParser.parse(data)

        // A null from NotificationParser.parse covers both unparseable content and content it does
        // not map to a bean.
        if (bean == null) {
            val emMsg = EventBuilder(Strings.decode("iegmro_gns"))
            emMsg.putParam(Strings.decode("rnesoa"), Strings.decode("p_yertpaems"))
            Logs.Defaults.flush(emMsg)
            return
        }
        // Most branches check the bean with is or as? and skip silently when its class does not
        // match the command id. The ServerCall, SpFollowOnline and UserLevelUpdate branches use a
        // plain as cast, which throws ClassCastException on a mismatch.
        when (bean.cmdId) {
            CmdType.LiveHighLights.type -> {
                (bean as? LiveHighlightsCmd)?.let {
                    EventBus.post(it)
                }
            }
            CmdType.ServerCall.type -> {
                // This return leaves onEvent entirely. A server call is dropped while either room
                // mode is active, unless AppCommon allows calls in a room, and it is also dropped
                // when no user is logged in.
                if (!AppCommon.allowCallInRoom() && (RoomStateHelper.isPrimaryMode() || RoomStateHelper.isSecondaryMode())) return
                if (!UserSession.isLoggedIn()) {
                    return
                }
                Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("srloecngamec ni ivlr"))
                handleServerCall(message, bean as ServerCallCmd)
            }
            CmdType.BalanceNotEnough.type -> {
                Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("bctuaogennonla eh "))
                EventBus.post(BalanceNotEnoughEvent())
            }
            CmdType.SpFollowOnline.type -> {
                Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("arihloenonc n"))
                onlineNotify.onAnchorOnline(bean as AnchorOnlineCmd)
            }
            CmdType.CollectLogs.type -> {
                Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("heaapoUgoldlLnd"))
                // collectLogs may skip the upload because of its two-minute throttle. The
                // analytics event on the next line is still flushed for every CollectLogs command.
                collectLogs()
                Logs.Defaults.flush(EventBuilder(Strings.decode("ud_iogv_caeolpleer")))
            }
            CmdType.FollowAnchorOnline.type -> {
                (bean as? OnlineCmd)?.let {
                    // A bean with a null uid is still forwarded, with the decoded fallback string
                    // as the anchor id.
                    notifyAnchorFollowState(it.uid ?: Strings.decode(""), true)
                }
            }
            CmdType.FollowAnchorOffline.type -> {
                (bean as? OnlineCmd)?.let {
                    notifyAnchorFollowState(it.uid ?: Strings.decode(""), false)
                }
            }
            CmdType.AnchorGetMoney.type -> {
                Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("araocpmhtydn u eeon"))
                (bean as? AnchorMoneyCmd)?.let { amv ->
                    GlobalScope.launch {
                        DelayedNoticeAction(amv).run()
                    }
                }
            }
            CmdType.FixedCallDuration.type -> {
                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("rvidic  oieteuedeaxfr dn") + bean
                )
                (bean as? FixedDurationCmd)?.let { fdv ->
                    if (fdv.channelId != null) {
                        GlobalScope.launch {
                            DurationNoticeAction(fdv).run()
                        }
                    }
                    EventBus.post(fdv)
                }
            }
            CmdType.FreeCallNotification.type -> {
                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("fcnioe c lfroilnia ttea") + bean
                )
                (bean as? FreeCallCmd)?.let { fcn ->
                    EventBus.post(fcn)
                }
            }
            CmdType.UpdateUserInfo.type -> {
                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("uerot ps eafndui ") + bean
                )
                // The bean content is ignored; the command only triggers a full refresh of the
                // signed-in user's info from the session.
                refreshUserInfo()
            }
            CmdType.CustomizeDialog.type -> {
                if (bean is CustomDialogCmd) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("sdgwo :la oih") + bean.content
                    )
                    // The dialog text comes entirely from the command's content field.
                    TabType.show(bean.content)
                }
            }
            CmdType.Followed.type -> {
                if (bean is FollowedCmd) {
                    // Only the two FollowAction keys are handled; any other event_type leaves the
                    // follow store unchanged.
                    val type = bean.event_type
                    when (type) {
                        FollowAction.FOLLOW.key() -> {
                            FollowStore.follow(bean.uid)
                        }
                        FollowAction.UNFOLLOW.key() -> {
                            // This path removes the uid directly from the store's own followedIds
                            // collection and then notifies the listener with that same collection.
                            // Removing an absent uid changes nothing, but the listener is still
                            // called. With no listener set, the change is silent.
                            val followedIds = FollowStore.followedIds
                            followedIds.remove(bean.uid)
                            FollowStore.listener?.onChanged(followedIds)
                        }
                    }
                }
            }
            CmdType.BeAnchor.type -> {
                if (bean is BeAnchorCmd) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("bcce hdrn e emaof rbo") + bean.before + Strings.decode(" efat  r") + bean.after
                    )
                    // Each branch writes the new user type into the stored user info, but only
                    // when a user info object exists. The first branch keeps namedStatus from the
                    // bean, defaulting to 0, while the other branches reset it to 0. The last
                    // branch saves without showing any dialog. An after value matching no branch
                    // changes nothing.
                    when (bean.after) {
                        Strings.decode("chnacr_o") -> {
                            val utype = Strings.decode("chnacr_o")
                            val namedStatus = bean.namedStatus ?: 0
                            val userInfo = UserSession.getUserInfo2()
                            if (userInfo != null) {
                                userInfo.utype = utype
                                userInfo.namedStatus = namedStatus
                                UserSession.saveUserInfo(userInfo)
                            }
                            val activity = ActivityStack.findTopActivity()
                            if (activity != null) {
                                showDialog(R.string.anchor_type_changed, activity)
                            }
                        }
                        Strings.decode("lhnacr_o") -> {
                            updateUserTypeWithToast(Strings.decode("lhnacr_o"))
                        }
                        Strings.decode("adinm") -> {
                            updateAnchorUserType(Strings.decode("adinm"))
                        }
                        Strings.decode("user") -> {
                            // A change to the plain user type is applied only when the previous
                            // type was INTERVIEWEE or ADMIN. For example, if before holds any
                            // other value, the stored type stays as it was and no dialog appears.
                            if (bean.before == INTERVIEWEE || bean.before == ADMIN) {
                                updateUserTypeToUser(Strings.decode("user"))
                            }
                        }
                        Strings.decode("iveitewnree") -> {
                            val userInfo = UserSession.getUserInfo2()
                            if (userInfo != null) {
                                userInfo.utype = Strings.decode("iveitewnree")
                                userInfo.namedStatus = 0
                                UserSession.saveUserInfo(userInfo)
                            }
                        }
                    }
                }
            }
            CmdType.CallWaiting.type -> {
                if (bean is CallWaitCmd) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("cwceeni adiadl eniicea hlv rscmt   l") + bean.channelId
                    )
                    // A null channel id produces no CallWaitEvent, although the command is still
                    // logged above.
                    bean.channelId?.let {
                        EventBus.post(CallWaitEvent(it))
                    }
                }
            }
            CmdType.AccountBlock.type -> {
                if (bean is AccountBlockCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.AnchorPunishment.type -> {
                //主播惩罚卡
                if (bean is AnchorPunishCmd) {
                    // The order of checks matters. A non-empty position always wins, even for a
                    // live violation. A null violationType makes the comparison with true fail, so
                    // the command falls through to the generic PunishEvent.
                    if (bean.position.isNullOrEmpty().not()) {
                        EventBus.post(PunishPositionEvent(bean.position ?: Strings.decode(""), bean.msg, bean.desc))
                    } else if (bean.violationType?.contains(Strings.decode("live")) == true &&
                        ActivityStack.currentActivity is RoomActivity
                    ) {
                        Logger.e(
                            Strings.decode("CmfisrNcOeotroouivatebsint"),
                            Strings.decode("dEN_SqTOI-AU CHNN_DPREVHE") + bean
                        )
                        // The room-specific request is sent only while RoomActivity is the current
                        // activity. Outside a room, the same live violation becomes a plain
                        // PunishEvent.
                        EventBus.postRequest(RoomCmdEvent(8200, bean))
                    } else {
                        EventBus.post(PunishEvent(bean.msg, bean.desc))
                    }
                }
            }
            CmdType.AnchorLiveEnd.type -> {
                //主播结束直播
                if (bean is AnchorLiveEndCmd) {
                    val id = bean.liveId
                    // Only the room whose id matches the cached name is told that its live has
                    // ended. Commands for any other live id are dropped.
                    if (id == RoomStateHelper.getCachedName()) {
                        EventBus.postRequest(RoomCmdEvent(8211, bean))
                    }
                }
            }
            CmdType.KickOutRoom.type -> {
                //踢人
                if (bean is KickOutRoomCmd) {
                    // The two kick commands go to request subscribers wrapped in ErrorWrapper with
                    // different codes, which is how receivers tell them apart.
                    EventBus.postRequest(ErrorWrapper(4136, bean))
                }
            }
            CmdType.KickOutThemePartyRoom.type -> {
                //主题派对踢人
                if (bean is KickOutThemePartyRoomCmd) {
                    EventBus.postRequest(ErrorWrapper(4156, bean))
                }
            }
            CmdType.CallBack.type -> {
                if (bean is CallBackCmd) {
                    GlobalScope.launch {
                        AnchorCallBackAction(bean).run()
                    }
                }
            }
            CmdType.AnchorTip.type -> {
                if (bean is AnchorTipCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.AnchorLevelUpdate.type -> {
                if (bean is LevelUpdateCmd) {
                    // The order is: the handler processes the bean, then the new level is
                    // broadcast, then updateLevel runs later on the main thread after this branch
                    // has returned.
                    levelUpdateHandler.handle(bean)
                    EventBus.post(BaseMessage(bean.after_level))
                    val afterLevel = bean.after_level
                    MainScope().launch {
                        levelUpdateHandler.updateLevel(afterLevel)
                    }
                }
            }
            CmdType.AnchorExtraBonus.type -> {
                if (bean is ExtraBonusCmd) {
                }
            }
            CmdType.AnchorReward.type -> {
                if (bean is AnchorRewardCmd) {
                    // Only the finish_task bonus type triggers onAnchorReward, and that method
                    // also skips the notice while a call is active.
                    if (bean.bonusType == "finish_task") {
                        onAnchorReward(bean)
                    }
                }
            }
            CmdType.PaySuccess.type -> {
                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("dySspys caea-qPc=u") + bean
                )
                if (bean is PaySuccessCmd) {
                    // The user config is reloaded for any PaySuccess bean, before the check of
                    // whether the payer is the current user.
                    UserConfigStore.reload()
                    // value is true only when the bean's uid is the signed-in user. It both gates
                    // the tracking block below and is passed to putFlagParam.
                    val value = UserSession.isCurrentUser(bean.uid)
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("dyadamqs=SpiU-ie ") + value
                    )
                    Logs.Defaults.flush(
                        EventBuilder(Strings.decode("pusacmcdss_ecy_")).apply {
                            // The uid is stored under whatever key putFlagParam returns for the
                            // ownership flag, so the parameter name for the uid can differ between
                            // the two cases.
                            putParam(
                                FlagParams.putFlagParam(
                                    value,
                                    this,
                                    Strings.decode("imde_iusa_s"),
                                    "piudy_a"
                                ), bean.uid
                            )
                            putParam(Strings.decode("prcei"), bean.price.toString())
                            putParam(Strings.decode("flv_aebu"), bean.facebookPrice.toString())
                            putParam(Strings.decode("flv_aeru"), bean.firebasePrice.toString())
                            putParam(Strings.decode("klv_aeou"), bean.kochavaPrice.toString())
                            putParam(Strings.decode("fp_trbeor"), bean.isFacebook.toString())
                            putParam(Strings.decode("fp_trreor"), bean.isFirebase.toString())
                            putParam(Strings.decode("kp_troeor"), bean.isKochava.toString())
                            putParam(Strings.decode("pcodIrutd"), bean.productId)
                        }
                    )

                    // Only the purchasing user's own device sends these conversion events. The
                    // code after this block, including the balance and purchase-count events, runs
                    // for every PaySuccess bean whatever its uid.
                    if (value) {
                        PurchaseTracker.trackPaySuccess(bean)
                        val params = Bundle().apply {
                            // Only a callbackType exactly equal to "vip" selects the first label;
                            // any other value, including null, selects the second.
                            val type = if (bean.callbackType == "vip") Strings.decode("vpi") else Strings.decode("gems")
                            putString(Strings.decode("type"), type)
                            putString(Strings.decode("cnrreyuc"), Strings.decode("UDS"))
                            putDouble(Strings.decode("vauel"), bean.price.toDouble())
                            putDouble(Strings.decode("prcei"), bean.price.toDouble())
                            putString(Strings.decode("pcodIrutd"), bean.productId ?: Strings.decode(""))
                        }

                        // The two sendWithValues calls differ in their last three flags. This one
                        // passes isKochava followed by two falses, while the later call passes
                        // false followed by isFacebook and isFirebase.
                        EventBuilder(Strings.decode("puscyseasc_")).apply {
                            sendWithValues(
                                params,
                                bean.facebookPrice,
                                bean.firebasePrice,
                                bean.kochavaPrice,
                                bean.isKochava,
                                false,
                                false
                            )
                        }

                        Logs.Defaults.flush(
                            EventBuilder(Strings.decode("papye_r"))
                        )

                        EventBuilder(Strings.decode("gh_mgeeccu_rsa")).apply {
                            sendWithValues(
                                params,
                                bean.facebookPrice,
                                bean.firebasePrice,
                                bean.kochavaPrice,
                                false,
                                bean.isFacebook,
                                bean.isFirebase
                            )
                        }

                        EventBuilder(Strings.decode("mmruegbhcags__ce_")).apply {
                            EventBuilder.sendBundle(this, params)
                        }
                    }

                    // Only a total of exactly 1 records a first purchase. If the same notification
                    // is delivered twice, the stored timestamp is overwritten with the later time.
                    if (bean.totalPurchaseTimes == 1) {
                        FirstPurchase.record()
                        KvStore.putValue(
                            System.currentTimeMillis(),
                            Strings.decode("f_tryi_temsaip")
                        )
                    }
                    // PaySuccessAction is launched without waiting, so the events below may be
                    // posted before it finishes.
                    GlobalScope.launch {
                        PaySuccessAction(bean).run()
                    }
                    EventBus.post(BalanceChangedEvent())
                    EventBus.post(PurchaseCountEvent(bean.totalPurchaseTimes))
                    // The bundle is rebuilt because the earlier one exists only inside the if
                    // block. Its contents are the same, and this copy is built for every payer,
                    // not only the current user.
                    val params = Bundle().apply {
                        val type = if (bean.callbackType == "vip") Strings.decode("vpi") else Strings.decode("gems")
                        putString(Strings.decode("type"), type)
                        putString(Strings.decode("cnrreyuc"), Strings.decode("UDS"))
                        putDouble(Strings.decode("vauel"), bean.price.toDouble())
                        putDouble(Strings.decode("prcei"), bean.price.toDouble())
                        putString(Strings.decode("pcodIrutd"), bean.productId ?: Strings.decode(""))
                    }
                    PurchaseTracker.trackPurchaseMilestones(bean, params)
                    EventBus.post(bean)
                }
            }
            CmdType.AuditPass.type -> {
                //审核通过
                if (bean is AuditPassCmd) {
                    EventBus.post(AuditPassEvent(bean.uid, bean.auditType))
                }
            }
            CmdType.WantGift.type -> {
                if (bean is WantGiftCmd) {
                    EventBus.post(
                        OptionalRecord(
                            bean.anchorId,
                            true,
                            bean.beans
                        )
                    )
                }
            }
            CmdType.CallLastMinuteGuidePay.type -> {
                if (bean is LastMinuteGuidePayCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.RefreshRank.type -> {
                if (bean is RankUpdateCmd) {
                    // 更新排名信息
                    val rankInfo = bean.rankInfo
                    // A null rankInfo gives 0. Otherwise, key 6 is checked first, then any of 7,
                    // 8, 44 or 40, and if neither matches the default fields are used. Within each
                    // group, the user's anchor status picks the anchor or user field. For example,
                    // an anchor with key 6 active gets themeAnchorRank even if key 7 is also
                    // active.
                    val userRank: Int = if (rankInfo == null) {
                        0
                    } else if (KeyCodes.isTargetKey(6)) {
                        if (UserSession.isAnchor()) {
                            rankInfo.themeAnchorRank
                        } else {
                            rankInfo.themeUserRank
                        }
                    } else if (KeyCodes.anyTargetKey(7, 8, 44, 40)) {
                        if (UserSession.isAnchor()) {
                            rankInfo.groupAnchorRank
                        } else {
                            rankInfo.groupUserRank
                        }
                    } else {
                        if (UserSession.isAnchor()) {
                            rankInfo.anchorRank
                        } else {
                            rankInfo.userRank
                        }
                    }

                    EventBus.post(
                        RankUpdateEvent(
                            bean.type,
                            userRank,
                            bean.title,
                            bean.subtitle
                        )
                    )
                }
            }
            CmdType.LuckyGiftFloat.type -> {
                if (bean is LuckyGiftCmd) {
                    EventBus.post(LuckyGiftFloatEvent(bean))
                }
            }

            CmdType.ShowNewVersionDialog.type -> {
                if (bean is NewVersionCmd) {
                    EventBus.post(NewVersionEvent(bean.versionInfo))
                }
            }
            CmdType.RewardFreeCard.type -> {
                if (bean is RewardFreeCardCmd) {
                    EventBus.post(BalanceChangedEvent())
                    EventBus.post(bean)
                }
            }
            CmdType.RefreshLiveTab.type -> {
                // The bean is posted only when it parsed as CallStateTransferReason; its
                // showLiveTab flag is copied into the refresh event.
                if (bean is CallStateTransferReason) {
                    EventBus.post(LiveTabRefreshEvent(bean.showLiveTab))
                }
            }
            CmdType.FruitPartyFloat.type -> {
                if (bean is FruitPartyCmd) {
                    EventBus.post(FruitPartyFloatEvent(bean))
                }
            }
            CmdType.LogObtain.type -> {
                // The handler receives the raw content string, not the parsed bean.
                LogObtainHandler.handle(data)
            }
            CmdType.AnchorRankBonus.type -> {
                if (bean is RankBonusCmd) {
                    // With no top activity the rank bonus dialog is not shown and is not kept for
                    // later.
                    val topActivity = ActivityStack.findTopActivity()
                    if (topActivity != null) {
                        RankBonusDialog.show(topActivity, bean)
                    }
                }
            }
            CmdType.AnchorPKApply.type -> {
                if (bean is PkMatchCmd) {
                    LogAppend.appendAndLog(
                        StringBuilder().append(Strings.decode("ArpnUcAaioyrPcn holph=Kd")),
                        bean.anchorInfo?.anchorUid,
                        Strings.decode("CmfisrNcOeotroouivatebsint")
                    )
                    // Each PK command kind is posted with its own NotifyCmdEvent code, which
                    // receivers use to tell the kinds apart.
                    EventBus.post(NotifyCmdEvent(69635, bean))
                }
            }
            CmdType.AnchorPKMatchResult.type -> {
                if (bean is PkStateCmd) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("Artsrtocluhh naePuctM=lKesR") + bean.result
                    )
                    EventBus.post(NotifyCmdEvent(69636, bean))
                }
            }
            CmdType.PKRoomScoreChange.type -> {
                if (bean is PkScoreCmd) {
                    Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("PmegoCKoeronaRchS"))
                    EventBus.post(NotifyCmdEvent(69638, bean))
                }
            }
            CmdType.PKRoomChangeContributionList.type -> {
                if (bean is PkGiftRankCmd) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("PmgttionroKaiLCnseihnooRCutb")
                    )
                    EventBus.post(NotifyCmdEvent(69639, bean))
                }
            }
            CmdType.RoomAnchorStatusChange.type -> {
                if (bean is PkStatusCmd) {
                    // 房主直播状态
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("RnSsgaohtntmtaucCtoeohAsua =rs") + bean.status +
                            Strings.decode(" o=rndiahUc") + bean.anchorUid
                    )
                    // Unlike the kick branches, this ErrorWrapper goes out with post rather than
                    // postRequest.
                    EventBus.post(ErrorWrapper(4134, bean))
                }
            }
            CmdType.PKRoomEnd.type -> {
                if (bean is PkResultCmd) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("PmrtoeKd= oluRnsE") + bean.result
                    )
                    EventBus.post(NotifyCmdEvent(69637, bean))
                }
            }
            CmdType.UserLevelUpdate.type -> {
                bean as LevelUpdateCmd
                // i and j are 1 when a CallActivity or a UserProfileActivity, respectively, is
                // anywhere in the activity stack, and 0 otherwise.
                val i = if (ActivityStack.findActivity(CallActivity::class.java) == null) 0 else 1
                val j =
                    if (ActivityStack.findActivity(UserProfileActivity::class.java) == null) 0 else 1
                // handle runs only when offline resources are enabled and neither activity is
                // open. For example, with a profile page open, j is 1 and handle is skipped.
                // updateLevel below still runs in every case.
                if (OfflineResourceUtils.enabled) {
                    if (i == 0 && j == 0) {
                        levelUpdateHandler.handle(bean)
                    }
                }
                val afterLevel = bean.after_level
                MainScope().launch {
                    levelUpdateHandler.updateLevel(afterLevel)
                }
            }
            CmdType.RejectCallEnableGuide.type -> {
                // No type check is made here; whatever bean was parsed is wrapped together with
                // its command id.
                EventBus.post(CmdEvent(bean.cmdId, bean))
            }
            CmdType.RefreshGameListRecommend.type -> {
                if (bean is RefreshGameRecoCmd) {
                    EventBus.post(GameRecoRefreshEvent())
                }
            }
            CmdType.RefreshSearchEntrance.type -> {
                if (bean is RefreshSearchEntranceCmd) {
                    EventBus.post(SearchRefreshEvent())
                }
            }
            CmdType.RedDot.type -> {
                if (bean is RedDotCmd) {
                    // A command whose data is null leaves the red-dot store unchanged.
                    bean.data?.let { RedDotStore.putRedDot(it) }
                }
            }
            CmdType.PersonalFrame.type -> {
                if (bean is BagItemCmd) {
                    //更新个人信息框
                    updatePersonalFrame(bean)
                }
            }
            CmdType.FansLevelUpdate.type -> {
                if (bean is MemberLevelCmd) {
                    // A null icon or live id is replaced with the decoded fallback string, so the
                    // event never carries nulls in those two fields.
                    EventBus.post(
                        CallEventInfo(
                            bean.memberLevel,
                            bean.memberIcon ?: Strings.decode(""),
                            bean.liveId ?: Strings.decode("")
                        )
                    )
                }
            }
            CmdType.GameWinShareGift.type -> {
                if (bean is GiftLotteryCmd) {
                    EventBus.post(ValueWrapper(bean))
                }
            }
            CmdType.TraderNotify.type -> {
                if (bean is TraderCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.SuperWinWinning.type -> {
                if (bean is LuckyRewardCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.SuperWinJoined.type -> {
                if (bean is LiveUserCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.CoinUpdate.type -> {
                if (bean is CoinUpdateCmd) {
                    // Only the exact coinsType "coins" cancels the pending sync. Every other
                    // value, including null, posts a refresh event instead.
                    if (bean.coinsType == "coins") {
                        CoinSync.CoinSyncActions.cancelSync()
                    } else {
                        EventBus.post(CoinsRefreshEvent())
                    }
                }
            }
            CmdType.GameCampaignReward.type -> {
                if (bean is CampaignRewardNotice) {
                    CampaignRewardHelper.showCampaignRewardDialog(bean)
                }
            }
            CmdType.RoomAnchorTaskUpdate.type -> {
                // The bean content is ignored and an empty holder event is posted.
                EventBus.post(EmptyHolderC())
            }
            CmdType.FreeCardCallGuide.type -> {
            }
            CmdType.PayActUpdate.type -> {
                if (bean is CallStateTransferChain) {
                    // The flags are reset and the stored value is set to 0L before the new
                    // activity config is written. The guide load, if any, is launched only after
                    // all of these writes.
                    PayActFlags.changed = true
                    PayActFlags.consumed = false
                    KvStore.putValue(0L, Strings.decode("katyaecpst___y"))
                    UserConfigStore.updateActConfig(bean.rechargeActCd)
                    // If the user config, its activities or its recharge activity is null, this
                    // write is skipped without any error.
                    UserConfigStore.userConfig()?.activities?.rechargeAct?.actType = bean.actType
                    UserConfigStore.updateActExtra(bean.rechargeActUi)
                    // A guide is loaded only for a positive actType; 0 or a negative value just
                    // updates config and posts the bean.
                    if (bean.actType > 0) {
                        val actType = bean.actType
                        val key = Strings.decode("tcpniy_oe")
                        val params = PayGuideParams(actType = actType)
                        GlobalScope.launch {
                            PayGuideLauncher.load(key, params)
                        }
                    }
                    EventBus.post(bean)
                }
            }
            CmdType.CommonCampaignReward.type -> {
                if (bean is CommonCampaignDialogCmd) {
                    // This command id and CommonCampaignReward2 are handled the same way, with the
                    // same helper and flag.
                    CampaignRewardHelper.handleCommand(bean, true)
                }
            }
            CmdType.CallEndToLiveRoom.type -> {
                if (bean is CallEndToLiveRoomCmd) {
                    // The guide is considered only when the command targets the signed-in user and
                    // carries guideData; otherwise nothing happens.
                    if (UserSession.isCurrentUser(bean.toUid)) {
                        Logger.d(
                            Strings.decode("CmfisrNcOeotroouivatebsint"),
                            Strings.decode("CniolLmdREoolaTe v") + bean
                        )
                        bean.guideData?.let {
                            val topActivity = ActivityStack.currentActivity
                            Logger.log(
                                Strings.decode("CmfisrNcOeotroouivatebsint"),
                                Strings.decode("CniotyEv ilecaLidmlao=tTovR") + topActivity
                            )
                            // The guide is shown now only over a FragmentActivity that is neither
                            // a payment screen nor a LiveRoomActivity. In every other case it is
                            // saved as pending.
                            if (topActivity is FragmentActivity &&
                                !PayLauncher.isPaymentActivity(topActivity) &&
                                topActivity !is LiveRoomActivity
                            ) {
                                // The guide is shown through the application's main handler, so it
                                // runs on the main looper after this method returns. By then the
                                // activity may have moved to another state.
                                DatingApplication.instance.mainHandler.post {
                                    LiveRoomGuide.show(topActivity, it)
                                }
                            } else {
                                Logger.d(
                                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                                    Strings.decode("CnioiEv lLwdolmoatTRae")
                                )
                                LiveRoomGuide.savePending(it)
                            }
                        }
                    }
                }
            }
            CmdType.InviteLiveRoom.type -> {
                if (bean is InviteLiveRoomCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.IntimacyUpdate.type -> {
                //亲密度更新
                if (bean is IntimacyUpdateCmd) {
                    Logger.d(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("Iadnyec pmiUtta") + bean
                    )
                    EventBus.post(bean)
                }
            }
            CmdType.IntimacyLevelUp.type -> {
                //亲密等级更新
                if (bean is AvatarPairCmd) {
                    Logger.d(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("Iav cliempeLUtyn") + bean
                    )
                    EventBus.post(bean)
                }
            }
            CmdType.CommonCampaignReward2.type -> {
                //通用弹窗
                if (bean is CommonCampaignDialogCmd) {
                    CampaignRewardHelper.handleCommand(bean, true)
                }
            }
            CmdType.EarnTaskRefresh.type -> {
                if (bean is EarnTaskListCmd) {
                    Logger.d(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("Eaf senrTheRsrka") + bean
                    )
                    EventBus.post(bean)
                }
            }
            CmdType.CrushButtonRefresh.type -> {
                if (bean is CrushButtonCmd) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("CBneutrsR orftuehhs") + bean
                    )
                    EventBus.post(bean)
                }
            }
            CmdType.PBNotify.type -> {
                if (bean is OnlineSignalCmd) {
                    OnlineSignals.handle(bean.data)
                }
            }
            CmdType.CallOffRefresh.type -> {
                if (bean is CallOffRefreshCmd) {
                    EventBus.post(bean)
                }
            }
            CmdType.SystemCall.type -> {
                if (bean is SystemCallCmd) {
                    //收到消息埋点
                    val emMsg = EventBuilder(Strings.decode("antaisl__ocytcsmle"))
                    // The match id is stored under the key that ListAppender.putAndGetKey returns
                    // for this event.
                    val key = ListAppender.putAndGetKey(
                        "rvgecsmei_e",
                        emMsg,
                        Strings.decode("scuia_tnbo"),
                        "cm_lh_dctilaa"
                    )
                    emMsg.putParam(key, bean.matchId)
                    emMsg.putParam(Strings.decode("ccuia_tnro"), bean.action)

                    Logs.Defaults.flush(emMsg)
                    // An active call goes to SystemCallHandler and a cancelled one is posted on
                    // the EventBus. A command that is neither is only recorded in the analytics
                    // event above.
                    if (bean.isActive()) {
                        SystemCallHandler.handleSystemCall(bean)
                    } else if (bean.isCancel()) {
                        EventBus.post(bean)
                    }
                }
            }
            else -> {
            }

        }
    }

    companion object {
        const val TAG = "CustomNotificationObserver"

        private const val ADMIN = "admin"
        private const val USER = "user"
        private const val L_ANCHOR = "l_anchor"
        private const val C_ANCHOR = "c_anchor"
        /**
         * Together with ADMIN, this is a previous role the BeAnchor branch accepts before
         * switching a user to the plain user type.
         */
        private const val INTERVIEWEE = "interviewee"
        /**
         * Shared by every instance through the companion. It starts at 0, so the first collectLogs
         * call in a process always passes the two-minute check.
         */
        private var lastCollectTime = 0L

        /** Whether a video server call opens the call room at once (CallLaunchContinuation reads it). */
        @JvmStatic
        fun isOpenFakeVideoCall(observer: CustomNotificationObserver): Boolean = observer.mOpenFakeVideoCall

        /**
         * During an active call the reward notice is dropped, not deferred; the command gives no
         * later chance to show it.
         */
        fun onAnchorReward(bean: AnchorRewardCmd) {
            //如果在通话
            if (CallStateHolder.getInstance().isCalling()) return
            AnchorRewardNotice.show(bean.beans)
        }

        /**
         * Runs on the channel consumer coroutine and returns early, with nothing logged, when uid
         * or channelId is null. The user info is cached before the call state is touched.
         */
        @JvmStatic
        suspend fun startServerCall(observer: CustomNotificationObserver, ServerCall: ServerCallCmd) {
            val uid = ServerCall.uid ?: return
            val channelId = ServerCall.channelId ?: return
            val userInfo = ServerCall.toUserInfo()
            UserInfoCache.save(userInfo)
            RoomUtils.logPrefixed(
                "ce h  l dnnisai",
                channelId,
                Logger,
                Strings.decode("CmfisrNcOeotroouivatebsint")
            )
            // If rate is null, or if toInt throws NumberFormatException, the rate used is 30.
            val rate = try {
                ServerCall.rate?.toInt() ?: 30
            } catch (e: NumberFormatException) {
                30
            }
            // Commands queued by handleServerCall already carry a generated tag. A command with an
            // empty tag gets one here, built from the current time and the uid.
            val callTagId = if (ServerCall.callTagId.isEmpty()) {
                CallTagIds.generate(System.currentTimeMillis(), uid)
            } else {
                ServerCall.callTagId
            }
            // The call state is marked before the switch to the main thread, so other code
            // checking CallStateHolder sees a call in progress while the launch is still pending.
            CallStateHolder.getInstance().lastCall = uid
            CallStateHolder.getInstance().setInCall(
                Strings.decode("CeAitalevalriracsltlt2_rvyCSt"),
                callTagId,
                true
            )
            val callExtraInfo = CallExtraInfo(
                callType = CallMediaType.VIDEO,
                callTagId = callTagId
            )
            // withContext suspends until CallLaunchContinuation finishes on the main thread. That
            // delay also holds back the channel loop, so the next queued server call waits.
            withContext(
                Dispatchers.Main,
                CallLaunchContinuation(ServerCall, observer, userInfo, callExtraInfo, uid, channelId, rate, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }

        fun notifyAnchorFollowState(anchorId: String, follow: Boolean) {
            Logger.log(
                Strings.decode("CmfisrNcOeotroouivatebsint"),
                Strings.decode("oe  ldmnnci") + follow + Strings.decode(" -- ") + anchorId
            )
            // The status change runs later on the main thread; this method returns before it
            // happens.
            GlobalScope.launch(Dispatchers.Main, block = SetOnlineStatusContinuation(anchorId, follow, null) as suspend CoroutineScope.() -> Unit)
        }

        fun collectLogs() {
            // For example, with lastCollectTime at 1,000,000 ms, a call at 1,100,000 ms is skipped
            // because the difference of 100,000 is not more than 120000. A call at 1,130,000 ms
            // collects and moves lastCollectTime forward.
            val currentTimeMillis = System.currentTimeMillis()
            // 两分钟内只收集一次
            if (currentTimeMillis - lastCollectTime > 120000L) {
                // The time is recorded before the upload starts. An upload that fails therefore
                // still blocks another attempt for two minutes.
                lastCollectTime = currentTimeMillis
                val collector = LogUploader()
                GlobalScope.launch(Dispatchers.IO) {
                    collector.upload()
                }
                RuntimeProbe.ping(
                    false,
                    1549914583080853660L,
                    0.04049188F,
                    false,
                    1531723936,
                    0.8900852F
                )
            }
        }

        /**
         * 更新个人信息框
         */
        fun updatePersonalFrame(b: BagItemCmd) {
            // This is a read-modify-write of the whole decorations object. When no stored
            // decorations exist it starts from an empty one, and the frames not named by the item
            // keep their stored values.
            val store = PersonalDecorationsStore()
            val currentData = store.getDecorations() ?: PersonalDecorationsData()
            // 确保 item 和 itemType 不为空
            when (b.item?.itemType ?: return) {
                Strings.decode("armaefta_avr") -> currentData.avatarFrame = b.item?.resItem
                Strings.decode("plafrief_moer") -> currentData.profileFrame = b.item?.resItem
                Strings.decode("cfha_tream") -> currentData.chatFrame = b.item?.resItem
                else -> return
            }
            // Reached only for the three known item types. A null resItem is written as-is and
            // clears that frame.
            store.setDecorations(currentData)

        }

        /**
         * 更新用户类型
         * 如果顶部Activity存在，则显示一个弹窗，用于提示用户类型更新
         * @param utype 用户类型
         */
        fun updateUserTypeWithToast(utype: String) {
            // namedStatus is reset to 0 here, whereas the BeAnchor branch that shows the same
            // anchor_type_changed text keeps the bean's namedStatus.
            val userInfo = UserSession.getUserInfo2()
            if (userInfo != null) {
                userInfo.utype = utype
                userInfo.namedStatus = 0
                UserSession.saveUserInfo(userInfo)
            }
            val activity = ActivityStack.findTopActivity()
            if (activity != null) {
                showDialog(R.string.anchor_type_changed, activity)
            }
        }

        /**
         * 刷新用户信息
         *
         */
        fun refreshUserInfo() {
            // The refresh completes before the fetch. An event is posted only if fetchUserInfo
            // returns a non-null value, so a failed fetch produces no event.
            GlobalScope.launch(Dispatchers.Main) {
                UserSession.refreshUserInfo()
                val info = UserSession.fetchUserInfo()
                info?.let {
                    EventBus.post(UserInfoHolder(info))
                }
            }
        }

        /**
         * 更新用户类型并显示提示弹窗
         *
         * @param utype 用户类型
         */
        fun updateAnchorUserType(utype: String) {
            // The steps are the same as in updateUserTypeToUser apart from the log line: the type
            // is saved with namedStatus 0, and user_type_changed is shown if a top activity
            // exists.
            Logger.d(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("benAcimemdo"))
            val userInfo = UserSession.getUserInfo2()
            if (userInfo != null) {
                userInfo.utype = utype
                userInfo.namedStatus = 0
                UserSession.saveUserInfo(userInfo)
            }
            val activity = ActivityStack.findTopActivity()
            if (activity != null) {
                showDialog(R.string.user_type_changed, activity)
            }
        }


        /**
         * 更新用户类型并显示提示弹窗
         * @param utype 用户类型
         */
        fun updateUserTypeToUser(utype: String) {
            Logger.d(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("armrBUheoeocscen"))
            val userInfo = UserSession.getUserInfo2()
            if (userInfo != null) {
                userInfo.utype = utype
                userInfo.namedStatus = 0
                UserSession.saveUserInfo(userInfo)
            }
            val activity = ActivityStack.findTopActivity()
            if (activity != null) {
                showDialog(R.string.user_type_changed, activity)
            }
        }

        /**
         * The dialog cannot be closed by the back key or an outside tap. The confirm view's click
         * handler is the only dismiss path set here. TabType and RankBonusDialog give their own text.
         */
        @JvmStatic
        fun showDialog(text: CharSequence?, activity: Activity) {
            // The layout is inflated with no parent, and its content view receives the text. A
            // null text leaves that TextView empty.
            val inflate = InflaterProvider.from(activity).inflate(R.layout.dialog_user_type_changed, null)
            inflate.findViewById<TextView>(R.id.content).text = text
            val builder = DialogFactory.createCenteredDialog(activity, inflate, false, false, false, false, false, false, 0f, 508)
            builder.setCanceledOnTouchOutside(false)
            builder.setCancelable(false)
            // If the layout has no tvConfirm view, the safe call attaches no listener at all.
            inflate.findViewById<View?>(R.id.tvConfirm)?.setOnClickListener { builder.dismiss() }
            builder.show()
        }

        /** The same dialog with a text from the resources (the user-type notice). */
        fun showDialog(resourceId: Int, activity: Activity) {
            // getText keeps any styling defined in the string resource, which the CharSequence
            // overload then shows unchanged.
            showDialog(activity.getText(resourceId), activity)
        }


        @JvmStatic
        suspend fun downloadHoverVideo(observer: CustomNotificationObserver, cmd: ServerCallCmd) {
            // Returns at once when there is no hover video, or when downloadTime is above 3. Each
            // outcome below (cache hit, success or failure) increments downloadTime before queuing
            // the command again. If the queued command comes back here, the counts 0 to 3 proceed
            // and 4 stops it.
            val videoUrl = cmd.hoverVideo ?: return
            if (cmd.downloadTime > 3) return

            // The file name is the MD5 of the URL, so the same URL always maps to the same file,
            // and that file's existence counts as a finished download.
            val fileName = MD5.getStringMD5(videoUrl)

            // 使用外部存储的应用专属目录
            val externalStorageDir = DatingApplication.instance.getExternalFilesDir(null)
                ?: DatingApplication.instance.filesDir

            // 创建下载子目录
            val downloadDir = File(externalStorageDir, Strings.decode("donwldoa"))
            // The result of mkdirs is not checked. If the directory cannot be created, opening the
            // output stream later throws, and the catch reports a failed download.
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }

            // 使用MD5作为文件名
            val videoFile = File(downloadDir, fileName)

            val videoPath = videoFile.path

            var `is`: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                // 检查文件是否已存在
                if (videoFile.exists()) {
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("v  fdelioie") + videoFile + Strings.decode(" x issties ")
                    )
                    val emMsg = EventBuilder(Strings.decode("fv__tiii_laosfexekeed"))
                    emMsg.putParam(Strings.decode("ci_dath"), cmd.channelId)
                    emMsg.putParam(Strings.decode("ttaueg_dri"), cmd.uid)
                    emMsg.putParam(Strings.decode("ctdali_a_gl"), cmd.callTagId)
                    // The URL is percent-encoded with URLEncoder before being stored as an
                    // analytics parameter.
                    emMsg.putParam(
                        Strings.decode("dorlldnwauo_"),
                        URLEncoder.encode(videoUrl, Strings.decode("UT-8F"))
                    )
                    emMsg.putParam(Strings.decode("fnlemi_ae"), fileName)
                    Logs.Defaults.flush(emMsg)
                    cmd.downloadStatus = 1
                    cmd.downloadTime++
                    cmd.videoFilePath = videoPath
                    observer.postServerCall(cmd)
                    return
                }

                val videoUri = Uri.parse(videoUrl)
                val scheme = videoUri.scheme
                val host = videoUri.host
                val path = videoUri.path
                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("vFac eCh ksilee: aolmde") + scheme +
                        Strings.decode(" r, u l  :") + videoUrl +
                        Strings.decode(" s, oht  :") + host +
                        Strings.decode(" t, aph  :") + path
                )

                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("vFaia alo:kveodil  emNdCee") + fileName
                )

                val trustManager = SslUtil.newTrustAllManager()
                val sslSocketFactory = SslUtil.createSocketFactory(trustManager)

                // Connect, read and write each time out after 30 seconds. A stalled transfer
                // therefore throws into the catch below.
                val clientBuilder = OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .hostnameVerifier(CustomHostnameVerifier())

                if (sslSocketFactory != null) {
                    clientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
                }

                val okHttpClient = clientBuilder.build()

                // The base URL is built from the scheme and host alone. A base URL that Retrofit
                // rejects throws here, and the catch below reports it as a failed download.
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .baseUrl(scheme + Strings.decode("://") + host)
                    .client(okHttpClient)
                    .build()

                val apiService = retrofit.create(ApiService::class.java)
                Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("s lv todoandeofdewli itar"))
                val responseBody = apiService.download(videoUrl)
                `is` = responseBody.byteStream()
                fos = FileOutputStream(File(videoPath))
                // The body is copied in 1024-byte chunks until read returns -1 at end of stream.
                val buffer = ByteArray(1024)
                var len: Int
                while ((`is`.read(buffer).also { len = it }) != -1) {
                    fos?.write(buffer, 0, len)
                }
                // The streams are closed here on success and closed again in finally, so the
                // finally block also runs on already-closed streams.
                fos?.flush()
                fos?.close()
                `is`.close()
                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("v  lssodaceo ieufoddlseincw")
                )
                val emMsg = EventBuilder(Strings.decode("fv_lss_daceo_aouiokdesedncw"))
                emMsg.putParam(Strings.decode("ci_dath"), cmd.channelId)
                emMsg.putParam(Strings.decode("ttaueg_dri"), cmd.uid)
                emMsg.putParam(Strings.decode("ctdali_a_gl"), cmd.callTagId)
                emMsg.putParam(
                    Strings.decode("dorlldnwauo_"),
                    URLEncoder.encode(videoUrl, Strings.decode("UT-8F"))
                )
                emMsg.putParam(Strings.decode("fnlemi_ae"), fileName)
                Logs.Defaults.flush(emMsg)
                // Status 1 marks a usable file at videoFilePath; reportDownloadError sets status 2
                // instead.
                cmd.downloadStatus = 1
                cmd.downloadTime++
                cmd.videoFilePath = videoPath
                observer.postServerCall(cmd)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log(
                    Strings.decode("CmfisrNcOeotroouivatebsint"),
                    Strings.decode("v  lfdlnaoo foiweddealii")
                )
                Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("c paxoEnehccitt"))
                reportDownloadError(observer, cmd, videoUrl, fileName, videoFile)
            } finally {
                // Runs after both success and failure. If any of these calls throws,
                // reportDownloadError runs from here as well, even when the download itself
                // succeeded.
                try {
                    fos?.flush()
                    fos?.close()
                    `is`?.close()
                    Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("fllynai"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log(Strings.decode("CmfisrNcOeotroouivatebsint"), Strings.decode("fIoaeliO  fcli els"))
                    Logger.log(
                        Strings.decode("CmfisrNcOeotroouivatebsint"),
                        Strings.decode("c lxicacniEaltno fhypte")
                    )
                    reportDownloadError(observer, cmd, videoUrl, fileName, videoFile)
                }
            }
        }

        /**
         * Records the failure in analytics and in CallReporter, removes the file, sets status 2,
         * uses up one attempt and queues the command again. This way the consumer sees the failure
         * the same way it sees a success.
         */
        private fun reportDownloadError(
            observer: CustomNotificationObserver,
            cmd: ServerCallCmd,
            videoUrl: String,
            fileName: String,
            videoFile: File
        ) {
            // 下载失败，记录错误
            val emMsg = EventBuilder(Strings.decode("fv_lfkena_o_ioaweddoaldi"))
            emMsg.putParam(Strings.decode("ci_dath"), cmd.channelId)
            emMsg.putParam(Strings.decode("ttaueg_dri"), cmd.uid)
            emMsg.putParam(Strings.decode("ctdali_a_gl"), cmd.callTagId)
            emMsg.putParam(
                Strings.decode("dorlldnwauo_"),
                URLEncoder.encode(videoUrl, Strings.decode("UT-8F"))
            )
            emMsg.putParam(Strings.decode("fnlemi_ae"), fileName)
            Logs.Defaults.flush(emMsg)
            CallReporter.report(
                0,
                cmd.channelId ?: Strings.decode(""),
                Strings.decode("erorr"),
                cmd.uid ?: Strings.decode(""),
                cmd.event ?: Strings.decode("")
            )

            // 删除不完整的文件
            if (videoFile.exists()) {
                // The partial file is removed because downloadHoverVideo treats any existing file
                // as a finished download; leaving it would turn the next attempt into a false
                // cache hit.
                videoFile.delete()
            }

            // 更新状态
            cmd.downloadStatus = 2
            // Failures count toward the same attempt limit as successes, so repeated failures stop
            // once downloadTime passes 3 in downloadHoverVideo.
            cmd.downloadTime++
            observer.postServerCall(cmd)
        }

    }

    /**
     * The sender's account becomes the caller uid, overriding any uid in the payload. A fresh call
     * tag is always generated, so startServerCall never needs to create one for these commands. A
     * null sender still gets a tag built from the fallback string, but startServerCall then
     * returns early because uid is null.
     */
    fun handleServerCall(message: CustomNotification, bean: ServerCallCmd) {
        Logger.log(
            Strings.decode("CmfisrNcOeotroouivatebsint"),
            Strings.decode("1esrlcececoniv nv healraer t  le")
        )
        bean.uid = message.fromAccount
        bean.callTagId = CallTagIds.generate(System.currentTimeMillis(), bean.uid ?: Strings.decode(""))
        postServerCall(bean)
    }

    /**
     * Each command gets its own GlobalScope coroutine, so the caller never suspends on the
     * rendezvous channel. When several sends wait at once, the order in which the consumer
     * receives them is not guaranteed to match the order of the calls.
     */
    fun postServerCall(bean: ServerCallCmd) {
        GlobalScope.launch {
            serverCallChannel.send(bean)
        }
    }
}
