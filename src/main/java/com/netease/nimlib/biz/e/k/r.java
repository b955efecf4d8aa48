package com.netease.nimlib.biz.e.k;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 7, b = "26")
public class r extends a_2 {
    private List<com.netease.nimlib.push.packet.b.c_2> c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        int length = data.g();
        c = new ArrayList<>(length);
        // the loop index advances through the helper
        for (int i = 0; i < length; i = MessageConverter.readNext(data, c, i, 1)) {
        }
        return null;
    }

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }

}
