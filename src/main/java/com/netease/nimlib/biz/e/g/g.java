package com.netease.nimlib.biz.e.g;

import app.collections.MessageConverter;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a counted list of records. The count presizes the list, and a count of 0 gives an empty
 * list. a() returns null until parsing has run.
 */
@b_2(a = 4, b = "22")
public class g extends a_2 {

    private List<com.netease.nimlib.push.packet.b.c_2> c;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        int len = data.g();
        c = new ArrayList<>(len);
        // the loop index advances through the helper
        for (int i = 0; i < len; i = MessageConverter.readNext(data, c, i, 1)) {
        }
        return null;
    }

    public List<com.netease.nimlib.push.packet.b.c_2> a() {
        return c;
    }
}
