/*
 * Decodes a response registered for a = 4 with b values "1", "2", "10" and "11". It reads a long,
 * then a fresh a_2 header from the stream, and sets a short on the header to 0 or 1 depending on
 * a_3.j(). It returns a new stream made of that header followed by the rest of the input. The long
 * and the header are exposed through a() and b().
 */
package com.netease.nimlib.push.a.c;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

@b_2(a = 4, b = {"1", "2", "10", "11"})
public class e extends a_2
{
    private long c;
    private com.netease.nimlib.push.packet.a_2 d;

    public long a()
    {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception
    {
        c = data.h();
        d = new com.netease.nimlib.push.packet.a_2();
        d.a(data);
        // When a_3.j() returns 2 the header gets 0, and for any other value it gets 1.
        if (a_3.j() == 2)
        {
            d.a((short) 0);
        }
        else
        {
            d.a((short) 1);
        }
        // log
        if (d.i() == 13)
        {
            com.netease.nimlib.log.b_2.j(AppUtils.unscramble("eda:dcm  petebdke") + d);
        }
        else
        {
            com.netease.nimlib.log.b_2.f(AppUtils.unscramble("eda:dcm  petebdke") + d);
        }
        // 这里返回一个新包的byte
        com.netease.nimlib.push.packet.c.b bw = new com.netease.nimlib.push.packet.c.b();
        bw.a(d);
        bw.a(data.b());
        return new com.netease.nimlib.push.packet.c.f(bw.b());
    }

    public com.netease.nimlib.push.packet.a_2 b()
    {
        return d;
    }
}
