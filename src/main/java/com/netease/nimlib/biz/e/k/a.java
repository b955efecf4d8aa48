/*
 * Decodes one record through d.a into c and returns it from a(). When j() returns a packet, the
 * value of r() cast to int and the stored record are logged, the record through BaseMessage.log.
 */
package com.netease.nimlib.biz.e.k;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import message.BaseMessage;

@b_2(a = 4, b = "29")
public class a extends a_2 {
    private com.netease.nimlib.push.packet.b.c_2 c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // Overwrites any earlier record, and c stays null until this method runs.
        c = com.netease.nimlib.push.packet.c.d.a(data);

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***Smatb *****rsoe****AMNg***Isy***af**ti**g** *e*neei* *", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            BaseMessage.log(packet.i(), packet.j(), AppUtils.unscramble("prpoeyrt"), c, "***Smate*****Aagf ****ee ***Isy***en**Md*ti*s*r*o *N***");
        }
        return null;
    }

    public com.netease.nimlib.push.packet.b.c_2 a() {
        return c;
    }

}
