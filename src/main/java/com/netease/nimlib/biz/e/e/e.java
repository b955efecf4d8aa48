/*
 * Keeps a copy of the response's backing array in c, then decodes one record from the same data
 * into d_3. toString formats a_3 and b_3, which are not declared here, together with d_3.
 */
package com.netease.nimlib.biz.e.e;

import textutil.BuilderUtils;

import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import java.util.Arrays;

@b_2(a = 6, b = "28")
public class e extends a_2 {

    private byte[] c;

    private com.netease.nimlib.push.packet.b.c_2 d_3;

    public byte[] a() {
        return c;
    }

    public com.netease.nimlib.push.packet.b.c_2 b() {
        return d_3;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder();
        r.append(AppUtils.unscramble("Gxecp{eMrynatPeheoorosiR=stdeSiel"));
        r.append(a_3);
        r.append(AppUtils.unscramble(",Icak= d"));
        // BuilderUtils.appendIntAndText writes b_3 and a text piece into r before d_3 is appended.
        BuilderUtils.appendIntAndText(r, b_3, ",SPy oi=rTxctgloaiem");
        r.append(d_3);
        r.append('}');
        return r.toString();
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // The copy is taken before the record is decoded. Arrays.copyOf at the same length makes c
        // independent of the source array.
        byte[] array = data.b().array();
        c = Arrays.copyOf(array, array.length);
        this.d_3 = com.netease.nimlib.push.packet.c.d.a(data);
        return null;
    }
}
