/*
 * Decides which incoming messages become status-bar notifications and keeps the running unread
 * total and the latest message per session that the helper f draws from. Public static methods
 * first check that a status-bar config exists, then use a lazily created singleton. A batch goes
 * through a permission check on Android 33+, then is split by fold style into single-message
 * calls. Each call is run as a task through aa.b, and rule checks in c(IMMessage, …) decide
 * whether it reaches a(IMMessage, …, boolean). A broadcast receiver registered in the constructor
 * clears notifications for the session h_2 reports and toggles the h_2 flag.
 */
package com.netease.nimlib.n;

import camera.CoroutineJob2;

import app.live.dispatch.CallbackTask;
import app.live.dispatch.RunnableDispatcher;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nimlib.c_2;
import com.netease.nimlib.h_2;
import com.netease.nimlib.log.b_2;
import com.netease.nimlib.log.facade.a;
import com.netease.nimlib.support.aa;
import com.netease.nimlib.support.t;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.sdk.NimPermissionRequester;
import com.netease.nimlib.sdk.NimPermissionResultCallback;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.j;

import app.util3.AppUtils;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息通知分发
 */
public class d {

    /**
     * Taken from c_2.e() in the constructor; k() uses it for the package manager and to build the
     * click ComponentName.
     */
    protected Context a_3;

    // 免打扰参数
    private int e = -1;
    /**
     * Quiet-window begin (e) and end (f) as HHMM integers, so "22:30" becomes 2230. A value of -1
     * means no parse has happened yet, which lets j() load the times from config lazily.
     */
    private int f = -1;
    /**
     * One shared Calendar, reset to the current time on every j() call.
     */
    private Calendar g;

    // 通知栏展示帮助类
    private f i_4;

    // 状态栏，click 的 pending
    private ComponentName b_3;

    // 未读数及各会话的最新一条消息
    private int c;
    /**
     * Keyed by j.a(sessionId, session type value) and kept in insertion order, holding the latest
     * shown message per session. Under folded styles it is the whole map passed to f; i() clears
     * it, acks remove entries, and m() checks it for the current session.
     */
    private Map<String, IMMessage> d_3;

    /**
     * Returns false when there is no config or the toggle is off. On the first call it parses the
     * configured times; later calls keep those values unless a(begin, end) overrode them. A 0–0
     * window counts as no window. A window that crosses midnight, such as e=2300 and f=700,
     * matches 2330 and 0630 but not 1200.
     */
    private boolean j() {
        StatusBarNotificationConfig config = c_2.i().statusBarNotificationConfig;

        boolean isInDownTime = false;

        if (config == null) {
            return isInDownTime;
        }

        if (!config.downTimeToggle) {
            return isInDownTime;
        }

        a(config.downTimeBegin, config.downTimeEnd, false);
        if (e == 0 && f == 0) {
            return isInDownTime;
        }

        // g is reused, so it must be set to now before reading hour and minute.
        g.setTimeInMillis(System.currentTimeMillis());

        // Produces the same HHMM form as e and f, so 9:05 becomes 905 and plain integer comparison
        // works.
        int current = g.get(Calendar.HOUR_OF_DAY) * 100 + g.get(Calendar.MINUTE);
        if (e <= f) {
            isInDownTime = (current >= e && current <= f);
        } else {
            // 设置了跨夜免打扰时间段
            isInDownTime = (current >= e || current <= f);
        }

        return isInDownTime;
    }

