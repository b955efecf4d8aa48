/*
 * Decodes a response registered through @b_2 with a = 1 and b = "5". The one-argument a(data)
 * ignores its input and returns null, so only the overload taking an AsymmetricType fills the
 * fields. That overload reads one c_2 packet and takes an int from field 2 and a long from field
 * 100. It takes two strings from fields 101 and 102 for RSA, or from 103 and 104 for SM2. Results
 * are exposed through a(), b(), c() and d().
 */
package com.netease.nimlib.push.a.c;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;

import app.util3.AppUtils;

/**
 * 密钥交换的响应
 */
@b_2(a = 1, b = "5")
public class d extends a_2
{
    private int c;

    private String d_3;

    private String e;

    private long f;

    public int a()
    {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception
    {
        return null;
    }

    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data, AsymmetricType type) throws Exception
    {
        // The whole payload is decoded as one packet, and each value below is then taken from it
        // by field number.
        com.netease.nimlib.push.packet.b.c_2 packet10 = com.netease.nimlib.push.packet.c.d.a(data);
        c = packet10.d(2);
        // For RSA, b() returns field 101 and c() returns field 102; for SM2 they return 103 and
        // 104. For any other type, including null, d_3 and e keep their previous values, which are
        // null on a fresh instance, while c and f are still set.
        if (type == AsymmetricType.RSA)
        {
            d_3 = packet10.c(101);
            e = packet10.c(102);
        }
        else if (type == AsymmetricType.SM2)
        {
            d_3 = packet10.c(103);
            e = packet10.c(104);
        }
        // Field 100 is read whatever the type, so d() is filled even when the strings are not.
        f = packet10.e(100);
        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null)
        {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***gtntob *****trrng****eTRe****ao ***esn* se*Ne**p*a*p**i*iso", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("voe isn r=") + c);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("k=  y1e") + d_3);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("k=  y2e") + e);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("c r =c") + f);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***gtntoe*****Nasee**** eon ***ir ***rp**oR**Tn*a*edt*ss**p*"));
        }
        return null;
    }

    public String b()
    {
        return d_3;
    }

    public String c()
    {
        return e;
    }

    public long d()
    {
        return f;
    }
}
