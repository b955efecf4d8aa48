/*
 * Request built from a timeout, a payload and a list of session keys, with b() returning 7 and c()
 * returning 29. The constructor converts the keys into packets through f.c with an ExecArgMapper.
 * Its a() writes a count followed by each packet and logs the list.
 */
package com.netease.nimlib.biz.d.d;

import app.media.ExecArgMapper;

import com.netease.nimlib.log.b_2;
import com.netease.nimlib.support.f;
import com.netease.nimlib.push.packet.b.c_2;

import app.util3.AppUtils;

import java.util.List;

public class a extends b {
    private List<c_2> a;

    public a(long timeoutTime, Object payload, List<com.netease.nimlib.i.a.a> sessionKeys) {
        super(timeoutTime, payload);
        a = f.c(sessionKeys, new ExecArgMapper(6));
    }

    @Override
    public byte b() {
        return 7;
    }

    @Override
    public byte c() {
        return 29;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        // When f.c(a) is true, the writer is returned with nothing in it, not even a count.
        if (f.c(a)) return writer;
        // The count comes first so a reader knows how many packets follow; two packets give the
        // count 2 and then both packets in list order.
        writer.b(a.size());
        for (c_2 packet : a) {
            writer.a(packet);
        }
        b_2.J(AppUtils.unscramble("***kitusoeti*****cohPrqb**** sRsh ****ntus***seRn**ahg*Sae*Bu*c Aee*gT**o*"));
        b_2.a(b(), c(), AppUtils.unscramble("soTsiaectksiLsAgn"), a);
        b_2.J(AppUtils.unscramble("***kitusoet *****eBosged****scPus*** otr ***naq**cRR**ah*AT*Su*h*nehe*s*"));
        return writer;
    }
}
