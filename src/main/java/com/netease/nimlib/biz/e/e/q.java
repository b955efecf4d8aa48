/*
 * Reads one record and takes an integer from the JSON string in its field 5, exposing it through
 * a().
 */
package com.netease.nimlib.biz.e.e;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import org.json.JSONObject;

@b_2(a = 6, b = "3")
public class q extends a_2 {

    private int c = 0;

    public int a() {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        com.netease.nimlib.push.packet.b.c_2 packet = com.netease.nimlib.push.packet.c.d.a(data);
        String content = packet.c(5);
        // A null or empty string leaves c at 0. optInt also returns 0 when the key is missing, but
        // a malformed string makes the JSONObject constructor throw out of a(data).
        if (content != null && content.length() > 0) {
            JSONObject json = new JSONObject(content);
            c = json.optInt(AppUtils.unscramble("llyUTpedapgoo"), 0);
        }
        return null;
    }
}
