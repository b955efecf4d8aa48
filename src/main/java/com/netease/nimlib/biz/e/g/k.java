package com.netease.nimlib.biz.e.g;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.feedback.OrderedComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes a counted list of records and sorts it before exposing it through a().
 */
@b_2(a = 4, b = "6")
public class k extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        int len = data.g();
        c = new ArrayList<>(len);
        // the loop index advances through the helper
        for (int i = 0; i < len; i = MessageConverter.readNext(data, c, i, 1)) {
        }
        // The sort runs only after every record is read, so a() returns comparator order rather
        // than wire order.
        a(c);
        return null;
    }

    private void a(List<com.netease.nimlib.push.packet.b.c_2> list) {
        Collections.sort(list, new OrderedComparator(2));
    }

    /**
     * Orders ascending by e(0). Equal values give 0, a larger x gives 1 and a smaller x gives -1.
     */
    private static int a(com.netease.nimlib.push.packet.b.c_2 x, com.netease.nimlib.push.packet.b.c_2 y) {
        long p1 = x.e(0);
        long p2 = y.e(0);
        return p1 == p2 ? 0 : (p1 - p2 > 0 ? 1 : -1);
    }

    /**
     * Static access to the private comparison, with the same result.
     */
    public static int y(com.netease.nimlib.push.packet.b.c_2 x, com.netease.nimlib.push.packet.b.c_2 y) {
        return a(x, y);
    }

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }
}
