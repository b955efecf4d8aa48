/*
 * Handles a response registered under annotation values 6 and "36": a count-prefixed run of
 * packets followed by one trailing packet. a(f) converts each packet as it is read and keeps only
 * non-null results for a(). It keeps the raw packets only for logging, and it reads a boolean and
 * a string field from the trailing packet.
 */
package com.netease.nimlib.biz.e.a;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 6, b = "36")
public class e extends a_2 {
    private boolean d_3;
    /**
     * Holds only the conversions that were non-null, so its size can be smaller than the count
     * read from the data.
     */
    private List<com.netease.nimlib.a.b.c_2> c;
    private String e;

    public List<com.netease.nimlib.a.b.c_2> a() {
        return this.c;
    }

    @Override // com.netease.nimlib.biz.e.a_2
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        int count = data.g();
        this.c = new ArrayList<>(count);
        // The raw packets are kept apart from the converted ones so the log shows every packet,
        // including those whose conversion was dropped.
        List<com.netease.nimlib.push.packet.b.c_2> packets = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            com.netease.nimlib.push.packet.b.c_2 packet = com.netease.nimlib.push.packet.c.d.a(data);
            packets.add(packet);
            com.netease.nimlib.a.b.c_2 result = com.netease.nimlib.a.b_2.a(packet);
            if (result != null) {
                this.c.add(result);
            }
        }
        // the trailing packet carries the flag (tag 1) and the text (tag 2)
        com.netease.nimlib.push.packet.b.c_2 packet2 = com.netease.nimlib.push.packet.c.d.a(data);
        // True only when field 1 reads exactly 1; for example, 0 or 2 both give false.
        this.d_3 = packet2.d(1) == 1;
        this.e = packet2.c(2);
        com.netease.nimlib.push.packet.a_2 request = j();
        if (request != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***teasei*****ereng****Aype***GPs***Ue **gn*I *s**b *oR**B*", request), request.j(), AppUtils.decode("c=  deo") + ((int) r()));
            com.netease.nimlib.log.b_2.a(request.i(), request.j(), AppUtils.decode("prsetypotirL"), packets);
            com.netease.nimlib.log.b_2.a(request.i(), request.j(), AppUtils.decode("purtQoayyPeregrpe"), packet2);
            com.netease.nimlib.log.b_2.J(AppUtils.decode("***tease *****Iye ****GrRe***ePn***so**Ap**g**s*e*dBUn* *"));
        }
        return null;
    }
}
