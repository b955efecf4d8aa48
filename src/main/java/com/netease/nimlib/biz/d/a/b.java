/*
 * Request wrapping one packet, identified by b() returning 6 and c() returning 39. Its a() fills a
 * new writer with that packet, logs the request, and returns the writer.
 */
package com.netease.nimlib.biz.d.a;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import debug.BaseMessage;

public class b extends a_2 {

    private final com.netease.nimlib.push.packet.b.c_2 a;

    public b(com.netease.nimlib.push.packet.b.c_2 aiPacket) {
        this.a = aiPacket;
    }

    @Override
    public byte b() {
        return 6;
    }

    @Override
    public byte c() {
        return 39;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        // The packet is written before logging, so the writer is already complete when the log
        // lines run.
        writer.a(a);
        b_2.J(AppUtils.unscramble("***trhRsg*****Gtuqb**** ekt ***Sse***me**Ae**ai*C*enI* u**n*"));
        BaseMessage.logPacket(b(), c(), AppUtils.unscramble("prpoeyrt"), a, "***trhRsd*****Aake ****Suu****tse**GC **et* e*en*q**nm**I*");
        return writer;
    }
}
