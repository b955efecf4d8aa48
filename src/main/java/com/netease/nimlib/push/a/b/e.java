/*
 * Builds a request whose body is a c_2 packet followed by a byte array, both given at
 * construction. a() writes them in that order and passes the packet to BaseMessage.logPacket with
 * the identifiers from b() and c(), which return 1 and 5.
 */
package com.netease.nimlib.push.a.b;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import support.BaseMessage;

public class e extends a_2
{
    private com.netease.nimlib.push.packet.b.c_2 a;
    private byte[] b;

    public e(com.netease.nimlib.push.packet.b.c_2 packet, byte[] data)
    {
        this.a = packet;
        this.b = data;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a()
    {
        com.netease.nimlib.push.packet.c.b bw = new com.netease.nimlib.push.packet.c.b();
        // The packet comes before the raw bytes, and this order defines the body layout.
        bw.a(a);
        bw.a(b);
        b_2.J(AppUtils.unscramble("***gtntee***** iaRtn****tsqg***eru **oob**es**p**r*a*T*i *Ne*"));
        BaseMessage.logPacket(b(), c(), AppUtils.unscramble("prpoeyrt"), a, "***gtnten*****eepqe****orR ***Nau***ir **sd*ts*a**t *eo**T*");
        return bw;
    }

    @Override
    public byte b()
    {
        return 1;
    }

    @Override
    public byte c()
    {
        return 5;
    }
}
