/*
 * Request with b() returning 6 and c() returning 36 that holds a single packet. Each call to a()
 * builds a new writer containing only that packet, logs the request and returns the writer.
 */
package com.netease.nimlib.biz.d.a;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import debug.BaseMessage;

public class c_2 extends a_2 {

    /**
     * Set once in the constructor and never reassigned.
     */
    private final com.netease.nimlib.push.packet.b.c_2 a;

    public c_2(com.netease.nimlib.push.packet.b.c_2 aiPacket) {
        this.a = aiPacket;
    }

    @Override
    public byte b() {
        return 6;
    }

    @Override
    public byte c() {
        return 36;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        writer.a(a);
        b_2.J(AppUtils.unscramble("***teaq n*****ABRt ****Ugs****seg**GPe**rb* u*ei*e**ey**I*"));
        BaseMessage.logPacket(b(), c(), AppUtils.unscramble("prpoeyrt"), a, "***teaq ***** UPun****Aye ***sRd**ee***g**re*e*B*tIGs***");
        return writer;
    }
}
