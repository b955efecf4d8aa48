/*
 * Decodes a response registered through @b_2 with a = 2 and b = "2". It keeps the input stream,
 * reads one c_2 packet from it, and derives a d_2 from that packet. While data.a() is positive it
 * reads more: first a count and that many packets, each turned into an f_2 for c(), then one
 * trailing packet whose fields 110 and 111 update the d_2. The stream, the first packet, the list
 * and the d_2 are exposed through a(), b(), c() and d().
 */
package com.netease.nimlib.push.a.c;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;
import com.netease.nimlib.biz.f_2;
import com.netease.nimlib.push.d_2;

import app.util3.AppUtils;

import java.util.ArrayList;

@b_2(a = 2, b = "2")
public class b extends a_2
{
    private com.netease.nimlib.push.packet.c.f f;
    private com.netease.nimlib.push.packet.b.c_2 c;
    private ArrayList<f_2> d_3;
    private d_2 e;

    public com.netease.nimlib.push.packet.c.f a()
    {
        return f;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception
    {
        // Only the reference is stored, so a() returns the same stream object after this method
        // has read through it.
        f = data;
        c = com.netease.nimlib.push.packet.c.d.a(data);
        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null)
        {
            // log
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***gsei*****opb**** ee***Ln **ng**o**s*i*R**n** *", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("lRignpoe"), c);
        }
        // e is built from the first packet before the optional sections are read, so the trailing
        // packet can later update this same object.
        e = d_2.a(c);
        // A positive data.a() is the only condition for reading anything beyond the first packet.
        // Without it, c() stays null and e keeps whatever d_2.a(c) produced.
        if (data.a() > 0)
        {
            int count = data.g();
            // ps only gathers the raw packets for the log call and is discarded afterwards, while
            // d_3 keeps the converted f_2 values.
            ArrayList<com.netease.nimlib.push.packet.b.c_2> ps = new ArrayList<>();
            // With a zero or negative count d_3 is never created, so c() returns null rather than
            // an empty list.
            if (count > 0)
            {
                d_3 = new ArrayList<>(count);
                for (int i = 0; i < count; i++)
                {
                    com.netease.nimlib.push.packet.b.c_2 packet1 = com.netease.nimlib.push.packet.c.d.a(data);
                    ps.add(packet1);
                    d_3.add(f_2.a(packet1));
                }
                if (packet != null)
                {
                    com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("ctnsiel"), ps);
                }
            }
            // Checked again after the list, so a response that ends right there skips the trailing
            // packet.
            if (data.a() > 0)
            {
                com.netease.nimlib.push.packet.b.c_2 pushPacket = com.netease.nimlib.push.packet.c.d.a(data);
                if (packet != null)
                {
                    com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("push"), pushPacket);
                }
                // Field 110 goes to e.b and field 111 to e.a, and both change the d_2 in place, so
                // d() reflects them.
                e.b(pushPacket.d(110));
                e.a(pushPacket.d(111));
            }
        }
        if (packet != null)
        {
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***gse *****nnd****R ***Lo***e** e*o**n**sp**i*"));
        }
        return null;
    }

    public com.netease.nimlib.push.packet.b.c_2 b()
    {
        return c;
    }

    public ArrayList<f_2> c()
    {
        return d_3;
    }

    public d_2 d()
    {
        return e;
    }
}
