/*
 * Decodes a response registered through @b_2 with a = 1 and b = "1". It reads an int, a byte array
 * and a long from the incoming f stream, stores them, and exposes them through a(), b() and c().
 * When j() returns a packet, the values go to the log methods together with r() and the packet's
 * i() and j(). It always returns null instead of a stream.
 */
package com.netease.nimlib.push.a.c;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

@b_2(a = 1, b = "1")
public class a extends a_2
{
    private int c;

    private byte[] d;

    private long e;

    public int a()
    {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception
    {
        // The read order (int, then bytes, then long) must match the sender's layout, since
        // reading out of order shifts every later field.
        c = data.f();
        d = data.d();
        e = data.h();
        com.netease.nimlib.push.packet.a_2 packet = j();
        // The three fields are filled before this check, so the getters work even when j() yields
        // null.
        if (packet != null)
        {
            // log
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***nkp n*****dRsi****sse***Heg** o***n**e*a **a**hb*e", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("voe isn r=") + c);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("pc=i elbK uy") + d);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("c r =c") + e);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***nkp ***** hse****aRe***Hed**dn**sn** *o*s****e*a"));
        }
        return null;
    }

    public byte[] b()
    {
        return d;
    }

    public long c()
    {
        return e;
    }
}
