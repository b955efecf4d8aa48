/*
 * Decodes a list for the commands "4", "9" and "17" under annotation value 4, logs it when
 * allowed, and then sorts it in place. Because sorting runs after the log lines, the logs show the
 * decoded order. The comparison on each entry's e(7) value is private, and the public static y
 * exposes it. a() returns the sorted list.
 */
package com.netease.nimlib.biz.e.g;

import app.collections.MessageConverter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import folders.FolderComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@b_2(a = 4, b = {"4", "9", "17", })
public class l extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        int len = data.g();
        // The count from data.g() sizes the list and bounds the loop, and a count of 0 means
        // readNext is never called.
        c = new ArrayList<>(len);
        // the loop index advances through the helper
        for (int i = 0; i < len; i = MessageConverter.readNext(data, c, i, 1)) {
        }

        com.netease.nimlib.push.packet.a_2 packet = j();
        // Logging needs both a non-null j() and a passing no-argument check on the log class.
        // Decoding and sorting run either way.
        if (packet != null && com.netease.nimlib.log.b_2.a()) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***negob *****UMpe****Sasg***yse***rs**cn**R** *e*ndni* *", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("s=  zei") + len);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("priplet ysotr"), c);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***negoe*****SrRs ****ne ***yMe***dn**ad*cn*s*U*p *s***"));
        }

        a(c);
        return null;
    }

    private void a(List<com.netease.nimlib.push.packet.b.c_2> list) {
        // The sort is stable, so entries whose e(7) values are equal stay in decoded order.
        Collections.sort(list, new FolderComparator(1));
    }

    private static int a(com.netease.nimlib.push.packet.b.c_2 x, com.netease.nimlib.push.packet.b.c_2 y) {
        long diff = x.e(7) - y.e(7);
        // Example: e(7) values of 10 and 4 give a diff of 6 and a result of 1, while equal values
        // give 0.
        return diff == 0 ? 0 : (diff > 0 ? 1 : -1);
    }

    public static int y(com.netease.nimlib.push.packet.b.c_2 x, com.netease.nimlib.push.packet.b.c_2 y) {
        return a(x, y);
    }

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }

}
