/*
 * Builds a request whose body is a single c_2 packet, set through a(packet). It also holds an
 * lbs.b value that is fixed at construction and exposed by d() to whoever handles the request. a()
 * passes the packet and its field 115 to b_2 and then writes the packet into a new writer. b() and
 * c() both return 2.
 */
package com.netease.nimlib.push.a.b;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

public class c_2 extends a_2
{
    private com.netease.nimlib.push.packet.b.c_2 a;
    private final com.netease.nimlib.push.net.lbs.b b;

    public c_2(com.netease.nimlib.push.net.lbs.b lbsInfo)
    {
        this.b = lbsInfo;
    }

    /**
     * Must run before a(), because a() reads field 115 from this packet and a null packet fails
     * there.
     */
    public void a(com.netease.nimlib.push.packet.b.c_2 packet)
    {
        this.a = packet;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a()
    {
        com.netease.nimlib.push.packet.c.b bw = new com.netease.nimlib.push.packet.c.b();
        b_2.J(AppUtils.unscramble("***gq n*****ieg****os ***Re** t**n**e***L*ib**u*"));
        b_2.a(b(), c(), AppUtils.unscramble("prpoeyrt"), a);
        b_2.a(b(), c(), AppUtils.unscramble("LRsteguu n pehoaiyteT q=") + a.c(115));
        b_2.J(AppUtils.unscramble("***gq ***** Rt****Lud***nn**oe**e** *s**ei****"));
        // The packet is written after the b_2 calls and is the body's only content.
        bw.a(a);
        return bw;
    }

    @Override
    public byte b()
    {
        return 2;
    }

    @Override
    public byte c()
    {
        return 2;
    }

    public com.netease.nimlib.push.net.lbs.b d()
    {
        return b;
    }
}
