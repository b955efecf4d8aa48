/*
 * Decodes a counted list of records and keeps both the raw decoded packets and their converted
 * com.netease.nimlib.i.a.a form. Each record is read by data.a(packet) into a new c_2 and then
 * converted. The converted list is held in c for a(), while the raw list is only passed to the
 * logger when j() is non-null.
 */
package com.netease.nimlib.biz.e.d;

import com.normetra.app.live.StringWrapper;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.push.packet.c.f;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 7, b = "29")
public class a extends a_2 {

    /**
     * Package-private and null until a(data) runs; after that it holds exactly count entries, in
     * body order.
     */
    List<com.netease.nimlib.i.a.a> c;

    public List<com.netease.nimlib.i.a.a> a() {
        return c;
    }

    @Override
    public f a(f data) throws Exception {
        int count = data.g();
        c = new ArrayList<>(count);
        List<c_2> packets = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            // A new packet for each record keeps every list entry separate from the next read.
            c_2 packet = new c_2();
            data.a(packet);
            packets.add(packet);
            c.add(com.netease.nimlib.i.a.a.a(packet));
        }
        com.netease.nimlib.push.packet.a_2 p = j();
        if (null != p) {
            com.netease.nimlib.log.b_2.a(StringWrapper.wrap("***kitusoesg*****AscehRen****eaPuoi***Shsse** BTn**coh**or *R *t*sbn*pg**a*",
                p), p.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(p.i(),
                p.j(), AppUtils.unscramble("prsetypotirL"), packets);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***kitusoesd*****SnRaupe****cBthsn***ecsR **Ahre**sPn**oo*sg*o *h *Te**a*"));
        }
        return null;
    }
}
