/*
 * Handles a response registered under annotation values 6 and "39" that holds a count-prefixed run
 * of packets. a(f) reads the count and then that many packets into a list, logging them when the
 * originating request is set. a() later converts the stored packets, so it returns null until a(f)
 * has run.
 */
package com.netease.nimlib.biz.e.a;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 6, b = "39")
public class d extends a_2 {
    private List<com.netease.nimlib.push.packet.b.c_2> c;

    @Override // com.netease.nimlib.biz.e.a_2
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // The count is read first; with zero the list is empty and the loop reads nothing more.
        int count = data.g();
        this.c = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            com.netease.nimlib.push.packet.b.c_2 packet = com.netease.nimlib.push.packet.c.d.a(data);
            this.c.add(packet);
        }
        com.netease.nimlib.push.packet.a_2 request = j();
        if (request != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***trhRne***** SCeen****Iupg***emo **Akb**es**n**s*t*a*i *Gs*", request), request.j(), AppUtils.decode("c=  deo") + ((int) r()));
            com.netease.nimlib.log.b_2.a(request.i(), request.j(), AppUtils.decode("prsetypotirL"), this.c);
            com.netease.nimlib.log.b_2.J(AppUtils.decode("***trhRnn*****eenpe****Ame ***GCo***Ss **ud*Is*t**e *sk**a*"));
        }
        return null;
    }

    /**
     * Builds a new list on each call and drops any packet whose conversion yields null. For
     * example, 3 stored packets with one failed conversion give a list of 2.
     */
    public List<com.netease.nimlib.a.c.b> a() {
        if (this.c == null) {
            return null;
        }
        List<com.netease.nimlib.a.c.b> list = new ArrayList<>();
        for (com.netease.nimlib.push.packet.b.c_2 next : this.c) {
            com.netease.nimlib.a.c.b item = com.netease.nimlib.a.c.b.a(next);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
