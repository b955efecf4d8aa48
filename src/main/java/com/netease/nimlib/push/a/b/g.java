/*
 * Builds a request whose body is one c_2 packet, supplied through a(packet) before a() is called.
 * a() writes the packet in one chained call and hands it to BaseMessage.logPacket. b() returns 5
 * and c() returns 1.
 */
package com.netease.nimlib.push.a.b;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import support.BaseMessage;

public class g extends a_2
{
    private com.netease.nimlib.push.packet.b.c_2 a;

    /**
     * Until this is called the field is null, and a() passes null to both the writer and
     * logPacket.
     */
    public void a(com.netease.nimlib.push.packet.b.c_2 packet)
    {
        this.a = packet;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a()
    {
        com.netease.nimlib.push.packet.c.b bw = new com.netease.nimlib.push.packet.c.b().a(a);
        b_2.J(AppUtils.unscramble("***nub *****Rtn****ee***Ss***q** g*y**i** e**c*"));
        BaseMessage.logPacket(b(), c(), AppUtils.unscramble("St=  gcna ys"), a, "***nue*****Sqn****ct*** s***e**R** *e* y*d***");
        return bw;
    }

    @Override
    public byte b()
    {
        return 5;
    }

    @Override
    public byte c()
    {
        return 1;
    }
}
