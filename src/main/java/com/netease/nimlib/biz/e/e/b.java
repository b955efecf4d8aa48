/*
 * Decodes one record whose field 0 holds a JSON string and whose fields 1 and 2 hold long values,
 * and turns the JSON into three boolean flags. The longs are stored before the JSON is examined.
 * An empty string or a JSON error resets c, f, g and d_3 but leaves e as read. The getters a(),
 * d(), b(), c() and e() return these values and mean something only after a(data).
 */
package com.netease.nimlib.biz.e.e;

import android.text.TextUtils;

import com.normetra.app.live.StringWrapper;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import org.json.JSONObject;

@b_2(a = 6, b = "27")
public class b extends a_2 {

    private boolean c = false;

    private long d_3 = 0;

    private long e = 0;

    private boolean f = false;

    private boolean g = false;

    public boolean a() {
        return c;
    }

    public boolean b() {
        return g;
    }

    public long c() {
        return d_3;
    }

    public boolean d() {
        return f;
    }

    public long e() {
        return e;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        com.netease.nimlib.push.packet.b.c_2 packet = com.netease.nimlib.push.packet.c.d.a(data);
        com.netease.nimlib.push.packet.a_2 p = j();
        if (null != p) {
            com.netease.nimlib.log.b_2.a(StringWrapper.wrap("***trnesg*****GGfpb**** age ***pRe***Cn**As**yi*o*enp* o**i*", p),
                p.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(p.i(),
                p.j(), AppUtils.unscramble("prpoeyrt"), packet);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***trnesd*****Aygn ****pfo****GRe**Go **ae* s*en*p**iC**p*"));
        }
        String content = packet.c(0);
        d_3 = packet.e(1);
        this.e = packet.e(2);
        // Example: an empty string with field 1 = 50 and field 2 = 70 gives d_3 = 0 but e = 70.
        if (TextUtils.isEmpty(content)) {
            c = false;
            f = false;
            d_3 = 0;
            g = false;
            return null;
        }
        try {
            JSONObject json = new JSONObject(content);
            // optBoolean returns false for a missing key, so an absent flag reads as false instead
            // of throwing.
            c = json.optBoolean(AppUtils.unscramble("moaxEintelSebr"));
            f = json.optBoolean(AppUtils.unscramble("eadelinbE"));
            g = json.optBoolean(AppUtils.unscramble("atrleeaIlsFtTbnagv"));
        } catch (Exception e) {
            e.printStackTrace();
            c = false;
            f = false;
            d_3 = 0;
            g = false;
        }
        return null;
    }
}
