/*
 * For commands "2#1" and "101#1" under annotation value 7, decodes one record with d.a into c and
 * exposes it through a(). When j() returns a packet, the value of r() as an int and the stored
 * record are logged. The record is stored before logging, so the log shows the same object that
 * a() returns.
 */
package com.netease.nimlib.biz.e.k;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import message.BaseMessage;

@b_2(a = 7, b = {"2#1", "101#1", })
public class ad extends a_2 {
    private com.netease.nimlib.push.packet.b.c_2 c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        c = com.netease.nimlib.push.packet.c.d.a(data);

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***lie***** ob****Tfn***Ni**ag**y** * **tk****", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            BaseMessage.log(packet.i(), packet.j(), AppUtils.unscramble("prpoeyrt"), c, "***lin*****af ****od***N***k** e*t*T* **y***");
        }
        return null;
    }

    public com.netease.nimlib.push.packet.b.c_2 a() {
        return c;
    }


}
