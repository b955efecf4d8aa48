/*
 * Converts each packet of a k.r response into an IMMessage with session.g.a (both flags false)
 * through p.f.b, then passes the response and the list to the inherited a(items, messages). A
 * failed response goes to a(res, null), and other response types are ignored.
 */
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class k extends i_2{
    @Override
    public void a(a_2 res) {
        if (!res.n()) {
            a(res, null);
            return;
        }
        if (res instanceof com.netease.nimlib.biz.e.k.r) {
            a(((com.netease.nimlib.biz.e.k.r) res));
        }
    }

    private void a(com.netease.nimlib.biz.e.k.r items) {
        List<IMMessage> messages = com.netease.nimlib.p.f.b(items.a(), true, packet -> a(packet));
        a(items, messages);
    }

    private static IMMessage a(c_2 packet) {
        return com.netease.nimlib.session.g.a(packet, false, false);
    }

    /**
     * A static bridge to the private packet parser.
     */
    public static IMMessage y(c_2 pkt) {
        return a(pkt);
    }
}
