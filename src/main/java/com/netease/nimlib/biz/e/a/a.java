/*
 * Handles a response registered under annotation values 4 and "26". a(f) reads one packet from the
 * incoming data into the field that the no-argument a() returns. When the originating request is
 * known, it logs that packet with the code from r(). It returns null.
 */
package com.netease.nimlib.biz.e.a;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import trace.BaseMessage;

@b_2(a = 4, b = "26")
public class a extends a_2 {
    private com.netease.nimlib.push.packet.b.c_2 c;

    public com.netease.nimlib.push.packet.b.c_2 a() {
        return this.c;
    }

    @Override // com.netease.nimlib.biz.e.a_2
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        this.c = com.netease.nimlib.push.packet.c.d.a(data);
        com.netease.nimlib.push.packet.a_2 request = j();
        // Without a stored request the packet is still parsed and kept, but nothing is logged.
        if (request != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***ACo n*****gafi****eNe***Atg** t***i**h*I **t**nb*y", request), request.j(), AppUtils.decode("c=  deo") + ((int) r()));
            BaseMessage.addChatMsg(request.i(), request.j(), AppUtils.decode("prpoeyrt"), this.c, "***ACo ***** nNe****Iay***Atd**gi**en** *t*f****h*t");
        }
        return null;
    }
}
