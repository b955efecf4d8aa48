/*
 * Builds the body of a request with identifier bytes 8 and 19 from two packets fixed at
 * construction. a() always writes the first packet, writes the second only when it is non-null,
 * and then logs both.
 */
package com.netease.nimlib.biz.d.l;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import trace.BaseMessage;

public class u extends a_2 {
    private final com.netease.nimlib.push.packet.b.c_2 a;
    /**
     * May be null; in that case the body holds only the first packet.
     */
    private final com.netease.nimlib.push.packet.b.c_2 b;

    public u(com.netease.nimlib.push.packet.b.c_2 p, com.netease.nimlib.push.packet.b.c_2 p2) {
        this.a = p;
        this.b = p2;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        writer.a(this.a);
        // Copied to a local so the null check and the write use the same reference.
        com.netease.nimlib.push.packet.b.c_2 second = this.b;
        if (second != null) {
            writer.a(second);
        }
        b_2.J(AppUtils.decode("***deIeti*****pmfeg****aeqe***Urs***eR **nn*t *M**b *uo**b*"));
        b_2.a(b(), c(), AppUtils.decode("mrenebIomf"), this.a);
        BaseMessage.addChatMsg(b(), c(), AppUtils.decode("fwustoAtdfcdIoUonnIlealopc"), this.b, "***deIet *****teR ****Umoe***pre***Mu**aq**n**s*f*dben* *");
        return writer;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte b() {
        return (byte) 8;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte c() {
        return (byte) 19;
    }
}
