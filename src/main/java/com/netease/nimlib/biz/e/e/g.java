/*
 * Decodes a counted list of records into c and logs the list when j() is non-null.
 * MessageConverter.addPacket reads each record and returns the next loop index. a() returns the
 * list, which is non-null but possibly empty once a(data) has run.
 */
package com.netease.nimlib.biz.e.e;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 6, b = "1")
public class g extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // The list is created before the count is read, so a zero count still leaves an empty list
        // instead of null.
        c = new ArrayList<>();
        int count = data.g();
        int i = 0;
        while (i < count) {
            // the helper returns the updated loop index
            i = MessageConverter.addPacket(data, c, i, 1);
        }
        com.netease.nimlib.push.packet.a_2 p = j();
        if (null != p) {
            // The log calls run after decoding, so the logged list is complete. The first and last
            // J calls bracket the detail lines.
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***toesg*****GTs  ****spe***enb***ei**kn*Ne*R*o*n *o***"));
            com.netease.nimlib.log.b_2.a(p);
            com.netease.nimlib.log.b_2.a(p.i(),
                p.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(p.i(),
                p.j(), AppUtils.unscramble("tsoenk"), c);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***toesd*****Neon****oR ***Gne** s***p**k*e **T**se*n"));
        }
        return null;
    }
}
