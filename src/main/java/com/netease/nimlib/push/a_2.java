/*
 * Runs the client's login state machine: it keeps the current StatusCode, starts connect attempts,
 * builds and sends the login packet, times it out, and turns the server's answer into a new
 * status. A connect attempt starts in b(boolean), which picks an address source by the mode in k.
 * The result comes back through a(int, Throwable): value 2 goes to j(), which sends the login in
 * a(b), and value 0 goes to a(Throwable). A server answer lands in a(response), which cancels the
 * timeout m, updates the address caches and sets the status. a(Context, e) must run first to fill
 * the fields, and b() releases them.
 */
package com.netease.nimlib.push;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import pay.AuditScene;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.h_2;
import com.netease.nimlib.support.p;
import com.netease.nimlib.support.q;
import com.netease.nimlib.support.w;
import com.netease.nimlib.support.z;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.push.request.d;
import com.netease.nimlib.push.net.e;
import com.netease.nimlib.push.net.lbs.b;
import com.netease.nimlib.report.extension.i;
import com.netease.nimlib.report.l;
import com.netease.nimlib.report.n;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.util3.AppUtils;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Implements the callback interface of c_2.a; g is built with this object in a(Context, e), and
 * f() and e() are the overridden callbacks.
 */
public class a_2 implements com.netease.nimlib.push.b.c_2.a {

    /**
     * Current status, starting as UNLOGIN. Every change goes through a(StatusCode, boolean),
     * except the direct reset to UNLOGIN in the four-argument login method.
     */
    private final AtomicReference<StatusCode> a_3 = new AtomicReference<>(StatusCode.UNLOGIN);
    /**
     * Holds the initialLogin flag of the latest login call, true by default. When it is false, a
     * failed attempt passes null LoginInfo to c_2.a. a(response) sets it back to true after each
     * answer.
     */
    private boolean h_3 = true;
    /**
     * Set from response.d().d() after a 200 answer and returned by a(). It is cleared on logout,
     * on a kick, and when a non-initial login starts; volatile so other threads read the latest
     * value.
     */
    private volatile String j = null;

    private Context b_3;
    private e e_3;
    private com.netease.nimlib.push.d.b d_3;
    private com.netease.nimlib.push.a.b.c_2 i;
    private Handler c;
    private com.netease.nimlib.push.b.c_2 g;
    private com.netease.nimlib.network.f f_3;
    /**
     * Chooses the address source in b(boolean). It starts at b.b_2.a, is moved to b or c by a(int)
     * after repeated failures, and goes back to a through a(true).
     */
    private b.b_2 k = b.b_2.a;
    /**
     * Counts qualifying failures in mode a for a(int); a(boolean) sets it back to zero.
     */
    private int l_2 = 0;

    public String a() {
        return j;
    }

