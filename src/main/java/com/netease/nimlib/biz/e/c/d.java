package com.netease.nimlib.biz.e.c;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;
import com.netease.nimlib.push.packet.c.f;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 12, b = {"5", "6"})
public class d extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;
    private long d;

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }

    @Override
    public f a(f data) throws Exception {
        int count = data.g();
        // The count comes first in the body and sizes the list.
        this.c = new ArrayList<>(count);
        int i = 0;
        while (i < count) {
            // the helper returns the updated loop index
            i = MessageConverter.addPacket(data, c, i, 1);
        }
        // The long follows the packets, so it can only be read after the loop.
        this.d = data.h();
        return null;
    }

    public long b() {
        return d;
    }
}
