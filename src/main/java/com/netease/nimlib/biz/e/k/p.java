/*
 * Decodes one record and keeps only three values from it: c(2) and c(11) as strings and e(7) as a
 * long, returned by a(), b() and c() in that order. The whole record is logged when j() returns a
 * packet, but it is not kept.
 */
package com.netease.nimlib.biz.e.k;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

@b_2(a = 7, b = "12")
public class p extends a_2 {
    private String c;
    private String d_3;
    private long e;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // info is a local variable, so no field other than these three can be reached after this
        // method returns.
        com.netease.nimlib.push.packet.b.c_2 info = com.netease.nimlib.push.packet.c.d.a(data);
        this.c = info.c(2);
        this.d_3 = info.c(11);
        this.e = info.e(7);

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***sRpie***** gifi****sey ***eon**eN***t**eg*t*c*baM ***", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("mgs"), info);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***sRpin*****eeN ****Mct ***go***af**sy**t*e* *i**ed*e"));
        }
        return null;
    }

    public String a() {
        return c;
    }

    public String b() {
        return d_3;
    }

    public long c() {
        return e;
    }
}
