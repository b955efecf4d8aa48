/*
 * Decodes one record and converts it to com.netease.nimlib.m.b.a, stamped with the local arrival
 * time. It then wraps the result in r and an ipc f object and hands it to
 * com.netease.nimlib.push.f.p(). The converted object is kept in c, but no getter exposes it.
 */
package com.netease.nimlib.biz.e.e;

import com.normetra.app.live.StringWrapper;
import com.netease.nimlib.biz.d.e.r;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

@b_2(a = 6, b = "31")
public class j extends a_2 {

    private com.netease.nimlib.m.b.a c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // The time is taken before decoding and logging, so it reflects when the response arrived
        // rather than when processing ended.
        long now = System.currentTimeMillis();
        com.netease.nimlib.push.packet.b.c_2 packet = com.netease.nimlib.push.packet.c.d.a(data);
        com.netease.nimlib.push.packet.a_2 p = j();
        if (null != p) {
            com.netease.nimlib.log.b_2.a(StringWrapper.wrap("***Dtfg*****Icyn****ti ***eb***o**  **e*N*t****eiM", p), p.j(),
                AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(p.i(),
                p.j(), AppUtils.unscramble("prpoeyrt"), packet);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***Dtfd*****eoe****Mt ***e ** i**t**c***I*ny**N*"));
        }
        // Conversion comes after logging, so the raw record is already logged even if conversion
        // throws.
        c = com.netease.nimlib.m.b.a.a(packet);
        c.a(Long.valueOf(now));
        com.netease.nimlib.push.f.p().a(new com.netease.nimlib.ipc.a.f(new r(c)));
        return null;
    }
}
