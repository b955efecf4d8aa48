package com.netease.nimlib.biz.e.k;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wire order is a count, the records, one long, then one byte. Reading them in another order would
 * misalign every later field.
 */
@b_2(a = 7, b = "15")
public class aa extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;
    private long d;
    private byte e;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        int len = data.g();
        c = new ArrayList<>(len);
        // the loop index advances through the helper
        for (int i = 0; i < len; i = MessageConverter.readNext(data, c, i, 1)) {
        }
        // This long is read only after the last record.
        d = data.h();
        e = data.c();
        return null;
    }


    public long a() {
        return d;
    }

    public List<com.netease.nimlib.push.packet.b.c_2> b() {
        return c;
    }

    public byte c() {
        return e;
    }
}
