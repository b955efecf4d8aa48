/*
 * Decodes a response into a list and a trailing long, logs both when a packet is attached, and
 * returns them through the getters a() and b(). The count from data.g() sizes the list and bounds
 * a loop whose next index comes from MessageConverter.readNext. data.h() is read only after that
 * loop, so the fields must arrive in this order in the stream. Subclass b reuses all of this and
 * changes only the label that c() returns.
 */
package com.netease.nimlib.biz.e.g;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 4, b = "27")
public class a extends a_2 {
    /**
     * Set from data.h() only after every list entry has been read, and stays 0 until a(f) runs.
     */
    private long d;
    private List<com.netease.nimlib.push.packet.b.c_2> c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        int count = data.g();
        // With a count of 0 the helper is never called and c stays an empty list.
        c = new ArrayList<>(count);
        // the loop index advances through the helper
        for (int i = 0; i < count; i = MessageConverter.readNext(data, c, i, 1)) {
        }
        d = data.h();

        com.netease.nimlib.push.packet.a_2 packet = j();
        // The log lines read c, d and count, so they must come after decoding, and they run only
        // when j() returns non-null.
        if (packet != null) {
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("****** ******") + c() + AppUtils.unscramble(" n***g*****b***** i**e*"));
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("s=  zei") + count);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("priplet ysotr"), c);
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("tai Teg m=") + d);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("****** ******") + c() + AppUtils.unscramble(" ******* *e***d**n***"));
        }
        return null;
    }

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }

    public long b() {
        return d;
    }

    /**
     * This label is joined into the first and last log lines, and overriding it changes only those
     * lines.
     */
    public String c() {
        return AppUtils.unscramble("MyotdgoiayRoNsMmffi");
    }

}
