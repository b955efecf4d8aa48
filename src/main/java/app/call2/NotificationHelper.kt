/*
 * Turns incoming IM pushes into a system notification or an in-app banner, and reports each shown
 * push as an analytics event. onPushReceived is the entry point: it builds EventTrackingInfo from
 * the push payload, drops pushes whose title is listed in AppServices.entries or that either delay
 * check rejects, then on the main dispatcher fills a reply Intent and a PushContent through
 * buildContent. If no interceptor accepts the intent the push stops; with no foreground activity
 * it goes to showNotification, which wraps the intent in a PendingIntent and renders it with
 * buildNotification. Otherwise exposure rules decide whether a NotificationInnerView banner is
 * attached to the current FragmentActivity. The init block creates both channels on first access
 * to the object, and requestCode and AppServices.seed give each PendingIntent and notification its
 * own number.
 */
package app.call2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.annotation.RawRes
import androidx.fragment.app.FragmentActivity

import app.analytics2.EventBuilder
import app.anchor.util.AnchorConfigHelper
import app.attachment.CardAttachment
import app.attachment.GiftAttachment
import app.gift.attachment.GroupInviteAttachment
import app.attachment.NoticeAttachment
import app.channel.ChannelDefaults
import app.channel.ChannelFactory
import app.channel.ChannelSetup
import app.channelextra.ChannelExtras
import app.common.Dimens
import app.storage.KvStore
import app.core2.AppServices
import app.core2.EventTrackingInfo
import app.coroutine.BooleanAppender
import app.data.UserInfoCache
import app.data.UserInfoRepository
import extension.RemoteExtensionKey
import intent.IntentHandler
import app.gift3.GiftDisplay
import app.live.tabs.MainTabController
import app.im.message.NimMessageInfo2
import app.text.LogAppend
import app.model4.FiveStringValue
import app.model4.LiveNotice
import app.model4.MomentNotice
import app.model4.SuperWin
import app.analytics2.ListAppender
import app.push.PushContent
import app.im.model.MessageType
import push.PushType as PushReportType
import app.data.UserSession
import app.log.Reporter.Logs
import app.team.TeamRepository
import app.stats.pair
import app.text.StringBuilders
import app.ui.FloatWindow
import app.util3.AppResources
import app.util3.ActivityStack
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.TabType
import util.UserConfigStore

import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.GroupChatSettingActivity
import com.normetra.app.live.internal.activity.NotificationHandleActivity
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.normetra.app.live.internal.widget.NotificationInnerView
import com.normetra.app.live.lib_commons.model.AnchorConfigData
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import logging.LogAppender
import com.normetra.app.live.thirdlib.nimsdk.activity.GroupChatActivity
import com.normetra.app.live.thirdlib.nimsdk.broadcast.NimNotificationBroadcast
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.IMMessageImpl

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.home.HomeActivity
import app.main.live.feature.chat.call.CallActivity
import pages.live.main.call.video.page.CallMatchActivity
import pages.live.main.call.video.page.CallSummaryActivity
import pages.live.main.call.voice.page.VoiceCallActivity
import pages.live.main.chat.session.SessionActivity
import pages.live.main.chat.session.detail.SessionDetailActivity
import pages.live.main.chat.session.list.SessionListActivity
import pages.live.main.profile.edit.ProfileEditActivity
import pages.live.main.profile.view.ProfileViewActivity
import pages.social.feed.screens.group.GroupActivity
import pages.social.feed.screens.group.GroupDetailActivity
import pages.social.feed.screens.moment.MomentActivity

/**
 * 推送显示
 */
object NotificationHelper {

    /**
     * Bumped after each PendingIntent is created, so two pushes never share a request code. Under
     * FLAG_UPDATE_CURRENT a matching earlier PendingIntent would otherwise have its extras
     * replaced by the newer push.
     */
    private var requestCode = 0xEB
    /**
     * Resolved lazily from the application context; on Android 8 and above, the channel creation
     * in init is its first use.
     */
    private val notificationManager: NotificationManager by lazy {
        DatingApplication.instance.getSystemService(StringDecoder.decode("niofnaitciot")) as NotificationManager
    }

    /**
     * Read once when the object initializes, so a later change to the stored flag is not seen by
     * this process; an unset key reads as false.
     */
    private val messageNotifyEnabled =
        KvStore.getBooleanOrDefault(StringDecoder.decode("ierioesn_plm_s_etg"), false)
    /**
     * Also read once at init; only shouldDelayMessagePush consults it.
     */
    private val previewEnabled =
        KvStore.getBooleanOrDefault(StringDecoder.decode("ipe_ceww_rildrs_mhyrta"), false)

    /**
     * Runs once on first access to the object, so both channels exist before showNotification
     * posts anything. The first call passes 0 as the sound, which createChannel treats as no
     * custom sound.
     */
    init {
        // Android 8 之前不需要渠道
        createChannel(
            R.string.tmw,
            R.string.tmv,
            0,
        )

        // The second channel gets a raw resource as its custom sound.
        createChannel(
            R.string.tmz,
            R.string.tm0,
            R.raw.njg
        )
    }