    @Override
    public void f() {
        // 离线时处理登录态
        com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("ot aleul kawvnirneoabn"));
        e_3.c();
        if (!h_3) {
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("ownl a notcctab l, reoaia uneimgankeoonal rnpUituNtnlsove"));
            com.netease.nimlib.c_2.a((LoginInfo) null);
        }
        a(StatusCode.NET_BROKEN);
    }

    @Override
    public boolean e() {
        if (com.netease.nimlib.abtest.b.C() && a_3.get() == StatusCode.CONNECTING) {
            return false;
        }
        if (a_3.get() != StatusCode.LOGINING && a_3.get() != StatusCode.LOGINED) {
            n.b().a(com.netease.nimlib.c_2.p(), true, true);
            return b(false);
        }
        return false;
    }

    /**
     * Forwards to g while it exists; g is null before a(Context, e) and after b().
     */
    public void g() {
        if (g != null) {
            g.a();
        }
    }

    /**
     * True only when a pending request i exists, its address d() is non-null, and that address
     * answers true to m(). i() reads it before clearing i, because after that it would return
     * false.
     */
    public boolean h() {
        if (i == null) {
            return false;
        }
        b address = i.d();
        if (address == null) {
            return false;
        }
        return address.m();
    }

    /**
     * 释放最终资源
     */
    public synchronized void b() {
        com.netease.nimlib.c_2.a((LoginInfo) null);
        b_3 = null;
        e_3 = null;
        d_3 = null;
        if (f_3 != null) {
            f_3.d();
            f_3 = null;
        }
        if (g != null) {
            g.b();
            g = null;
        }
    }

    public void c() {
        if (g != null) {
            g.c();
        }
    }

    /**
     * 登出
     */
    public void d() {
        // Clears j and the stored LoginInfo first. i() then cancels any pending login, which sends
        // its own 408 result before the d request goes out.
        j = null;
        com.netease.nimlib.c_2.a((LoginInfo) null);
        i();
        if (e_3 != null) {
            e_3.a(true, AppUtils.unscramble("nlomgatolur o"));
        }

        d request = new d();
        f.p().a(request);

        // Unforced, so if the current status answers true to wontAutoLogin, the status stays as it
        // is and no listener hears of the change.
        a(StatusCode.UNLOGIN);

        com.netease.nimlib.job.a.a().b(com.netease.nimlib.c_2.e());
    }

    /**
     * Acts only on answer code 399. The stored LoginInfo, the app key and h_3 are copied now,
     * because a(response) sets h_3 to true right after this call returns, while the callback runs
     * later.
     */
    public void c(com.netease.nimlib.push.a.c.b response) {
        if (response.r() != 399) {
            return; // 不处理
        }
        final LoginInfo tmpLoginInfo = com.netease.nimlib.c_2.p();
        final String tmpAppKey = com.netease.nimlib.c_2.g();
        final boolean tmpInitialLogin = this.h_3;
        com.netease.nimlib.push.net.lbs.c_2.a().a(new NativeHighAvailableGetLbsResponseCallback() {

            // Retries as a non-initial login with autoReconnect. Anything thrown, such as the
            // IllegalArgumentException for invalid LoginInfo, is caught and turned into a failure
            // notice through d(response).
            private void a(LoginInfo loginInfo, int httpStatusCode, com.netease.nimlib.push.a.c.b response) {
                try {
                    a_2.this.a(loginInfo, false, true);
                } catch (Throwable t) {
                    com.netease.nimlib.log.b_2.b(String.format(AppUtils.unscramble("r agisoyln rmltrai r r eot%heuwn"), httpStatusCode), t);
                    a_2.this.d(response); // 登录失败通知
                }
            }

            @Override
            public void onGetLbsResponse(int statusCode, String body) {
                // Does nothing unless c_2.P() is true. Otherwise the callback unregisters itself
                // and clears the c_2.d flag, so it handles a single answer.
                if (!com.netease.nimlib.c_2.P()) {
                    return;
                }
                com.netease.nimlib.push.net.lbs.c_2.a().b(this);
                com.netease.nimlib.c_2.d(false);
                // A retry is posted only for a non-initial login with valid info for which
                // c_2.a(399, key, account) returns false. A non-initial login that fails that test
                // gets a failure notice, and an initial login gets neither.
                if (!tmpInitialLogin && tmpLoginInfo != null && tmpLoginInfo.valid() && !com.netease.nimlib.c_2.a(399, tmpAppKey, tmpLoginInfo.getAccount())) {
                    com.netease.nimlib.d.b.a.a(b_3)
                            .post(() -> a(tmpLoginInfo, statusCode, response));
                } else if (!tmpInitialLogin) {
                    a_2.this.d(response);
                }
                // With valid info, the 399 case is recorded through c_2.a(399, key, info) for that
                // account; otherwise only a message is written.
                if (tmpLoginInfo != null && tmpLoginInfo.valid()) {
                    com.netease.nimlib.c_2.a(399, tmpAppKey, tmpLoginInfo);
                } else {
                    com.netease.nimlib.log.c.b.a.O(String.format(AppUtils.unscramble("clog l  olcc siotdrn,i ieegsad inmnatnrfivno  %e"), (short) 398));
                }
            }
        });
        // The flag is set and the request fired only after the callback is registered, so the
        // callback is in place before the request is sent.
        com.netease.nimlib.c_2.d(true);
        com.netease.nimlib.push.net.lbs.c_2.a().h();
    }

    public void b(com.netease.nimlib.push.a.c.b response) {
        // Acts only on answer code 398 and follows the same rules as c(response). Here the retry
        // waits a random time instead of an address lookup, and the values are read at once.
        if (response.r() != 398) {
            return; // 不处理
        }
        LoginInfo tmpLoginInfo = com.netease.nimlib.c_2.p();
        String tmpAppKey = com.netease.nimlib.c_2.g();
        boolean tmpInitialLogin = this.h_3;
        // Delay is nextInt(10000) + 5000, which ranges from 5000 to 14999 ms. For example, a draw
        // of 3200 gives 8200 ms. The retry is posted on the handler from d.b.a.a(b_3).
        if (!tmpInitialLogin && tmpLoginInfo != null && tmpLoginInfo.valid() && !com.netease.nimlib.c_2.a(398, tmpAppKey, tmpLoginInfo.getAccount())) {
            // 随机延迟 5~15 秒后重新登录
            com.netease.nimlib.d.b.a.a(b_3).postDelayed(() -> a(tmpLoginInfo, response), new Random().nextInt(10000) + 5000);
        } else if (!tmpInitialLogin) {
            d(response); // 登录失败通知
        }
        if (tmpLoginInfo != null && tmpLoginInfo.valid()) {
            com.netease.nimlib.c_2.a(398, tmpAppKey, tmpLoginInfo);
        } else {
            com.netease.nimlib.log.c.b.a.O(String.format(AppUtils.unscramble("clog l  olcc siotdrn,i ieegsad inmnatnrfivno  %e"), (short) 398));
        }
    }

    /**
     * Runs the delayed 398 retry. Any exception becomes a failure notice instead of escaping the
     * posted task.
     */
    private void a(LoginInfo loginInfo, com.netease.nimlib.push.a.c.b response) {
        try {
            a(loginInfo, false, true);
        } catch (Throwable t) {
            com.netease.nimlib.log.b_2.b(String.format(AppUtils.unscramble("r agisoyln rmltrai r r eot%heuwn"), (short) 398), t);
            d(response); // 登录失败通知
        }
    }

    /**
     * 登录
     *
     * @param loginInfo 登录信息
     */
    public void a(LoginInfo loginInfo, boolean initialLogin, boolean autoReconnect) {
        a(loginInfo, initialLogin, autoReconnect, false);
    }

    /**
     * Copies response.j(), response.a() and response.l() into a result object and hands it to
     * ipc.e.a. The reconnect paths use this as the login failure notice.
     */
    public void d(com.netease.nimlib.push.a.c.b response) {
        com.netease.nimlib.biz.e.a_2.a result = new com.netease.nimlib.biz.e.a_2.a();
        result.a = response.j();
        result.b = response.a();
        result.c = response.l();
        com.netease.nimlib.ipc.e.a(result);
    }

    /**
     * Callback for the reachability probe in a(Throwable); direct holds the probe's boolean
     * result.
     */
    private static void c(b address, boolean direct) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("onokekkid:eB reksnrtenstnhACoCdcwlicnoo nerenr") + b.b(address) + AppUtils.unscramble(" neCto:cedsni") + direct);
    }

    /**
     * Rejects null or invalid LoginInfo with IllegalArgumentException before any state changes. A
     * non-initial login also clears j.
     */
    public void a(LoginInfo loginInfo, boolean initialLogin, boolean autoReconnect, boolean pushNotify) {
        if (loginInfo == null || !loginInfo.valid()) {
            throw new IllegalArgumentException(AppUtils.unscramble("LIiv!n inio dsilagonf"));
        }

        if (initialLogin) {
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("dKoictD ,uSlaotc n  u=nagoo") + loginInfo.getAccount() + AppUtils.unscramble(",tiycCTue=l tmonesp") + loginInfo.getCustomClientType());
        } else {
            j = null;
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("denl,oo lnuuuinrocm  gsc aa=at") + loginInfo.getAccount() + AppUtils.unscramble(",tiycCTue=l tmonesp") + loginInfo.getCustomClientType());
        }

        n.b().a(loginInfo, initialLogin, autoReconnect);

        // When already LOGINED, the old LoginInfo is cleared and f.p().h() is called before the
        // new info is stored.
        if (a_3.get() == StatusCode.LOGINED) {
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("St ODr uKuL,ecDsIuc s asGn=Noit trcntEa") + com.netease.nimlib.c_2.s() + AppUtils.unscramble(",e!tr!! s e"));
            com.netease.nimlib.c_2.a((LoginInfo) null); // 清空 LoginInfo
            f.p().h();
        }

        // Sets the status directly instead of through a(StatusCode, boolean), so neither the
        // wontAutoLogin guard nor any listener runs. This lets the CONNECTING change in b(boolean)
        // go through even after a status such as FORBIDDEN.
        a_3.set(StatusCode.UNLOGIN);
        // Must be stored before b(pushNotify), because m() reads h_3 to choose between packet
        // field 8 and field 117.
        this.h_3 = initialLogin;
        com.netease.nimlib.c_2.a(loginInfo, initialLogin);

        com.netease.nimlib.a_2.a(b_3, com.netease.nimlib.c_2.g());
        p.c();

        b(pushNotify);
    }

    /**
     * Stores the context and the e instance and creates the helper objects, including g with this
     * object as its callback. If valid LoginInfo is already stored, it starts an initial login
     * without autoReconnect.
     */
    public void a(Context context, e connection) {
        this.b_3 = context;
        this.e_3 = connection;
        d_3 = new com.netease.nimlib.push.d.b(connection);
        f_3 = new com.netease.nimlib.network.f();
        g = new com.netease.nimlib.push.b.c_2(this);
        if (l()) {
            a(com.netease.nimlib.c_2.p(), true, false);
        }
    }

    /**
     * The precondition for connecting and for sending the login: stored LoginInfo is non-null and
     * valid.
     */
    private boolean l() {
        return com.netease.nimlib.c_2.p() != null && com.netease.nimlib.c_2.p().valid();
    }

    private void a(StatusCode code) {
        a(code, false);
    }

    /**
     * Creates the main-looper handler on first use. Every postDelayed and removeCallbacks of m
     * goes through this one handler, so removals match the earlier post.
     */
    private Handler n() {
        if (c == null) {
            c = new Handler(Looper.getMainLooper());
        }
        return c;
    }

    /**
     * A repeated status is ignored. Without force, no change is accepted while the current status
     * answers true to wontAutoLogin. For example, after FORBIDDEN, a(NET_BROKEN) does nothing, but
     * a(UNLOGIN, true) goes through.
     */
    public void a(StatusCode code, boolean force) {
        if (a_3.get() == code) {
            return;
        }

        // 如果当前状态是不可自动登录，并且不是强制更新，则打断执行
        if (!force && a_3.get().wontAutoLogin()) {
            return;
        }

        // When the new status answers true to wontAutoLogin, g.b() runs before the status is
        // stored and before g hears of it.
        if (code.wontAutoLogin()) {
            if (g != null) {
                g.b();
            }
        }

        a_3.set(code);

        if (g != null) {
            g.a(code);
        }

        b(code);
        com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("St g ahtsaDsoc  eKunt") + code);

        // The no-argument log call runs only after LOGINED, NET_BROKEN or UNLOGIN.
        if (code == StatusCode.LOGINED || code == StatusCode.NET_BROKEN || code == StatusCode.UNLOGIN) {
            com.netease.nimlib.log.c.b.a.d();
        }
    }

    private void i() {
        try {
            // Snapshot of the pending request, so the rest of the method works on one object even
            // though i is cleared below.
            final com.netease.nimlib.biz.d.a_2 r = i;
            if (r != null) {
                com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("l lg ocnesisoi"));
                // Read before i is nulled, because h() looks at i.
                boolean special = h();
                i = null;
                n().removeCallbacks(m);
                // Cancels the timeout before the 408 result goes out, so m cannot also fire for
                // this request. The calls to n.b().a with 415 and report.e.a run for each
                // cancelled request.
                n.b().a(415, com.netease.nimlib.report.b.e.a);
                // 发送一个超时消息
                com.netease.nimlib.biz.e.a_2.a result = com.netease.nimlib.biz.e.a_2.a.a(r.i(), (short) 408);
                f.p().a(result);
                if (special) {
                    d_3.b();
                }
                com.netease.nimlib.report.e.a(r.i(), 415, com.netease.nimlib.report.b.b.b, com.netease.nimlib.report.b.e.a);
            }
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("ltenouLegsrCio oorlgro"), t);
        }
    }

    /**
     * Sets LOGINING before building the request. The address may be null when j() found none on
     * e_3.
     */
    private void a(b address) {
        // 更新状态
        a(StatusCode.LOGINING);
        n.b().c();
        i = new com.netease.nimlib.push.a.b.c_2(address);
        com.netease.nimlib.push.packet.b.c_2 loginPacket = m();
        // When m() returns null, nothing is sent and no timeout is armed. A response whose packet
        // carries 398 is handed to f.p() in its place.
        if (loginPacket == null) {
            com.netease.nimlib.push.a.c.b failedResponse = new com.netease.nimlib.push.a.c.b();
            com.netease.nimlib.push.packet.a_2 packet = i.i();
            packet.b((short) 398);
            failedResponse.a(packet);
            failedResponse.a(i.k());
            f.p().a(failedResponse);
            return;
        }
        i.a(loginPacket);

        f.p().a(i);
        // Removes any earlier timeout before a new one is posted, so at most one is pending.
        n().removeCallbacks(m);

        // m.a() restamps the task. The interval comes from d.d when the address answers true to
        // m() and d.d.c() holds; otherwise c() reloads the default from c_2.k().
        m.a();
        if (address != null && address.m() && com.netease.nimlib.push.d.d.a().c()) {
            m.a(com.netease.nimlib.push.d.d.a().h());
        } else {
            m.c();
        }
        // 如果还不登录成功，认为超时
        n().postDelayed(m, m.b());
    }

    /**
     * Builds the login packet as numbered fields. Field 1 is written only when c_2.A() is
     * non-null, and fields 28, 38 and 43 only when their strings are non-empty.
     */
    private com.netease.nimlib.push.packet.b.c_2 m() {
        com.netease.nimlib.push.packet.b.c_2 loginPacket = new com.netease.nimlib.push.packet.b.c_2();
        if (com.netease.nimlib.c_2.A() != null) {
            loginPacket.a(1, com.netease.nimlib.c_2.A().intValue());
        }
        loginPacket.a(3, 1);
        loginPacket.a(18, com.netease.nimlib.c_2.g());
        loginPacket.a(6, 92502);

        com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("ctisVneon%sr:iel"), 92502));

        loginPacket.a(25, com.netease.nimlib.c_2.f());
        loginPacket.a(9, 1);
        loginPacket.a(26, com.netease.nimlib.c_2.w());
        loginPacket.a(114, com.netease.nimlib.c_2.i().customPushContentType);
        loginPacket.a(4, w.b());
        loginPacket.a(13, b_2.c());
        loginPacket.a(14, q.k(b_3));
        loginPacket.a(27, w.a());

        String oaid = w.c();
        if (!TextUtils.isEmpty(oaid)) {
            loginPacket.a(28, oaid);
        }

        loginPacket.a(31, w.e());
        loginPacket.a(32, o());

        // A non-initial login (h_3 false) writes 1 under field 8. An initial one writes b_2.b()
        // under field 117, if that value is non-empty.
        if (!h_3) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("mp age:lneuamosinr alk "));
            loginPacket.a(8, 1);
        } else {
            String hashedId = b_2.b();
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("mp  ndca rugle eaieTkt IaoDi:v ,sosgdeoil") + hashedId);
            if (!TextUtils.isEmpty(hashedId)) {
                loginPacket.a(117, hashedId);
            }
        }

        loginPacket.a(33, com.netease.nimlib.q.a.a());

        // Maps q.j results to packet values: 1→1, 2→2, 3→3, 4→6, 10→4. Value 0 and any other value
        // keep -1. For example, a result of 10 writes 4 under field 16.
        int networkType = q.j(b_3);
        int packetNetworkType = -1;
        com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("gtC:Nk%wsesrteoasl"), networkType));
        switch (networkType) {
            case 0:
                break;
            case 1:
                packetNetworkType = 1;
                break;
            case 2:
                packetNetworkType = 2;
                break;
            case 3:
                packetNetworkType = 3;
                break;
            case 4:
                packetNetworkType = 6;
                break;
            case 10:
                packetNetworkType = 4;
                break;
            default:
                break;
        }
        loginPacket.a(16, packetNetworkType);

        String tag = com.netease.nimlib.c_2.i().loginCustomTag;
        if (!TextUtils.isEmpty(tag)) {
            loginPacket.a(38, tag);
        }

        String lbsTag = com.netease.nimlib.biz.n.a();
        if (!TextUtils.isEmpty(lbsTag)) {
            loginPacket.a(43, lbsTag);
        }

        LoginInfo loginInfo = com.netease.nimlib.c_2.p();
        // Account-related fields are written only when stored LoginInfo exists; without it the
        // packet carries just the fields above.
        if (loginInfo != null) {
            String account = loginInfo.getAccount();
            loginPacket.a(19, account);
            com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("ac:Atcsnu%pop"), loginInfo.getAccount()));

            int customClientType;
            if ((customClientType = loginInfo.getCustomClientType()) > 0) {
                loginPacket.a(39, customClientType);
            }

            int mode;
            String sdkTargetInfo = com.netease.nimlib.c_2.h();
            // With an empty c_2.h(), mode 1 and a fixed string go under fields 40 and 41;
            // otherwise mode 4 and the c_2.h() value go there.
            if (TextUtils.isEmpty(sdkTargetInfo)) {
                mode = 1;
                sdkTargetInfo = AppUtils.unscramble("9961.2.0");
                loginPacket.a(40, sdkTargetInfo);
                loginPacket.a(41, mode);
                com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("l  ysas%nSeursiTHigd ow etmo%iVpkn:hn"), mode, sdkTargetInfo));
            } else {
                mode = 4;
                loginPacket.a(40, sdkTargetInfo);
                loginPacket.a(41, mode);
                com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("l  ysas%nSeursiTHigd ow etmo%iVpkn:hn"), mode, sdkTargetInfo));
            }

            String versionName = AppUtils.unscramble("Ne6.5/99v0a13.i31t.29");

            loginPacket.a(42, versionName);

            com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("l  A ihgsiroUtt%ewnsnge"), versionName));

            int authType = loginInfo.getAuthType();
            loginPacket.a(115, authType);

            com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("ayspt%:uTeh"), authType));

            // 缓存中的扩展字段：hasExt 为 true 时使用缓存值，否则使用 LoginInfo 中的值
            String loginExt = null;
            boolean hasExt = false;
            // Fields from the cache b(account) are used only when that cache returns a string. Its
            // boolean flag picks between the cached value and LoginInfo.getLoginExt(). With no
            // cached string, field 116 is not written even when LoginInfo has an ext.
            String loginExtCache = b(account);
            if (loginExtCache != null) {
                try {
                    JSONObject json = new JSONObject(loginExtCache);
                    hasExt = json.getBoolean(AppUtils.unscramble("JKREINPRTYDSOX_SIE_VEO_"));
                    loginExt = json.has(AppUtils.unscramble("JKOENLXEN___OSYITG")) ? json.getString(AppUtils.unscramble("JKOENLXEN___OSYITG")) : null;
                    com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("gnLEie ag leix tothinmhctwtgynD") + (loginExt == null ? 0 : loginExt.length()));
                    String ext = hasExt ? loginExt : loginInfo.getLoginExt();
                    if (ext != null) {
                        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("lEe:il%xtnh gotgsn"), ext.length()));
                        loginPacket.a(116, ext);
                    }
                } catch (Throwable t) {
                    com.netease.nimlib.log.c.b.a.f(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("goeixitnwcng eexe tot   ihtlp") + t);
                }
            }

            boolean hasToken = false;
            String token = null;
            // When c_2.a(authType) is true, the token for field 1000 is chosen from the cache
            // a(account) in the same way. Otherwise it is taken straight from LoginInfo.
            if (com.netease.nimlib.c_2.a(authType)) {
                String loginTokenCache = a(account);
                if (loginTokenCache != null) {
                    try {
                        JSONObject json = new JSONObject(loginTokenCache);
                        hasToken = json.getBoolean(AppUtils.unscramble("JKREINPRTYDSOX_SIE_VEO_"));
                        token = json.has(AppUtils.unscramble("JKOTSYNN_O__EEIGKNLO")) ? json.getString(AppUtils.unscramble("JKOTSYNN_O__EEIGKNLO")) : null;
                        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("gnLT  tDcointoelegwhityk nmgeanhi") + (token == null ? 0 : token.length()));
                        String loginToken = hasToken ? token : loginInfo.getToken();
                        if (loginToken != null) {
                            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("lT toknsehngo%el:ing"), loginToken.length()));
                            loginPacket.a(1000, loginToken);
                        }
                    } catch (Throwable t) {
                        com.netease.nimlib.log.c.b.a.f(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("goeixitnwcng eexe tot   ihtlp") + t);
                    }
                }
                // Returns null, which makes a(b) dispatch a 398 result, in these cases: authType 1
                // whose cache flag is set but has no token; authType 2 whose ext flag is set with
                // no ext; or authType 2 whose token flag is set with no token.
                if (authType == 1 && hasToken && token == null) {
                    return null;
                } else if (authType == 2) {
                    if (hasExt && loginExt == null) {
                        return null;
                    } else if (hasToken && token == null) {
                        return null;
                    }
                }
            } else {
                token = loginInfo.getToken();
                if (token != null) {
                    com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("scien%in htTetgg nalos:lkto"), token.length()));
                    loginPacket.a(1000, token);
                }
            }
        }

        return loginPacket;
    }

    /**
     * Value for field 32: it comes from the IMixPushInteract plugin's f() when a plugin is
     * registered, otherwise from c_2.a().
     */
    private String o() {
        String cusToken;
        IMixPushInteract p = (IMixPushInteract) com.netease.nimlib.plugin.interact.b.a().a(IMixPushInteract.class);
        if (p != null) {
            cusToken = p.f();
        } else {
            cusToken = c_2.a();
        }
        return cusToken;
    }

    /**
     * Returns false only when there is no valid LoginInfo or e_3 is null. Every other path returns
     * true, even when no address request is made.
     */
    private synchronized boolean b(boolean direct) {
        if (!l()) {
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("cln unsaactafid ,hiiosolntne !av c  ncie"));
            return false;
        }

        if (e_3 == null) {
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("accii=lhennuttC=u,e!nt k!lnlnol= "));
            return false;
        }

        // 更改状态为连接中
        e_3.c();
        // Unforced, so the CONNECTING change is dropped while the status answers true to
        // wontAutoLogin; the attempt still goes on.
        a(StatusCode.CONNECTING, false);
        if (g != null) {
            g.a(b_3);
        }

        // When d_3.a() is true, the attempt stops here and the mode in k is not used.
        if (d_3 != null && d_3.a()) {
            return true;
        }

        switch (k) {
            case a:
                k();
                break;
            // Modes b and c connect to a cached address when their flag and cache entry are both
            // present. If either is missing, a(true) sets the mode back to a and k() starts an
            // address lookup.
            case b:
                if (com.netease.nimlib.abtest.b.q()) {
                    b address = com.netease.nimlib.push.c.c_2.c().b();
                    if (address == null) {
                        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("WCfao okeS ct nsKl ndBlclsapAEtdb Ti OEksra"));
                        a(true);
                        k();
                    } else {
                        a(address, direct);
                    }
                } else {
                    com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("WCfao soLndsOakcicnllKl  kEfSbpbkaTteaEcWbEai sesBtt e le"));
                    a(true);
                    k();
                }
                break;
            case c:
                if (com.netease.nimlib.abtest.b.r()) {
                    b cacheInfo = com.netease.nimlib.push.c.b.c().b();
                    if (cacheInfo == null) {
                        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("Qfao okeCb sir kplslt sc d nanldacAItU"));
                        a(true);
                        k();
                    } else {
                        b(cacheInfo, direct);
                    }
                } else {
                    com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("Qfao sLnds ct cafIbcQk C snalpilkuetEailliabU e"));
                    a(true);
                    k();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Publishes the status to h_2 and also hands it to ipc.e.
     */
    private void b(StatusCode code) {
        h_2.a(code);
        // 广播到 IPC 模块
        com.netease.nimlib.ipc.e.a(code);
    }

    /**
     * 设置被踢状态
     */
    public void a(int kickoutType, int id, String description, int androidType) {
        // Kick type 2 maps to FORBIDDEN, 3 to KICK_BY_OTHER_CLIENT, and anything else to KICKOUT.
        // setDesc writes to the shared enum constant, so the description stays on it until the
        // next setDesc.
        j = null;
        StatusCode code = StatusCode.KICKOUT;
        if (kickoutType == 2) {
            code = StatusCode.FORBIDDEN;
        } else if (kickoutType == 3) {
            code = StatusCode.KICK_BY_OTHER_CLIENT;
        }

        code.setDesc(description);
        h_2.b(id);
        h_2.c(androidType);
        a(code);
    }

    /**
     * Value 0 goes to the error path a(Throwable), value 2 goes to j(), and other values are
     * ignored.
     */
    public void a(int ptr, Throwable e) {
        switch (ptr) {
            case 0:
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("core"), AppUtils.unscramble("onihdDNEoonoODectN n EngCc necSa ITtC"));
                a(e);
                break;
            case 2:
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("core"), AppUtils.unscramble("onihdCC cc NDeaoTnnOc Ntto nnEoeEg"));
                j();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the login once the e instance reports success; nothing happens without valid
     * LoginInfo.
     */
    private void j() {
        if (!l()) {
            return;
        }

        e connection = this.e_3;

        b address = connection == null ? null : connection.a();
        if (address != null) {
            // For a type b address, the success is recorded in the c.c_2 cache from the address's
            // b_3 and c fields. Other types go to d_3.b(address). Both then send the login.
            switch (address.b()) {
                case b:
                    com.netease.nimlib.push.c.c_2.c().b(address.b_3, address.c);
                    a(address);
                    break;
                case a:
                default:
                    d_3.b(address);
                    a(address);
                    break;
            }
        } else {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("onoahitridncsstctdCilwunstionendrrEhkeuseA nLeob t"));
            a((b) null);
        }
    }

    /**
     * 登录请求超时后执行
     */
    private final a m = new a() {

        @Override
        public void run() {
            com.netease.nimlib.net.trace.a_2.c().a();
            com.netease.nimlib.push.a.b.c_2 request = i;
            if (request != null) {
                if (a_2.this.a_3.get() == StatusCode.LOGINING) {
                    com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("l e0moe igu tsertqus3onti"));
                    n.b().d();
                    // 发送一个超时消息
                    com.netease.nimlib.biz.e.a_2.a result = com.netease.nimlib.biz.e.a_2.a.a(request.i(), (short) 408);
                    f.p().a(result);

                    if (e_3 != null) {
                        e_3.c();
                    }
                }

                // The address bookkeeping runs whatever the status is. An address answering true
                // to m() only produces a message; type b and c addresses are marked failed in
                // their caches.
                b address = request.d();

                if (address != null) {
                    if (address.m()) {
                        if (e_3 != null) {
                            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"),
                                    String.format(AppUtils.unscramble("ocnies%iei  ktdsCn ussc%FQ%:nnho"),
                                            d_3.a(e_3.a(), false),
                                            a_2.this.a_3,
                                            request
                                    ));
                        } else {
                            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("AarnteguMah"),
                                    String.format(AppUtils.unscramble("ocnieii=l skcsle %%CF:ln%ut t Qnkuninse in Cnslod=h"),
                                            d_3.a(null, false),
                                            a_2.this.a_3,
                                            request
                                    ));
                        }
                    } else {
                        switch (address.b()) {
                            case b:
                                com.netease.nimlib.push.c.c_2.c().a(address);
                                break;
                            case c:
                                com.netease.nimlib.push.c.b.c().a(address);
                                break;
                            case a:
                            default:
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * 记录超时间隔的任务
     */
    public abstract static class a implements Runnable {

        private long a_3;
        private long b_3 = z.a();

        /**
         * Loads the default delay, so b() never returns the uninitialised zero.
         */
        public a() {
            this.c();
        }

        public void a(long interval) {
            this.a_3 = interval;
        }

        public void c() {
            this.a_3 = com.netease.nimlib.c_2.k().a();
        }

        public void a() {
            this.b_3 = z.a();
        }

        public long b() {
            return this.a_3;
        }
    }

    /**
     * Handles the login answer. Code 200 means success, and statusOfResCode gives the new status.
     * The timeout is removed first so it cannot fire after this answer.
     */
    public void a(com.netease.nimlib.push.a.c.b response) {
        short code = response.r();
        boolean isOK = (code == 200);
        StatusCode statusCode = StatusCode.statusOfResCode(code);

        n().removeCallbacks(m);

        if (i != null) {
            b lbs = i.d();
            if (lbs != null) {
                // For an address answering true to m(), a failure other than 399 that does not
                // block auto-login asks d_3.a(lbs, true). When that returns true, the method
                // returns here: i stays set and the status is unchanged.
                if (lbs.m()) {
                    if (isOK) {
                        d_3.a(lbs);
                    } else {
                        e_3.c();
                        if (statusCode.wontAutoLogin()) {
                            d(response);
                        } else if (code != 399) {
                            if (d_3.a(lbs, true)) {
                                return;
                            } else {
                                d(response);
                            }
                        }
                    }
                } else {
                    // For other addresses: a successful type a answer stores the address and
                    // resets the mode. Type b and c record success on 200, and record failure only
                    // on 408 or 415.
                    switch (lbs.b()) {
                        case a:
                            if (isOK) {
                                com.netease.nimlib.push.net.lbs.c_2.a().a(lbs);
                                a(true);
                            }
                            break;
                        case b:
                            if (isOK) {
                                com.netease.nimlib.push.c.c_2.c().a(lbs.b_3, lbs.c);
                            } else if (code == 408 || code == 415) {
                                com.netease.nimlib.push.c.c_2.c().a(lbs);
                            }
                            break;
                        case c:
                            if (isOK) {
                                com.netease.nimlib.push.c.b.c().a(lbs.b_3, lbs.c);
                            } else if (code == 408 || code == 415) {
                                com.netease.nimlib.push.c.b.c().a(lbs);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        i = null;
        // After success, j takes the value from the answer and c_2.q() runs, before the status
        // change.
        if (isOK) {
            j = response.d().d();
            com.netease.nimlib.c_2.q();
        }

        // Must run before h_3 is reset below, because b(response) and c(response) read h_3 to tell
        // a retry from an initial login.
        b(response);
        c(response);

        // A failed non-initial login calls g.b() and drops the stored LoginInfo, so no later
        // attempt reuses it.
        if (!h_3 && !isOK) {
            if (g != null) {
                g.b();
            }
            com.netease.nimlib.c_2.a((LoginInfo) null);
        }

        h_3 = true;

        // A status that blocks auto-login also calls e_3.c() and drops the stored LoginInfo before
        // the status is set.
        if (statusCode.wontAutoLogin()) {
            e_3.c();
            com.netease.nimlib.c_2.a((LoginInfo) null);
        }

        a(statusCode);

        if (statusCode == StatusCode.LOGINED) {
            com.netease.nimlib.job.a.a().a(com.netease.nimlib.c_2.e());
        }

        // With enableLoseConnection, FORBIDDEN is followed by a forced UNLOGIN. The force is
        // needed because the unforced guard would refuse to leave FORBIDDEN if FORBIDDEN answers
        // true to wontAutoLogin.
        if (com.netease.nimlib.c_2.i().enableLoseConnection && statusCode == StatusCode.FORBIDDEN) {
            a(StatusCode.UNLOGIN, true);
        }
    }

    /**
     * Used for mode c cache entries. A direct attempt sets the address timeout to two thirds of
     * abtest t(), multiplying before dividing. For example, 10000 gives 20000 / 3 = 6666.
     */
    private void b(b address, boolean direct) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("ccrq stec%  seuov rn%:neis"), address, direct));
        if (direct) {
            // 使用超时时间的 2/3
            address.a(com.netease.nimlib.abtest.b.t() * 2L / 3L);
        }
        e_3.a(address);
    }

    /**
     * Reads the ext cache through c(String) with a fixed key; the argument is only passed to the
     * log call. The result is null when the lookup finds nothing.
     */
    public String b(String appKey) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("gnLEctyotuDgaeccaxt i nmnoi") + appKey);
        String provider = c(AppUtils.unscramble("KEN_NE_IIYYOTA_TGDXLCEGM_"));
        if (provider == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("gnLEantinllaiueovDxugl cmt ye"));
        }
        return provider;
    }

    /**
     * Starts an asynchronous address lookup. The callback reads e_3 when it arrives, so after a
     * release it stops instead of passing the address on.
     */
    private void k() {
        com.netease.nimlib.push.net.lbs.c_2.a().a(new com.netease.nimlib.d.a_2() {

            public void a(b address) {
                e conn = e_3;

                com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("ccro rt eensenv") + address + AppUtils.unscramble(",= elr") + !com.netease.nimlib.f.e.a());

                if (conn == null) {
                    com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("gnrol Ctntd bie LealnlACn=inkuskll s=cdkaiel"));
                    return;
                }
                conn.a(address);
            }

            @Override
            public void onCallback(Object result) {
                a((b) result);
            }
        });
    }

    /**
     * Handles a failed connect. When the device reports a network, it also starts a reachability
     * probe on the address, as long as f_3 and the address exist.
     */
    private void a(Throwable error) {
        boolean connected = q.c(b_3);
        String onConnectError = AppUtils.unscramble("onir,wccne nondnbn eckrtt noe=oeecok nto") + connected;
        com.netease.nimlib.log.c.b.a.O(onConnectError);

        b address = e_3 == null ? null : e_3.a();

        if (connected) {
            if (f_3 != null && address != null) {
                f_3.a(address.b_3, 2, address.b_3, address.c, 5, reachable -> c(address, reachable));
            }
            com.netease.nimlib.net.trace.a_2.c().b();
        }

        // A pending login is cancelled quietly here. Only when none was pending is an i value
        // built and passed to n.b().c, and it is reused in the call below.
        boolean loginPending = i != null;
        i ext = null;
        if (i != null) {
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("l roseinbni kgo"));
            i = null;
            n().removeCallbacks(m);
        } else {
            ext = l.a()
                    .a(
                            onConnectError,
                            e_3 != null ? e_3.a() : null,
                            e.c_2.a
                    );
            n.b().c(ext);
        }

        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("onoks%nnnsoB%ni eeC ts co%r"), l(), b.b(address), error));

        if (address != null) {
            if (l()) {
                d_3.a(address, error);

                // For an address answering true to m(), a true result from d_3.a(address, true)
                // returns early, with no status change and no n.b() call.
                if (address.m()) {
                    if (d_3.a(address, true)) {
                        return;
                    }
                } else {
                    switch (address.b()) {
                        case a:
                            // Quick path for a type a address while CONNECTING. It needs flag v(),
                            // a cached pair whose first item is non-null and whose second is 1,
                            // and an enabled cached address of type b or c. It then calls
                            // f.p().a(415), logs in again with the cached info, and returns.
                            if (a_3.get() == StatusCode.CONNECTING && com.netease.nimlib.network.h.a(com.netease.nimlib.c_2.e())) {
                                boolean quickLogin = com.netease.nimlib.abtest.b.v();
                                Pair loginCache = com.netease.nimlib.c_2.r();
                                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("c u nis%ksog%stoa e  %sg aahic:ltn ts"), a_3, loginCache, quickLogin));
                                if (quickLogin && loginCache != null && loginCache.first != null && ((Integer) loginCache.second).intValue() == 1 && ((com.netease.nimlib.abtest.b.r() && com.netease.nimlib.push.c.b.c().b() != null) || (com.netease.nimlib.abtest.b.q() && com.netease.nimlib.push.c.c_2.c().b() != null))) {
                                    f.p().a(415);
                                    f.p().a((LoginInfo) loginCache.first, true);
                                    return;
                                }
                            }
                            break;
                        case b:
                            // Type b and c addresses are marked failed unless h_2 already reports
                            // LOGINED and flag u() is off.
                            if (h_2.e() != StatusCode.LOGINED || com.netease.nimlib.abtest.b.u()) {
                                com.netease.nimlib.push.c.c_2.c().a(address);
                            }
                            break;
                        case c:
                            if (h_2.e() != StatusCode.LOGINED || com.netease.nimlib.abtest.b.u()) {
                                com.netease.nimlib.push.c.b.c().a(address);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("onoksula%nnncalnteod c tseiiCo inoVrseBcfA"), error));
            }
        } else {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("onokitrid oiehuLrscooeA%t cknBunCnnswdntrsr eetn"), error));
        }

        // Picks the arguments for n.b().a: 415 with report.e.b when a login was pending; otherwise
        // 408 if d.b.a(error) is true, else 415, together with the error text and ext.
        if (loginPending) {
            n.b().a(415, com.netease.nimlib.report.b.e.b);
        } else if (com.netease.nimlib.push.d.b.a(error)) {
            n.b().a(408, onConnectError, ext);
        } else {
            n.b().a(415, onConnectError, ext);
        }

        // Goes to UNLOGIN when the device still reports a network and to NET_BROKEN otherwise.
        // Both changes are unforced.
        a(connected ? StatusCode.UNLOGIN : StatusCode.NET_BROKEN);
        // As in f(), a non-initial login drops its stored LoginInfo here, so it is not retried.
        if (!h_3) {
            if (g != null) {
                g.b();
            }
            com.netease.nimlib.log.c.b.a.O(AppUtils.unscramble("onoknuo   nncriaioonon l,uonoantcimsee teegtnrnclBt aCp"));
            com.netease.nimlib.c_2.a((LoginInfo) null);
        }
    }

    /**
     * Reads the token cache through c(String) with a fixed key; the argument is only passed to the
     * log call, and null means no entry.
     */
    public String a(String appKey) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("gnLT utinataiceonDong ecmkoyc") + appKey);
        String token = c(AppUtils.unscramble("KEN_NEGAOO_MIEY_TLYGDNK_CTI"));
        if (token == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), AppUtils.unscramble("gnLT elageueioltovli macunknynD"));
        }
        return token;
    }

    /**
     * Returns the first column of the first row of a content query, built from the context's
     * package name and the key. It returns null without a context, for a null or empty cursor, and
     * on any exception.
     */
    private String c(String key) {
        try {
            String uriPrefix;
            if (b_3 == null) {
                return null;
            } else {
                uriPrefix = b_3.getPackageName() + AppUtils.unscramble(".pdrepvpn.rrrei.ceeifeoc");
            }

            Cursor cursor = b_3.getContentResolver().query(
                    Uri.parse(String.format(AppUtils.unscramble("cn%r%o:s/n/nssstg/%it/e/t"), uriPrefix, AppUtils.unscramble("PSAAMR"), key)),
                    null,
                    null,
                    null,
                    null
            );
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            String value = cursor.getString(0);
            cursor.close();

            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("gao  ge   fp hv mt%uresf.t%ll egcontse"), key, value != null ? value.length() : 0));
            return value;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards the event to g. When e_3 exists and event.a() is true, it also calls e_3.e().
     */
    public void a(com.netease.nimlib.ipc.a.a event) {
        if (g != null) {
            g.a(event);
        }
        if (e_3 != null && event.a()) {
            e_3.e();
        }
    }

    /**
     * Sets the failure counter to zero. With resetType true it also sends the mode back to a; it
     * is called with false after a(int) switches mode, so that switch is kept.
     */
    public void a(boolean resetType) {
        String tag = AppUtils.unscramble("AarnteguMah");
        AuditScene.appendAndLog("rTnlttkosiucieCLe:panF",
                new StringBuilder(),
                resetType,
                tag
        );
        this.l_2 = 0;
        if (resetType) {
            k = b.b_2.a;
        }
    }

    /**
     * Counts only in mode a while network.h.a reports true, and only for codes 408, 415 and 1000.
     * When the count reaches abtest s(), the mode moves to c if r() is set, else to b if q() is
     * set. For example, with s() at 3, the third 408 switches.
     */
    public void a(int retryCode) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("imckC:%epan eiosnF risL%nctunTlt"), k, retryCode));
        if (k == b.b_2.a && com.netease.nimlib.network.h.a(com.netease.nimlib.c_2.e())) {
            if (retryCode == 408 || retryCode == 415 || retryCode == 1000) {
                l_2++;
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("imckC:ctno%eiunplrF LsiTnaten"), l_2));
                if (l_2 >= com.netease.nimlib.abtest.b.s()) {
                    if (com.netease.nimlib.abtest.b.r()) {
                        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("imckC:toCeLitcQrplstciuhnn UTweoInt  naiF")));
                        k = b.b_2.c;
                    } else if (com.netease.nimlib.abtest.b.q()) {
                        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"), String.format(AppUtils.unscramble("imckC:toSTeLitcWKeiow EtasEcn BnutTinnr lFhCpO")));
                        k = b.b_2.b;
                    }
                    // Runs even when neither flag is set, so the counter restarts and the mode
                    // stays a.
                    a(false);
                }
            }
        }
    }

    /**
     * Same rule as b(b, boolean) for cached type b addresses: a direct attempt gets two thirds of
     * abtest t() as its timeout before e_3.a(address).
     */
    private void a(b address, boolean direct) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("AarnteguMah"),
                String.format(AppUtils.unscramble("ccrwc stes:osetnvk%r% ee obse n"),
                        address, direct));
        if (direct) {
            // 使用超时时间的 2/3
            address.a(com.netease.nimlib.abtest.b.t() * 2L / 3L);
        }
        e_3.a(address);
    }
}
