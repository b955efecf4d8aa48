/*
 * Implements the IM push service by delegating to other code. State reads come from the settings
 * held in n, and flag changes go to the e_2 helpers. No-disturb and detail settings are written
 * into the config from n.F() and sent as an f request through k.a(). Every method that returns a
 * future returns null, and outcomes reach the caller through the object b() returns, either
 * attached to a request or called directly with a(code).b(). The FCM helpers only look at an
 * incoming Intent's extras.
 */
package com.netease.nimlib.mixpush.e;

import android.content.Intent;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.biz.request.signal.f;
import com.netease.nimlib.biz.k;
import com.netease.nimlib.biz.n;
import com.netease.nimlib.c_2;
import com.netease.nimlib.h_2;
import com.netease.nimlib.dispatch.j;
import com.netease.nimlib.mixpush.e_2;
import com.netease.nimlib.support.q;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig;

import app.util3.AppUtils;

public class a extends j implements MixPushService {
    @Override
    public InvocationFuture<Void> registerPush(boolean enable) {
        // A zero type from e_2.a ends the call with code 2 on the b() object; any other type is
        // passed on with the flag forced to true, whatever enable was.
        int type = e_2.a(enable);
        if (type == 0) {
            b().a(2).b();
            return null;
        }
        e_2.a(true, b(), type);
        return null;
    }

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        e_2.a(enable, b());
        return null;
    }

    @Override
    public boolean isEnable() {
        return n.n();
    }

    @Override
    public boolean isPushNoDisturbConfigExist() {
        com.netease.nimlib.biz.e_2 noDisturbConfig = n.F();
        return noDisturbConfig != null && noDisturbConfig.a();
    }

    @Override
    public NoDisturbConfig getPushNoDisturbConfig() {
        return n.F();
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean needPush, String startTime, String endTime) {
        // Changes go out only while logged in or when q.b accepts c_2.e(); otherwise the attempt
        // is logged, code 1 is reported and nothing is sent.
        if (h_2.e() == StatusCode.LOGINED || q.b(c_2.e())) {
            com.netease.nimlib.biz.e_2 noDisturbConfig = n.F();
            noDisturbConfig.setOpen(needPush);
            noDisturbConfig.setStartTime(startTime);
            noDisturbConfig.setStopTime(endTime);
            a_2 request = new f(noDisturbConfig);
            request.a(b());
            k.a().a(request);
            return null;
        }
        com.netease.nimlib.log.c.b.a.N(AppUtils.unscramble("sounfda onnrileSfttg,nf Cioli sib  o:DrsKeaDefe"));
        b().a(1).b();
        return null;
    }

    @Override
    public boolean isPushShowNoDetail() {
        return n.F().f();
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean push) {
        // This path has no login check: the flag is set and the request is queued at once.
        com.netease.nimlib.biz.e_2 noDisturbConfig = n.F();
        noDisturbConfig.b(push);
        a_2 request = new f(noDisturbConfig);
        request.a(b());
        k.a().a(request);
        return null;
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        // Both extras must be present; a null intent gives false.
        return intent != null && intent.hasExtra(AppUtils.unscramble("nmi"))
                && intent.hasExtra(AppUtils.unscramble("paodyla"));
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        // A null intent or missing extras give null, as does an absent payload key.
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        return intent.getExtras().getString(AppUtils.unscramble("paodyla"));
    }
}
