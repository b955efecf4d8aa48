/*
 * Builds a request packet from an optional token holder: a() writes its token name, its token, a
 * zero and then a nested packet holding its e() value under key 1, while b() and c() return the
 * fixed values 3 and 1.
 */
package com.netease.nimlib.mixpush.d;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.push.packet.c.b;

import app.util3.AppUtils;

public class a extends a_2 {
    private com.netease.nimlib.mixpush.b.a a;

    public a(com.netease.nimlib.mixpush.b.a tokenInfo) {
        this.a = tokenInfo;
    }

    @Override
    public b a() {
        b packet = new b();
        // With no holder, strings from AppUtils.unscramble fill both token fields and also the
        // last slot where the nested packet would go.
        if (a == null) {
            packet.a(AppUtils.unscramble(""));
            packet.a(AppUtils.unscramble(""));
            packet.a(0);
            packet.a(AppUtils.unscramble(""));
        } else {
            packet.a(a.getTokenName());
            packet.a(a.getToken());
            packet.a(0);
            c_2 aiProxyPacket = new c_2();
            aiProxyPacket.a(1, a.e());
            packet.a(aiProxyPacket);
        }
        return packet;
    }

    @Override
    public byte b() {
        return 3;
    }

    @Override
    public byte c() {
        return 1;
    }
}