    // 构建并发出系统通知
    private suspend fun showNotification(
        replay: Intent,
        context: DatingApplication,
        content: PushContent,
        eventMap: EventTrackingInfo,
        message: NimMessageInfo2
    ) {

        // Below Android 12 the tap goes through a broadcast receiver. From 12 on, the platform
        // blocks activity starts from a receiver launched by a notification tap, so the
        // PendingIntent opens NotificationHandleActivity directly.
        val pending = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // The intent keeps the extras added in onPushReceived and buildContent; only its
            // target component is set here.
            replay.setClass(context, NimNotificationBroadcast::class.java)
            // requestCode++ passes the current value and then increments the field, e.g. the first
            // push uses 235 and the next one 236.
            PendingIntent.getBroadcast(
                context,
                requestCode++,
                replay,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            Logger2.log(
                StringDecoder.decode("dmqni-"),
                StringDecoder.decode("a tshmIITAb2ts NNCoslo_IO,aC_IafNTrAF1TN IreOMvpO ")
            )
            replay.setClass(context, NotificationHandleActivity::class.java)
            // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // setFlags replaces any flags already on the intent rather than adding to them.
            replay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getActivity(
                context,
                requestCode++,
                replay,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // buildNotification may suspend while an avatar loads on the IO dispatcher, so posting
        // waits until the icon is in the RemoteViews.
        val notification = buildNotification(pending, content)
        // A fresh id from the shared AppServices.seed counter makes each push a separate
        // notification instead of replacing the previous one.
        val id = AppServices.seed++
        notificationManager.notify(id, notification)
        val logBuilder = StringBuilder()
        StringBuilders.appendAll("snio=oaI thfdcw noiit", logBuilder, id, ",=tpey")
        Logger2.log(StringDecoder.decode("dmqni-"), logBuilder.append(message.type).toString())

        // The show event for the background path is reported here; the banner path in
        // onPushReceived reports it separately, after attaching the view.
        reportPushStatistics(eventMap, message)
    }

    /**
     * Creates a channel at most once. The id comes from the desc string, and the visible name and
     * description come from the name string. If a channel with that id already exists it is left
     * untouched, so later edits to the settings below never reach installs that already have the
     * channel.
     */
    private fun createChannel(name: Int, desc: Int, @RawRes sound: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val context: Context = DatingApplication.instance
        val id = context.getString(desc)
        if (notificationManager.getNotificationChannel(id) != null) return
        val unique = context.getString(name)
        ChannelSetup.prepare()
        val channel: NotificationChannel = ChannelFactory.create(id, unique)
        // The description is set to the same text as the channel name.
        channel.description = unique
        ChannelDefaults.configure(channel)
        ChannelExtras.configure(channel)

        // Resource ids are positive, so sound > 0 separates a real raw resource from the 0 passed
        // for the first channel.
        if (sound > 0) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // The Uri joins the decoded scheme prefix, the package name, a slash and the numeric
            // raw id, and the channel keeps this Uri for its lifetime.
            channel.setSound(
                Uri.parse(StringDecoder.decode("aisedrcro/enr.du/o:") + context.packageName + "/" + sound),
                attributes
            )
        }

        // Registration comes last because the system copies the channel when it is created; edits
        // made to this object afterwards have no effect.
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * 通知展示统计上报
     */
    fun reportPushStatistics(eventMap: EventTrackingInfo, message: NimMessageInfo2) {
        // Builds one analytics event per displayed push. The appender calls are chained: each
        // returns the key for the next entry. The key that the push-type value is stored under
        // comes from BooleanAppender, which receives whether any activity is in the foreground.
        val builder = EventBuilder(StringDecoder.decode("nocntt_anoifimii"))

        val key = ListAppender.append("show", builder, StringDecoder.decode("scnee"), "inotFrs")
        val bgOpenOrTerminate = BooleanAppender.append(ActivityStack.foregroundCount != 0, builder, key, "ipye_tm")
            builder.putParam(
                bgOpenOrTerminate, when (message.type) {
                    MessageType.ANCHOR_ONLINE -> PushReportType.ONLINE.value
                    MessageType.ANCHOR_RUSH_HOUR_PUSH -> PushReportType.RUSH.value
                    MessageType.ANCHOR_LIVE -> PushReportType.LIVE.value
                    MessageType.ACTIVATION_REWARD -> PushReportType.REWARD.value
                    MessageType.SIGN_IN -> PushReportType.SIGN_IN.value
                    MessageType.SHARE_LIVE_ROOM -> PushReportType.SHARE_LIVE_ROOM.value
                    MessageType.RECOMMEND_ANCHOR -> PushReportType.RECOMMEND_ANCHOR.value
                    MessageType.VIP_CARD -> PushReportType.VIP_CARD.value
                    MessageType.INTERACTIVE -> PushReportType.INTERACTIVE.value
                    MessageType.IM -> PushReportType.IM.value
                    MessageType.SUPER_WIN -> PushReportType.SUPER_WIN.value
                    MessageType.RECOMMEND_CHATROOM -> PushReportType.RECOMMEND_CHATROOM.value
                    MessageType.MOMENT_NOTICE -> PushReportType.MOMENT_NOTICE.value
                    MessageType.RECOMMEND_LIVE -> PushReportType.RECOMMEND_LIVE.value
                    MessageType.RECOMMEND_GAME -> PushReportType.RECOMMEND_GAME.value
                    // 通用推送
                    MessageType.COMMON_PUSH -> PushReportType.COMMON_PUSH.value
                    // 召唤铃推送
                    MessageType.SUMMON_BELL -> PushReportType.SUMMON_BELL.value
                    MessageType.RELATION_MESSAGE -> PushReportType.RELATION_MESSAGE.value
                    MessageType.GROUP_INVITE -> PushReportType.GROUP_INVITE.value
                }
            )
            // The target id falls back from the IM session id to the source id, then to the
            // decoded default when both are null.
            builder.putParam(
                StringDecoder.decode("ttaueg_dri"),
                message.message?.sessionId ?: message.source?.id ?: StringDecoder.decode("")
            )
        // The last three parameters copy fields of the EventTrackingInfo built in onPushReceived,
        // so they carry the push payload's values or its defaults.
        builder.putParam(
                StringDecoder.decode("m_edldoi"),
                eventMap.modelId
            )
            builder.putParam(
                StringDecoder.decode("e_keavctgnnrit"),
                eventMap.eventTracking
            )
            builder.putParam(
                StringDecoder.decode("eolgt_x"),
                eventMap.extLog
            )
        Logs.report(builder, false, 3)
        }

    /**
     * IM收到推送，[NimMessageInfo2]，入口
     */
    fun onPushReceived(message: NimMessageInfo2) {
        val application = DatingApplication.instance
        val imMessage = message.message
        // Expects a non-null message to be an IMMessageImpl; a null message passes through as null
        // and leaves pushPayload null.
        val impl = imMessage as IMMessageImpl?
        val pushPayload = impl?.pushPayload
        // A missing payload or a missing field becomes a fixed default, so EventTrackingInfo always
        // gets five values.
        val reportInfo = EventTrackingInfo(
            pushPayload?.get(StringDecoder.decode("anutcoc"))?.toString() ?: StringDecoder.decode(""),
            pushPayload?.get(StringDecoder.decode("m_edldoi"))?.toString() ?: StringDecoder.decode(""),
            pushPayload?.get(StringDecoder.decode("e_keavctgnnrit"))?.toString() ?: StringDecoder.decode(""),
            pushPayload?.get(StringDecoder.decode("piseluTth"))?.toString() ?: StringDecoder.decode(""),
            pushPayload?.get(StringDecoder.decode("eolgt_x"))?.toString() ?: StringDecoder.decode(""),
        )
        Logger2.log(
            StringDecoder.decode("dmqni-"),
            StringDecoder.decode("socneNatoiytow fh=iipt") + message.type +
                    StringDecoder.decode(",mp=a") + reportInfo
        )

        // 已处理过的内容只上报，不再展示
        val text = reportInfo.pushTitle
        val handledTexts = AppServices.entries
        // Matching is by exact pushTitle. A hit reports a separate event instead of showing
        // anything, including the anchorId and the title.
        if (handledTexts.contains(text)) {
            Logger2.e(StringDecoder.decode("dmqni-"), StringDecoder.decode("socnuwi niohatfritNteor"))
            val origin = reportInfo.anchorId
            val builder = EventBuilder(StringDecoder.decode("fmc"))
            pair("fq__semlaimuc", builder, StringDecoder.decode("type"), "arcdino_h", origin)
            builder.putParam(StringDecoder.decode("cnetnto"), text)
            Logs.report(builder, false, 3)
            // Removing the title makes the skip apply once: a later push with the same title takes
            // the normal path and is shown.
            handledTexts.remove(text)
            return
        }

        // Both delay checks run synchronously before the coroutine starts; a true result drops the
        // push with no notification, no banner and no show event.
        if (shouldDelayIMPush(AnchorConfigHelper.config, impl)) {
            return
        }

        if (shouldDelayMessagePush(imMessage)) {
            return
        }

        // Runs on the main dispatcher because the banner path touches views. The scope is created
        // inline and not kept, so nothing cancels this work once it has started.
        CoroutineScope(Dispatchers.Main).launch {
            // The reply Intent gathers extras here, in buildContent and in showNotification. It is
            // handed to the interceptors and then to either the PendingIntent or the banner.
            val replay = Intent()
                .putExtra(StringDecoder.decode("e_oarltp_adytxadaa"), reportInfo)
                .setAction(StringDecoder.decode("an_fiiminnicntiot_ooatc"))
                .putExtra(StringDecoder.decode("e_tgkxapr"), application.packageName)
            // Defaults to P2P when there is no IM message, e.g. a push built only from
            // message.source.
            val sessionType = (message.message as IMMessageImpl?)?.sessionType ?: SessionTypeEnum.P2P
            replay.putExtra(
                StringDecoder.decode("e_iyrsps_atstxeneo"),
                sessionType.value
            )
            // buildContent also writes extras into replay, including the final text and
            // summon-bell data, so it must finish before the intent goes to the interceptors.
            val content = buildContent(message, reportInfo, replay)

            val extra = content.extra
            // True only when the payload is a FiveStringValue whose first part is exactly that
            // literal. It both tags the intent and lets the banner appear during a call.
            val summonOnline = extra is FiveStringValue && extra.part1 == "summon_bell_anchor_online"
            if (summonOnline) {
                replay.putExtra(
                    StringDecoder.decode("e_estnexacr"),
                    StringDecoder.decode("s_ollemeie_nslcbnonm_eun")
                )
            }

            // On API 29+ a random identifier makes every intent unequal under filterEquals, so
            // PendingIntents for separate pushes never merge even with the same action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                replay.identifier = UUID.randomUUID().toString()
            }
            Logger2.d(
                StringDecoder.decode("NtaifoincoNiimt"),
                StringDecoder.decode("s eaotct srrsp") + message + StringDecoder.decode(", ") + content
            )
            // any stops at the first interceptor whose canHandle returns true; with an empty list,
            // or when all return false, the push is dropped without a notification or a report.
            val accepted = IntentHandler.interceptors
                .any { it.canHandle(replay, message) }

            if (!accepted) {
                Logger2.d(
                    StringDecoder.decode("NtaifoincoNiimt"),
                    StringDecoder.decode("niotcoanotip necrts osf i") + message
                )
                return@launch
            }

            val logTag = StringDecoder.decode("dmqni-")
            val countBuilder = StringBuilder().append(StringDecoder.decode("fAiuoiont=vrCtcyttn"))
            LogAppend.appendAndLog(countBuilder, ActivityStack.foregroundCount, logTag)
            // Zero or fewer foreground activities means a system notification. Past this point the
            // app is in front, and only the in-app banner can appear.
            if (ActivityStack.foregroundCount <= 0) {
                // 后台时发系统通知
                showNotification(replay, application, content, reportInfo, message)
                return@launch
            }

            // 前台时判断是否显示应用内横幅
            var allowed = true
            // The exposure config is chosen by role: anchors read AnchorConfigHelper and other
            // users read UserConfigStore. When the chosen config has moreExposure 0, the banner is
            // allowed only on HomeActivity and none of the checks below run.
            val anchorNotifyConfig = if (UserSession.isAnchor()) AnchorConfigHelper.config?.imNotifyConfig else null
            if (anchorNotifyConfig != null && anchorNotifyConfig.moreExposure == 0) {
                allowed = ActivityStack.currentActivity is HomeActivity
            } else {
                // Reached by a non-anchor, or by an anchor whose config is absent or not 0. For an
                // anchor, userNotifyConfig is always null here, so the inner else branch decides.
                val userNotifyConfig = if (!UserSession.isAnchor()) UserConfigStore.userConfig()?.imNotifyConfig else null
                if (userNotifyConfig != null && userNotifyConfig.moreExposure == 0) {
                    allowed = ActivityStack.currentActivity is HomeActivity
                } else {
                    // Tip messages never get a banner unless the push type is SUMMON_BELL;
                    // returning here also skips the show report.
                    if (message.message?.msgType == MsgTypeEnum.tip && message.type != MessageType.SUMMON_BELL) {
                        Logger2.d(StringDecoder.decode("NtaifoincoNiimt"), StringDecoder.decode("toonw  pthis"))
                        return@launch
                    }
                    val current = ActivityStack.currentActivity
                    // inCall covers the three call-style screens. It is reused below, both to let
                    // summon-online banners through and to block every other banner.
                    val inCall = current is CallActivity || current is CallMatchActivity ||
                            current is PrivateRoomActivity
                    if (inCall && summonOnline) {
                        // 通话中仍显示召唤铃主播上线提醒
                        Logger2.d(StringDecoder.decode("NtaifoincoNiimt"), StringDecoder.decode("ca alolww lohls"))
                    } else {
                        // Any of these screens, a showing FloatWindow, or a call blocks the
                        // banner; any other screen keeps allowed at true.
                        if (current is SessionListActivity || current is ProfileViewActivity ||
                            current is ProfileEditActivity || current is GroupDetailActivity ||
                            current is GroupActivity || current is MomentActivity ||
                            current is SessionDetailActivity || current is VoiceCallActivity ||
                            current is GroupChatActivity || current is GroupChatSettingActivity ||
                            current is CallSummaryActivity || current is SessionActivity ||
                            FloatWindow.isShowing || inCall
                        ) {
                            allowed = false
                        }
                        val flagTag = StringDecoder.decode("NtaifoincoNiimt")
                        LogAppender.logAppended("ila  spl:eawgo", StringBuilder(), allowed, Logger2, flagTag)
                    }
                }
            }
            if (!allowed) {
                return@launch
            }

            // The banner attaches only to a FragmentActivity. For any other current activity
            // nothing is shown, yet the show event below is still reported.
            val current = ActivityStack.currentActivity
            if (current != null && current is FragmentActivity) {
                // Assumes the decor view and its content view are both FrameLayouts; the banner is
                // added over the activity content at full width and wrapped height.
                val layout = (current.window.decorView as FrameLayout)
                    .findViewById<View>(android.R.id.content) as FrameLayout
                // Looking the view up by tag reuses one banner per activity, so repeated pushes
                // update the same view instead of stacking new ones.
                var view = layout.findViewWithTag<View>(
                    StringDecoder.decode("nioniiiewanonvteicf__tr")
                ) as NotificationInnerView?
                if (view == null) {
                    view = NotificationInnerView(current)
                    // A generated id keeps the added view's id unique within the hierarchy.
                    view.id = View.generateViewId()
                    layout.addView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    Logger2.log(StringDecoder.decode("dmqni-"), StringDecoder.decode("sni iwWawewhnVreonIddod"))
                    // The tag set here is what the lookup above finds on the next push to this
                    // activity.
                    view.tag = StringDecoder.decode("nioniiiewanonvteicf__tr")
                }
                // The banner receives the same content and reply Intent that the
                // system-notification path would have used.
                view.show(content, replay)
            }
            reportPushStatistics(reportInfo, message)
        }
    }

    /**
     * 主播开启消息通知时：
     *   - 未开启预览且消息分组不是 "3"，则不做通知
     */
    private fun shouldDelayMessagePush(
        message: IMMessage?
    ): Boolean {
        // Only anchors with the message-notify flag set can be delayed here; every other user
        // returns false at once.
        if (!messageNotifyEnabled || !UserSession.isAnchor()) return false

        val tag = StringDecoder.decode("NtaifoincoNiimt")
        val builder = StringBuilder().append(StringDecoder.decode("meeShrwigRtpd wys=lrca"))
        LogAppend.appendAndLog(builder, previewEnabled, tag)
        // With preview on, or with a null message, nothing is delayed. Otherwise a missing group
        // key also counts as "not 3", e.g. a null or "1" group drops the push while "3" passes.
        if (!previewEnabled && message != null) {
            val key = (message as IMMessageImpl).remoteExtension.get(RemoteExtensionKey.KeyMsgGroup.key)
            if (key != "3") return true
        }
        return false
    }

    /**
     * 主播配置 moreExposure 为 0 时：
     * 应用在前台，且当前在消息页或消息分组不是 "0"，则不做通知
     */
    private fun shouldDelayIMPush(
        globalConfig: AnchorConfigData?,
        message: IMMessageImpl?
    ): Boolean {
        // Delays only when all of these hold: an anchor config with moreExposure 0, a non-null
        // message, a session id other than the excluded one, an anchor user and the app in the
        // foreground. It then drops the push if the Message tab is current or the group is
        // anything but "0", a missing key included.
        val notifyConfig = globalConfig?.imNotifyConfig
        if (notifyConfig != null && notifyConfig.moreExposure == 0 && message != null) {
            // The same fixed id appears in buildContent, where a uid equal to it gets neither an
            // icon nor an avatar.
            if (message.sessionId != "99999999" && UserSession.isAnchor()) {
                if (ActivityStack.appInForeground) {
                    if (MainTabController.currentTab == MainTabController.indexOf(TabType.Message)
                        ||
                        message.remoteExtension.get(RemoteExtensionKey.KeyMsgGroup.key) != "0"
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * 处理 通知内容（content）以及 跳转逻辑（intent）
     */
    private suspend fun buildContent(message: NimMessageInfo2, mapConfig: EventTrackingInfo, intent: Intent): PushContent {
        // The raw payload is kept as extra. Title, icon and text are then filled in stages, later
        // stages override earlier ones, and the final text is copied into the intent at the end.
        val content = PushContent(extra = message.payload)
        val imMessage = message.message
        // The session id falls back from the IM message to the source id; it drives the user or
        // team lookup and is stored in content.sessionId.
        val sessionId = imMessage?.sessionId ?: message.source?.id ?: StringDecoder.decode("")
        // A null IM message counts as not a team, so source-only pushes go through the single-chat
        // user lookup.
        val isTeam = imMessage?.sessionType == SessionTypeEnum.Team
        content.sessionId = sessionId
        content.type = message.type

        if (!isTeam) {
            // 单聊：用会话对方的资料补全标题和头像
            val properties: UserInfo? = withContext(Dispatchers.IO) {
                UserInfoRepository.getUserInfo(sessionId)
            }
            if (properties != null) {
                // A non-empty title is kept; only an empty one takes the nickname, or the decoded
                // default when the nickname is null.
                var title = content.title
                if (title.isEmpty()) {
                    title = properties.nickName ?: StringDecoder.decode("")
                }
                content.title = title
                // Three fixed uids map to bundled icons and clear the avatar, and any other uid
                // except 99999999 uses the profile avatar. 99999999 gets neither, so
                // buildNotification takes its no-icon branch.
                if (properties.uid == "99999998") {
                    content.iconRes = R.mipmap.mpt
                    content.avatarUrl = null
                } else if (properties.uid == "99999997") {
                    content.iconRes = R.mipmap.n86
                    content.avatarUrl = null
                } else if (properties.uid == "99999996") {
                    content.iconRes = R.mipmap.n87
                    content.avatarUrl = null
                } else if (properties.uid != "99999999") {
                    content.avatarUrl = properties.avatarUrl
                    content.iconRes = null
                } else {
                    content.iconRes = null
                    content.avatarUrl = null
                }
                properties.cashLevel
            }
        } else {
            // 群聊：使用群名称和群图标
            val teamName = TeamRepository.loadTeamName(sessionId)
            content.iconRes = R.mipmap.n84
            content.avatarUrl = null
            content.title = teamName ?: sessionId
        }

        // SIGN_IN always takes the payload's pushTitle, as does any push still without a title
        // after the lookups; the type branches below may overwrite it again.
        if (content.title.isEmpty() || message.type == MessageType.SIGN_IN) {
            content.title = mapConfig.pushTitle
        }

        val type = message.type
        val imMsg = message.message
        // Branches are tried in order, so the listed push types are handled even when an IM
        // message exists. imMsg == null catches the remaining types without a message, which lets
        // the final else use imMsg as non-null.
        when {
            // 群组邀请
            type == MessageType.GROUP_INVITE -> {
                content.text = if (imMsg?.attachment is GroupInviteAttachment)
                    AppResources.get(R.string.t0g) else AppResources.string(R.string.t0g)
            }
            // 互动消息
            type == MessageType.RELATION_MESSAGE -> {
                // Relation messages use the IM push text directly and keep the title set above.
                content.text = imMsg?.pushContent ?: StringDecoder.decode("")
            }
            // 动态通知
            type == MessageType.MOMENT_NOTICE -> {
                // A payload of another type leaves title, text and avatar unchanged.
                val notice = message.payload as? MomentNotice
                if (notice != null) {
                    content.title = notice.title ?: StringDecoder.decode("")
                    content.text = notice.content
                    content.avatarUrl = notice.url
                }
            }
            // 推荐房间
            type == MessageType.RECOMMEND_CHATROOM -> {
                // Only a LiveNotice payload changes the content; the cover replaces any avatar
                // from the user lookup.
                val notice = message.payload as? LiveNotice
                if (notice != null) {
                    content.avatarUrl = notice.cover
                    content.title = notice.title ?: StringDecoder.decode("")
                    content.text = notice.content ?: StringDecoder.decode("")
                }
            }
            // Super-win and share-live-room pushes use fixed strings and discard the title from
            // the lookup.
            type == MessageType.SUPER_WIN -> {
                content.title = AppResources.string(R.string.tlu)
                content.text = AppResources.string(R.string.tlo)
            }
            // 分享直播间
            type == MessageType.SHARE_LIVE_ROOM -> {
                content.title = AppResources.string(R.string.tlp)
                content.text = AppResources.string(R.string.tlq)
            }
            imMsg == null -> {
                // Only ACTIVATION_REWARD copies title and text from the source; other message-less
                // types keep what the earlier steps set.
                if (type == MessageType.ACTIVATION_REWARD) {
                    message.source?.let {
                        content.title = it.title
                        content.text = it.text
                    }
                }
            }
            // IM推送：按消息类型生成正文
            else -> {
                // The sender's nick is only a fallback; a title from the lookup or the payload
                // wins.
                content.title = if (content.title.isEmpty()) imMsg.fromNick else content.title
                // Only team messages get a sender prefix. The name comes from the cache first and
                // then from the repository, both on IO; with no name found, the prefix is the
                // decoded default.
                val senderName: String? = if (!isTeam) {
                    null
                } else {
                    withContext(Dispatchers.IO) {
                        UserInfoCache.getCachedOrFetch(imMsg.fromAccount)?.nickname
                            ?: UserInfoRepository.getUserInfo(imMsg.fromAccount)?.nickName
                    }
                }
                val prefix = if (senderName != null) {
                    senderName + StringDecoder.decode(": ")
                } else {
                    StringDecoder.decode("")
                }
                // Audio and image bodies are decoded placeholder labels. Custom messages depend on
                // the attachment type, and every other type uses imMsg.content.
                val body: String? = when (imMsg.msgType) {
                    MsgTypeEnum.audio -> StringDecoder.decode("[ec]oiV")
                    MsgTypeEnum.image -> StringDecoder.decode("[ui]ePtrc")
                    MsgTypeEnum.custom -> {
                        val attachment = imMsg.attachment
                        when (attachment) {
                            is GiftAttachment -> {
                                val gift = imMsg.attachment as GiftAttachment
                                // A summon_bell gift turns the whole push into SUMMON_BELL. The
                                // intent gets extras including the action data, and because
                                // content.type changes here, buildNotification later picks
                                // buildSummonBell.
                                if (gift.action == "summon_bell") {
                                    intent.putExtra(
                                        StringDecoder.decode("e_estnexacr"),
                                        StringDecoder.decode("s_olfen_emgsenlmctubi_")
                                    )
                                    intent.putExtra(StringDecoder.decode("e__toxnalrrcui"), gift.actionData)
                                    content.summonBell = true
                                    content.type = MessageType.SUMMON_BELL
                                    AppResources.string(R.string.tvu)
                                } else {
                                    // Other gifts show a decoded label followed by GiftDisplay's
                                    // text for the item id, name and count.
                                    StringDecoder.decode("[]t ifG") +
                                            GiftDisplay.describe(gift.itemId, gift.itemName, gift.itemCount)
                                }
                            }
                            is CardAttachment -> {
                                val card = imMsg.attachment as CardAttachment
                                val cardTitle = card.info?.title
                                // A card with a non-empty title overrides the push title, and its
                                // text becomes the body; a null card text falls back to the
                                // default when text is assembled.
                                if (cardTitle != null && cardTitle.length != 0) {
                                    content.title = cardTitle
                                }
                                card.info?.text
                            }
                            is NoticeAttachment -> (imMsg.attachment as NoticeAttachment).notice?.text
                            else -> imMsg.content
                        }
                    }
                    else -> imMsg.content
                }
                // A null body becomes the decoded default, while a team sender prefix is still
                // kept.
                content.text = prefix + (body ?: StringDecoder.decode(""))
            }
        }

        // Written after all branches so the intent carries the final text, which may be null when
        // no branch set one.
        intent.putExtra(StringDecoder.decode("e__erhnpnatstxuotc"), content.text)
        return content
    }

    /**
     * 主逻辑，构建外观通知
     * - pending: The PendingIntent to be launched with the notification.
     * - content: Contains information about the notification content.
     */
    suspend fun buildNotification(
        pending: PendingIntent,
        content: PushContent
    ): Notification {
        val context = DatingApplication.instance
        // notification is assigned exactly once on every branch; the compiler checks that each
        // path sets it before the return.
        val notification: Notification
        
        // 处理 SUPER_WIN 类型的通知
   when (content.type) {
            // Super-win uses its own layout, picked by whether the device runs Android 12 or
            // above, and shows the payload's priority when the extra is a SuperWin.
            MessageType.SUPER_WIN -> {
                val app = DatingApplication.instance
                val contentView = RemoteViews(
                    app.packageName,
                    if (PermissionDialogs.isAndroid12OrAbove()) R.layout.mb0 else R.layout.mbz
                )
                val builder = ChatMessage.createBuilder(
                    app,
                    pending,
                    contentView,
                    content
                )
                val superWin = content.extra as? SuperWin
                if (superWin != null) {
                    contentView.setTextViewText(R.id.j4s, superWin.priority.toString())
                }
                // build runs after setTextViewText, so the priority text is in the RemoteViews
                // that the notification carries.
                notification = builder.build()
            }
            // This type and the four after it are built entirely by ChatMessage helpers and skip
            // all the RemoteViews setup below.
            MessageType.MOMENT_NOTICE -> {
                notification = ChatMessage
                    .buildMomentNotice(pending, content)
            }
            MessageType.RECOMMEND_LIVE -> {
                notification = ChatMessage
                    .buildRecommendLive(pending, content)
            }
            MessageType.RECOMMEND_GAME -> {
                notification = ChatMessage
                    .buildRecommendGame(pending, content)
            }
            MessageType.COMMON_PUSH -> {
                notification = ChatMessage
                    .buildCommonPush(pending, content)   // 通用推送
            }
            MessageType.SUMMON_BELL -> {
                notification = ChatMessage
                    .buildSummonBell(pending, content)   // 召唤铃推送
            }
            else -> {
                // Every other type shares the general layout, again picked by Android 12 or above;
                // the k0c view is visible only for RECOMMEND_CHATROOM.
                val contentView = RemoteViews(
                    context.packageName,
                    if (PermissionDialogs.isAndroid12OrAbove()) R.layout.m97 else R.layout.m93
                )
                val builder = ChatMessage.createBuilder(
                    context,
                    pending,
                    contentView,
                    content
                )
                contentView.setViewVisibility(
                    R.id.k0c,
                    if (content.type == MessageType.RECOMMEND_CHATROOM) View.VISIBLE else View.GONE
                )
                
                // Groups types into two layout variants, e.g. IM maps to 1 and ANCHOR_LIVE to 2.
                // Of the MessageType constants that reach this branch, each one falls in 1 or 2; 0
                // leaves the layout as inflated.
                val layoutType = when (content.type) {
                    MessageType.RELATION_MESSAGE,
                    MessageType.GROUP_INVITE,
                    MessageType.ACTIVATION_REWARD,
                    MessageType.SIGN_IN,
                    MessageType.SHARE_LIVE_ROOM,
                    MessageType.VIP_CARD,
                    MessageType.INTERACTIVE,
                    MessageType.IM,
                    MessageType.ANCHOR_RUSH_HOUR_PUSH -> 1
                    
                    MessageType.ANCHOR_ONLINE,
                    MessageType.ANCHOR_LIVE,
                    MessageType.RECOMMEND_ANCHOR,
                    MessageType.RECOMMEND_CHATROOM -> 2
                    
                    else -> 0 // 其他类型不调整布局
                }

                when (layoutType) {
                    // Variant 1 sets i7r and i41 to INVISIBLE, which keeps their space in the
                    // layout, unlike the GONE used for i7z. It also switches the title and text to
                    // the cmv/crs color pair.
                    1 -> {
                        contentView.setViewVisibility(
                            R.id.i4k,
                            View.VISIBLE
                        )
                        contentView.setViewVisibility(
                            R.id.jp8,
                            View.VISIBLE
                        )
                        contentView.setViewVisibility(
                            R.id.i7r,
                            View.INVISIBLE
                        )
                        contentView.setViewVisibility(
                            R.id.i41,
                            View.INVISIBLE
                        )
                        contentView.setTextColor(
                            R.id.jqg,
                            context.resources.getColor(
                                R.color.cmv,
                                null
                            )
                        )
                        contentView.setTextColor(
                            R.id.jk9,
                            context.resources.getColor(
                                R.color.crs,
                                null
                            )
                        )
                        contentView.setViewVisibility(
                            R.id.i6x,
                            View.VISIBLE
                        )
                        contentView.setViewVisibility(
                            R.id.i6v,
                            View.VISIBLE
                        )
                        contentView.setViewVisibility(
                            R.id.i7z,
                            View.GONE
                        )
                        // 处理分享直播间的文案
                        when (content.type) {
                            MessageType.SHARE_LIVE_ROOM -> {
                                contentView.setTextViewText(
                                    R.id.jp8,
                                    context.getString(R.string.nvo)
                                )
                            }
                            MessageType.SIGN_IN,
                            MessageType.VIP_CARD,
                            MessageType.RELATION_MESSAGE -> {
                                contentView.setTextViewText(
                                    R.id.jp8,
                                    context.getString(R.string.nx4)
                                )
                            }
                            else -> {
                                contentView.setTextViewText(
                                    R.id.jp8,
                                    context.getString(R.string.smu)
                                )
                            }
                        }
                    }
                    
                    // Variant 2 mirrors variant 1: i42 shows only for ANCHOR_LIVE and i4k only for
                    // ANCHOR_ONLINE. The jp8 label is removed, i7r, i41 and i7z are shown, i6x and
                    // i6v are removed, and the dpv/cse colors apply.
                    2 -> {
                        contentView.setViewVisibility(
                            R.id.i42,
                            if (content.type == MessageType.ANCHOR_LIVE)
                                View.VISIBLE else View.GONE
                        )
                        contentView.setViewVisibility(
                            R.id.i4k,
                            if (content.type == MessageType.ANCHOR_ONLINE)
                                View.VISIBLE else View.GONE
                        )
                        contentView.setViewVisibility(
                            R.id.jp8,
                            View.GONE
                        )
                        contentView.setViewVisibility(
                            R.id.i7r,
                            View.VISIBLE
                        )
                        contentView.setViewVisibility(
                            R.id.i41,
                            View.VISIBLE
                        )
                        
                        contentView.setTextColor(
                            R.id.jqg,
                            context.resources.getColor(
                                R.color.dpv,
                                null
                            )
                        )
                        contentView.setTextColor(
                            R.id.jk9,
                            context.resources.getColor(
                                R.color.cse,
                                null
                            )
                        )
                        
                        contentView.setViewVisibility(
                            R.id.i6x,
                            View.GONE
                        )
                        contentView.setViewVisibility(
                            R.id.i6v,
                            View.GONE
                        )
                        contentView.setViewVisibility(
                            R.id.i7z,
                            View.VISIBLE
                        )

                        // 特殊处理房间推荐推送
                        if (content.type == MessageType.RECOMMEND_CHATROOM) {
                            // For room recommendations, setInt calls the method named by the
                            // decoded string on three views: i41 and i7z get drawables, and i7q
                            // gets 0.
                            contentView.setInt(
                                R.id.i41,
                                StringDecoder.decode("scusekdraReocnBuotreg"),
                                R.drawable.ht0
                            )
                            contentView.setInt(
                                R.id.i7q,
                                StringDecoder.decode("scusekdraReocnBuotreg"),
                                0
                            )
                            contentView.setInt(
                                R.id.i7z,
                                StringDecoder.decode("scusekdraReocnBuotreg"),
                                R.drawable.htz
                            )
                        }
                    }
                }
                
                // 通用设置
                contentView.setTextViewText(R.id.jqg, content.title)
                // With null text, the text view, the builder's content text and the ticker all
                // stay unset; the title above is written in every case.
                content.text?.let {
                    contentView.setTextViewText(R.id.jk9, it)
                    builder.setContentText(it)
                    builder.setTicker(it)
                }

                // 设置内容视图
                val resId = content.iconRes
                val url = content.avatarUrl
                // A bundled iconRes takes priority over avatarUrl. A null or empty url builds the
                // notification with no icon set.
                if (resId != null) {
                    // 方案1：设置默认图
                    contentView.setImageViewResource(R.id.i7q, resId)
                    notification = builder.build()
                } else if (url != null && url.length > 0) {
                    // 方案2：加载头像
                    val iconStyle = when (content.type) {
                        // 推荐房间使用 12dp 的图标样式
                        MessageType.RECOMMEND_CHATROOM -> IconStyle.ResIconStyle(Dimens.dp(12))
                        else -> IconStyle.DefaultIconStyle
                    }
                    // The avatar loads on IO and writes into contentView before build, so this
                    // call suspends the caller until load returns; the notification carries
                    // whatever the loader put into the RemoteViews.
                    withContext(Dispatchers.IO) {
                        AvatarWidgetLoader(
                            contentView,
                            iconStyle,
                            url
                        ).load()
                    }
                    notification = builder.build()
                } else {
                    // 方案3：不设置图标
                    notification = builder.build()
                }
            }
        }
        
        return notification
    }
}
