/*
 * Decodes a response body into a list of records and exposes them as Event objects. The overridden
 * a(data) reads an item count only when data.a() is positive. It then decodes that many records
 * with the shared decoder, keeps each one wrapped in com.netease.nimlib.h.a in field c, and logs
 * the raw records when j() is non-null. a() copies c into a new list, so it only has data after
 * a(data) has run.
 */
package com.netease.nimlib.biz.e.b;

import com.normetra.app.live.StringWrapper;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;
import com.netease.nimlib.sdk.event.model.Event;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 14, b = "9")
public class a extends a_2 {

    /**
     * Stays null unless a positive count was decoded, which is why a() can return null instead of
     * an empty list.
     */
    private List<com.netease.nimlib.h.a> c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        List<com.netease.nimlib.push.packet.b.c_2> packets = new ArrayList<>();
        // If data.a() or the count is not positive, decoding is skipped entirely, but the empty
        // packets list is still logged.
        if (data.a() > 0) {
            int count = data.g();
            if (count > 0) {
                c = new ArrayList<>(count);
                for (int i = 0; i < count; ++i) {
                    com.netease.nimlib.push.packet.b.c_2 packet = com.netease.nimlib.push.packet.c.d.a(data);
                    packets.add(packet);
                    c.add(new com.netease.nimlib.h.a(packet));
                }
            }
        }
        com.netease.nimlib.push.packet.a_2 p = j();
        if (null != p) {
            com.netease.nimlib.log.b_2.a(StringWrapper.wrap("***tsnp n*****cEee ****Pts****usg**Bee**hb* o*ai*n**Rv**h*", p),
                p.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(p.i(),
                p.j(), AppUtils.unscramble("esvnte"), packets);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***tsnp ***** Peon****cvn ***ued**aR***t**he*s*E*ehBs***"));
        }
        return null;
    }

    public ArrayList<Event> a() {
        if (c == null) {
            return null;
        }
        // A new list is built on each call, so a caller that adds to or removes from it does not
        // change c.
        ArrayList<Event> retList = new ArrayList<>(c.size());
        for (com.netease.nimlib.h.a ce : c) {
            retList.add(ce);
        }
        return retList;
    }
}