    /**
     * Force push applies only when the member push option has force push set. An empty or null
     * list then covers everyone, and a non-empty list covers only the current account from
     * c_2.s(). Any exception is swallowed and the result is false.
     */
    private boolean b(IMMessage message) {
        boolean isForcePush = false;
        try {
            if (message.getMemberPushOption() != null && message.getMemberPushOption().isForcePush()) {
                if (message.getMemberPushOption().getForcePushList() != null
                        && !message.getMemberPushOption().getForcePushList().isEmpty()) {
                    // 指定账号被强制推送
                    if (message.getMemberPushOption().getForcePushList().contains(c_2.s())) {
                        isForcePush = true;
                    }
                } else {
                    // 强制推送所有人
                    isForcePush = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isForcePush;
    }

    private boolean e() {
        // When the mix-push plugin is registered and its c() is true, non-QChat messages are not
        // shown locally.
        IMixPushInteract interact = (IMixPushInteract) com.netease.nimlib.plugin.interact.b.a().a(IMixPushInteract.class);
        return interact != null && interact.c();
    }

    private boolean f() {
        // Same as e(), but using the plugin's e() flag, and consulted only for QChat messages.
        IMixPushInteract interact = (IMixPushInteract) com.netease.nimlib.plugin.interact.b.a().a(IMixPushInteract.class);
        return interact != null && interact.e();
    }

    /**
     * With no config, notifications stay allowed during the quiet window.
     */
    private boolean g() {
        StatusBarNotificationConfig config = c_2.i().statusBarNotificationConfig;
        if (config == null) {
            return true;
        }
        return config.downTimeEnableNotification;
    }

    /**
     * Created on first use. Because the constructor registers the receiver and reads config, the
     * SDK config should be in place before any entry point runs.
     */
    private static d c() {
        if (h == null) {
            h = new d();
        }

        return h;
    }

    private static d h;

    /**
     * d_3, g and a_3 are set first because l() and k() depend on the context. The helper f is
     * created last.
     */
    private d() {
        d_3 = new LinkedHashMap<>();
        g = Calendar.getInstance();
        a_3 = c_2.e();
        l();
        k();
        i_4 = new f();
    }

    /**
     * Gates every static entry point except b(). Without a config nothing is shown and the
     * singleton is not created.
     */
    private static boolean d() {
        return c_2.i().statusBarNotificationConfig != null;
    }

    /**
     * A single message goes through the task runner via b(IMMessage, …) rather than straight into
     * the rule checks.
     */
    private static void a(IMMessage message, String sessionId, int unreadCount) {
        if (d()) {
            c().b(message, sessionId, unreadCount);
        }
    }

    /**
     * Public batch entry. On API 33+ without the runtime permission, it logs and asks the
     * app-provided requester. Only a grant for that same permission re-enters through b(List, …),
     * which skips this check. With no requester, the batch is not shown.
     */
    public static void a(List<? extends IMMessage> messages, String sessionId, int unreadCount) {
        if (d()) {
            if (Build.VERSION.SDK_INT >= 33 && !t.a(c_2.e(), AppUtils.unscramble("airiOOCNomn_IS.sTAdiSTd.FpNnPrIosTOeI"))) {
                b_2.k(AppUtils.unscramble("snnNycmoSTASsIgthrn_INeogciPIOhifeOCam sOfMkT ssTcileIPwFNoi o"));
                NimPermissionRequester requester = c_2.i().statusBarNotificationConfig.postNotificationsRequester;
                if (requester != null) {
                    requester.requestPermission(AppUtils.unscramble("airiOOCNomn_IS.sTAdiSTd.FpNnPrIosTOeI"), new NimPermissionResultCallback() {
                        @Override
                        public void onRequestPermissionsResult(String permission, boolean granted) {
                            if (!AppUtils.unscramble("airiOOCNomn_IS.sTAdiSTd.FpNnPrIosTOeI").equals(permission)) {
                                return;
                            }
                            if (granted) {
                                d.b(messages, sessionId, unreadCount);
                            }
                        }
                    });
                }
            } else {
                c(messages, sessionId, unreadCount);
            }

        } else {
            b_2.k(AppUtils.unscramble("snnNycfaomg C hitegwMciIooeifgnsskhlofc"));
        }
    }

    /**
     * Static bridges such as this one, ab, bD and y let code outside the instance call the private
     * handlers m(), n(), c(IMMessage, …) and c(NotificationFoldStyle).
     */
    public static void a(d dispatcher) {
        dispatcher.m();
    }

    public static void ab(final d dispatcher) {
        dispatcher.n();
    }

    /**
     * Unlike other static entries this one skips d(), so it can create the singleton even without
     * a config. The result may be null.
     */
    public static ComponentName b() {
        return c().b_3;
    }

    public static void bD(d dispatcher, IMMessage message, String sessionId, int unreadCount) {
        dispatcher.c(message, sessionId, unreadCount);
    }

    public static void y(d dispatcher, NotificationFoldStyle foldStyle) {
        dispatcher.c(foldStyle);
    }

    /**
     * Rejects outgoing messages, messages whose config disables push, and notification-type
     * messages. A message with no config passes.
     */
    private static boolean a(IMMessage message) {
        if (message.getDirect() == MsgDirectionEnum.Out) {
            b_2.k(AppUtils.unscramble("Mgi Pmgtc=gcEOstnsset rnueeuai inefdeesosrerDmo (tah)ueD.seeigiN.Mt="));
            return false;
        }

        if (message.getConfig() != null && !message.getConfig().enablePush) {
            b_2.k(AppUtils.unscramble("Mgi Pgn)bslstnsC(l eoe iafaehgPeieeafteeuur.Nndssefho"));
            return false;
        }

        if (message.getMsgType() == MsgTypeEnum.notification) {
            b_2.k(AppUtils.unscramble("Mgi Pt=gEnioafeh Tuiieeuey.asr Mmtod oen=tNyntsnpsesepcif"));
            return false;
        }

        return true;
    }

    /**
     * Scans from the end and returns the newest eligible message. It returns null for an empty
     * list or one with no eligible message.
     */
    private static IMMessage b(List<? extends IMMessage> messages) {
        IMMessage lastUnread = null;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (a(messages.get(i))) {
                lastUnread = messages.get(i);
                break;
            }
        }
        return lastUnread;
    }

    /**
     * EXPAND and CONTACT show each eligible message on its own with unread count 1, bracketed by
     * team.i.a(batch larger than 5) and team.i.a(). Other styles show only the newest eligible
     * message, carrying the whole unreadCount. For example, three messages with unreadCount 3 give
     * three calls of count 1 under EXPAND, but one call of count 3 otherwise.
     */
    private static void c(List<? extends IMMessage> messages, String sessionId, int unreadCount) {
        NotificationFoldStyle foldStyle = c_2.i().statusBarNotificationConfig.notificationFoldStyle;
        switch (foldStyle) {
            case EXPAND:
            case CONTACT:
                com.netease.nimlib.team.i.a(messages.size() > 5);
                for (int i = 0; i < messages.size(); i++) {
                    IMMessage message = messages.get(i);
                    if (a(message)) {
                        a(message, sessionId, 1);
                    } else {
                        b_2.k(AppUtils.unscramble("snnNyd edenuaomg ull e hiteaSssegfho fcifyPIn ewetlolossfshdMs%P"));
                    }
                }
                com.netease.nimlib.team.i.a();
                break;
            default:
                com.netease.nimlib.team.i.a(false);
                IMMessage lastUnread = b(messages);
                if (lastUnread != null) {
                    a(lastUnread, sessionId, unreadCount);
                } else {
                    b_2.k(String.format(AppUtils.unscramble("snnNyhauoyscMisglS%ogps lwsu dooefhteegnIM sitlm lf"), foldStyle));
                }
        }
    }

    /**
     * 收到一条消息需要显示为通知条目
     */
    private void c(IMMessage message, String sessionId, int startId) {
        // QChat messages are checked against the plugin's e() flag and all others against its c()
        // flag. If the flag is set, local display stops here.
        if (message.getSessionType() == SessionTypeEnum.QChat) {
            if (f()) {
                a.N(AppUtils.unscramble("mgsPdnnyemhaosasci ueeicsetxf  h, al"));
                return;
            }
        } else if (e()) {
            a.N(AppUtils.unscramble("mgsPdnnyemhaosasci ueeicsetxf  h, al"));
            return;
        }

        StatusBarNotificationConfig config = c_2.i().statusBarNotificationConfig;

        // 如果消息过滤器不为空，则判断由过滤器来最终决定是否显示通知
        if (config != null && config.notificationFilter != null) {

            // PERMIT shows the message at once and skips the force-push, master-switch, ack,
            // active-session and quiet-window suppression, passing j() as the last argument. DENY
            // drops it, and any other policy falls through to the default rules.
            StatusBarNotificationFilter filter = config.notificationFilter;
            StatusBarNotificationFilter.FilterPolicy policy = filter.apply(message);

            if (policy == StatusBarNotificationFilter.FilterPolicy.PERMIT) {
                b_2.k(AppUtils.unscramble("Mgi  pRsora TNs MehpsePtsaaieIfwEo"));
                a(message, sessionId, startId, j());

                return;
            } else if (policy == StatusBarNotificationFilter.FilterPolicy.DENY) {
                b_2.k(AppUtils.unscramble("Mgi  pNafk EeeaDNspsiYi rsasetpo"));
                return;
            }
        }

        boolean isForcePush = b(message);
        boolean notificationConfigOn = c_2.B();
        boolean sessionAcked = com.netease.nimlib.team.i.a(message);
        b_2.k(String.format(AppUtils.unscramble("Mgi  rs Nybm stssPboneeaiweii tero%faeecS%bhhO%osMfbsuu ot NFti"), isForcePush, notificationConfigOn, sessionAcked));

        boolean shouldNotifyForUser;

        // Without force push, the message needs the switch from c_2.B() to be on and its session
        // not to be acked by team.i.a(message).
        if (!isForcePush) {

            if (!notificationConfigOn) {
                return;
            }

            if (sessionAcked) {
                return;
            }

            // cId holds h_2.d() only while h_2.c() is true; otherwise it keeps its initial value
            // and can match neither check below.
            String cId = AppUtils.unscramble("");
            if (h_2.c()) {
                cId = h_2.d();
            }
            // Built the same way as the d_3 key, so it can be compared with the value h_2 reports.
            String sessionId1 = j.a(message.getSessionId(), message.getSessionType().getValue());
            boolean activeForSession = cId.equals(sessionId1);
            boolean activeForAll = cId.equals(AppUtils.unscramble("all"));
            boolean receiving = com.netease.nimlib.user.c_2.c(message.getSessionId());

            // Suppressed when the reported session is this one, when the reported value equals the
            // second sentinel, or when user.c_2.c says the sender is not being received.
            shouldNotifyForUser = true;
            if (activeForSession || activeForAll || !receiving) {
                shouldNotifyForUser = false;
            }

            b_2.k(String.format(AppUtils.unscramble("Mgi  l ql eso stsqeelseN%eeerabMtefw%AeesrPldfoa aau%ihuyesog iNbNbi"), activeForSession, activeForAll, receiving));

        } else {
            // Force push bypasses the switch, ack and active-session checks.
            shouldNotifyForUser = true;
        }

        // Force push also ignores the quiet window, so isInDownTime is false for it. Outside force
        // push, a message inside the window is still shown only if g() allows it.
        boolean isInDownTime = isForcePush ? false : j();
        boolean enableDownTimeNotification = g();

        // 需要提醒，且不处于免打扰或免打扰时仍显示通知，才展示状态栏通知
        boolean shouldNotify = shouldNotifyForUser && (!isInDownTime || enableDownTimeNotification);

        b_2.k(String.format(AppUtils.unscramble("Mgi  Dr welit%afhnuiTatieost onfneribmo td%EcswseboDiibaobeNtNssion"), isInDownTime,
                enableDownTimeNotification));

        // 如果需要展示通知，则进行通知展示逻辑
        if (shouldNotify) {
            // isInDownTime is passed through as the final argument, which a() forwards to f
            // unchanged.
            a(message, sessionId, startId, isInDownTime);
        }
    }

    /**
     * Adds unreadCount to the running total c, clamped at zero, and records the message as its
     * session's latest. f receives the total and a session map. For example, c=0 with a revoke
     * count of -1 becomes -1 and is clamped back to 0.
     */
    private void a(IMMessage message, String sessionId, int unreadCount, boolean needRing) {
        c += unreadCount;
        String key = j.a(message.getSessionId(), message.getSessionType().getValue());
        d_3.put(key, message);

        // Only negative counts, such as the revoke path's -1, can push c below zero, so the clamp
        // keeps it from going negative.
        c = Math.max(c, 0);
        Map<String, IMMessage> sessionMessages = null;

        switch (c_2.i().statusBarNotificationConfig.notificationFoldStyle) {
            // 这两种情况都按照单条处理
            case EXPAND:
            case CONTACT:
                // EXPAND and CONTACT hand f a one-entry map, while other styles hand it every
                // session's latest message from d_3.
                sessionMessages = new LinkedHashMap<>();
                sessionMessages.put(key, message);
                break;
            default:
                sessionMessages = d_3;
        }

        i_4.a(message, sessionMessages, sessionId, c, needRing);
    }

    /**
     * 初始化状态栏click 的pending
     */
    private void k() {
        // With no config, b_3 stays null. With no entrance class, the click target is the
        // package's launch intent component, which may be null. Otherwise it is a ComponentName
        // for the configured class.
        StatusBarNotificationConfig config = c_2.i().statusBarNotificationConfig;
        if (config == null) {
            return;
        }

        Class<?> c = config.notificationEntrance;
        // 不配置 notificationEntrance，通知拉起主界面
        if (c == null) {
            Intent intent = a_3.getPackageManager().getLaunchIntentForPackage(a_3.getPackageName());
            b_3 = intent != null ? intent.getComponent() : null;
        }
        if (b_3 == null && c != null) {
            b_3 = new ComponentName(a_3, c);
        }
    }

    /**
     * 注册广播接收器
     */
    private void l() {

        // The first two actions clear notifications through m(); the second does so only when the
        // keyguard is not restricting input. The third sets the h_2 flag to false, and m() sets it
        // back to true.
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(AppUtils.unscramble("aitanRSdi..PT.cSEdt_rtRnUoEnnNeoEi"))) {
                    d.a(d.this);
                } else if (intent.getAction().equals(AppUtils.unscramble("aitanENdniRnicCde.OtE.Sn_otNo.r"))) {
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(
                            AppUtils.unscramble("kagyuder"));
                    if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                        d.a(d.this);
                    }
                } else if (intent.getAction().equals(AppUtils.unscramble("aitanEFoetCOdt._.cEriFnN.dRSnnoi"))) {
                    h_2.c(false);
                }
            }
        };

        // The flag starts true before registration, so c(IMMessage, …) reads h_2.d() from the
        // start.
        h_2.c(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction(AppUtils.unscramble("aitanEFoetCOdt._.cEriFnN.dRSnnoi"));
        filter.addAction(AppUtils.unscramble("aitanENdniRnicCde.OtE.Sn_otNo.r"));
        filter.addAction(AppUtils.unscramble("aitanRSdi..PT.cSEdt_rtRnUoEnnNeoEi"));

        // A registration failure is logged and not rethrown, so construction still completes
        // without the receiver.
        try {
            c_2.e().registerReceiver(receiver, filter);
            a.d(AppUtils.unscramble("MgieNeertasoisf"), AppUtils.unscramble("rtcreiieseeRvgre"));
        } catch (Throwable th) {
            a.c(AppUtils.unscramble("MgieNeertasoisf"), AppUtils.unscramble("rtcroseegereei Rerrvri"), th);
        }
    }

    /**
     * 若当前会话已有通知，则清除通知
     */
    private void m() {
        // Clears every notification, not just one, when d_3 holds a message for the key h_2.d()
        // reports. The clear goes through the static a(), which reaches this same singleton.
        h_2.c(true);
        String userId = h_2.d();
        if (!TextUtils.isEmpty(userId)) {
            if (d_3.containsKey(userId)) {
                a();
            }
        }
    }

    private void n() {
        // Full reset of the display, the count and the map; reached through the static ab bridge.
        i();
    }

    /**
     * 设置消息通知折叠样式
     *
     * @param foldStyle 消息通知折叠样式
     */
    private void c(NotificationFoldStyle foldStyle) {
        // Forwards the new fold style to f; reached through the static y bridge.
        i_4.a(foldStyle);
    }

    /**
     * 设置状态栏消息免打扰时间段
     *
     * @param begin 免打扰开始时间，格式为HH:mm
     * @param end   免打扰结束时间，格式为HH:mm
     */
    public static void a(String begin, String end) {
        // Parses with reset true, so these times replace any lazily loaded config values. "22:30"
        // and "07:00" give e=2230 and f=700.
        if (d()) {
            c().a(begin, end, true);
        }
    }

    /**
     * 清除所有的通知。
     */

    public static void a() {
        // Runs the clear as a task through h() rather than calling i() directly.
        if (d()) {
            c().h();
        }
    }

    /**
     * 多端已读同步，移除已读会话的通知
     *
     * @param ackList 会话已读回执列表
     */
    public static void a(List<SessionAckInfo> ackList) {
        // Multi-device read sync entry; it does nothing without a config.
        if (d()) {
            c().c(ackList);
        }
    }

    /**
     * f is told first, then each acked session's entry is removed from d_3. Null entries and
     * entries missing an id or type are skipped, and the unread total c is left unchanged.
     */
    private synchronized void c(List<SessionAckInfo> ackList) {
        i_4.a(ackList);
        for (SessionAckInfo ack : ackList) {
            if (ack == null) {
                continue;
            }
            String sessionId = ack.getSessionId();
            SessionTypeEnum sessionType = ack.getSessionType();
            if (!TextUtils.isEmpty(sessionId) && sessionType != null) {
                String key = j.a(sessionId, sessionType.getValue());
                d_3.remove(key);
            }
        }
    }

    public static void a(NotificationFoldStyle foldStyle) {
        if (d()) {
            // Applies the change as a RunnableDispatcher task with code 11 through the task
            // runner.
            c().b(foldStyle);
        }
    }

    private synchronized void b(NotificationFoldStyle foldStyle) {
        a(new RunnableDispatcher(11, this, foldStyle), AppUtils.unscramble("uepatd"));
    }

    /**
     * Requires a config, c_2.C() and j.a(revokeNotification) to be true. It builds a text message
     * in the revoked message's session, with the same sender and server id, and shows it with the
     * sender's nick as sessionId. A non-empty custom tip becomes the push content with the push
     * nick disabled.
     */
    public static void a(RevokeMsgNotification revokeNotification) {
        if (!d() || !c_2.C()) {
            return;
        }

        if (!j.a(revokeNotification)) {
            return;
        }

        IMMessageImpl message = (IMMessageImpl) revokeNotification.getMessage();
        String sessionId = message.getFromNick();

        String notificationText = AppUtils.unscramble("\u64a4\u6d88\u6761\u606f\u4e86\u4e00\u56de");

        IMMessageImpl info = (IMMessageImpl) MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), notificationText);
        info.setFromAccount(message.getFromAccount());
        info.setServerId(message.getServerId());

        MessageNotifierCustomization customization = c_2.i().messageNotifierCustomization;
        if (customization != null) {
            String customTip = customization.makeRevokeMsgTip(revokeNotification.getRevokeAccount(), message);
            if (!TextUtils.isEmpty(customTip)) {
                info.setPushContent(customTip);
                CustomMessageConfig config = new CustomMessageConfig();
                config.enablePushNick = false;
                info.setConfig(config);
            }
        }

        // 关闭响铃和震动
        boolean sr = c_2.i().statusBarNotificationConfig.ring;
        boolean sv = c_2.i().statusBarNotificationConfig.vibrate;
        c_2.i().statusBarNotificationConfig.ring = false;
        c_2.i().statusBarNotificationConfig.vibrate = false;

        // Uses -1 when revoked messages should lower the unread total, clamped at zero in a(), and
        // 0 otherwise.
        int count = c_2.i().shouldConsiderRevokedMessageUnreadCount ? -1 : 0;

        c().b(info, sessionId, count);

        // 恢复提醒设置
        c_2.i().statusBarNotificationConfig.ring = sr;
        c_2.i().statusBarNotificationConfig.vibrate = sv;
    }

    /**
     * Parses "HH:mm" into HHMM, so "07:05" becomes 705. It reparses only when reset is true or
     * nothing has been loaded yet. Parse or index errors are swallowed, and any value already
     * assigned in this call stays.
     */
    private void a(String quietBegin, String quietEnd, boolean reset) {
        if (reset || this.e == -1) {
            try {
                String[] time = quietBegin.split(AppUtils.unscramble(":"));
                int hour = Integer.parseInt(time[0]);
                int minutes = Integer.parseInt(time[1]);
                this.e = hour * 100 + minutes;

                time = quietEnd.split(AppUtils.unscramble(":"));
                hour = Integer.parseInt(time[0]);
                minutes = Integer.parseInt(time[1]);
                this.f = hour * 100 + minutes;
            } catch (Exception e) {
                // ignore parse error
            }
        }
    }

    private synchronized void h() {
        // Wraps the clear in a CallbackTask with code 13 and runs it through the task runner.
        a(new CallbackTask(this, 13), AppUtils.unscramble("clare"));
    }

    /**
     * The clear body: the helper removes what it shows, the unread total goes to 0 and d_3 is
     * emptied.
     */
    private void i() {
        i_4.b();
        c = 0;
        d_3.clear();
    }

    private synchronized void b(IMMessage message, String sessionId, int unreadCount) {
        // Wraps the message, session id and count in a CoroutineJob2 and runs it through the task
        // runner.
        a(new CoroutineJob2(this, message, sessionId, unreadCount), AppUtils.unscramble("show"));
    }

    private void a(Runnable runnable, final String what) {
        // Wraps the runnable with aa.b, passing Integer.MAX_VALUE as the long argument and a
        // callback that logs the label with the reported time. The result is run immediately on
        // the calling thread.
        aa.b(runnable, (long) Integer.MAX_VALUE, new aa.a() {
            @Override
            public void a(long time) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("MgieNeertasoisf"), AppUtils.unscramble("") + what + AppUtils.unscramble("(=csto") + time + AppUtils.unscramble(")"));
            }
        }).run();
    }

    /**
     * Re-entry used by the permission callback, skipping the d() and permission checks.
     */
    public static void b(List messages, String sessionId, int unreadCount) {
        c(messages, sessionId, unreadCount);
    }
}
