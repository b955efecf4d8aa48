/*
 * Request carrying one packet, identified by b() returning 6 and c() returning 40. Its a() logs
 * opening and closing lines built around d() with the packet dump between them, then returns a new
 * writer holding the packet.
 */
package com.netease.nimlib.biz.d.a;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

public class d extends a_2 {
    private final com.netease.nimlib.push.packet.b.c_2 a;

    public d(com.netease.nimlib.push.packet.b.c_2 aiPacket) {
        this.a = aiPacket;
    }

    @Override
    public byte b() {
        return 6;
    }

    @Override
    public byte c() {
        return 40;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a() {
        b_2.J(AppUtils.unscramble("************") + d() + AppUtils.unscramble(" n***g*****b***** i**e*"));
        b_2.a(b(), c(), AppUtils.unscramble("prpoeyrt"), a);
        b_2.J(AppUtils.unscramble("****** ******") + d() + AppUtils.unscramble(" ****d*****e****** **n*"));

        // 打包
        return new com.netease.nimlib.push.packet.c.b().a(a);
    }

    /**
     * Supplies the fixed text that a() places inside both of its log lines.
     */
    public String d() {
        return AppUtils.unscramble("RAsetIgeneessaeuqgeRM");
    }
}
