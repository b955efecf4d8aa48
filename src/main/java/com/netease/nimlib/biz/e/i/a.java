/*
 * Collects the strings that d.b decodes from the data, logs them when j() returns a packet, and
 * lets callers read or replace the list. The list is created with the object and decoding appends
 * to it, so decoding twice on one instance piles up entries from both calls.
 */
package com.netease.nimlib.biz.e.i;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;
import com.netease.nimlib.push.packet.c.d;
import com.netease.nimlib.push.packet.c.f;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 24, b = "1#2")
public class a extends a_2 {
    private List<String> c = new ArrayList<>();

    @Override
    public f a(f data) throws Exception {
        c.addAll(d.b(data));

        com.netease.nimlib.push.packet.a_2 packet = j();
        if (packet != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***hksei*****Ceoe****Qns ***Tn***t **ab**p*o* *e**Rn*g", packet), packet.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.a(packet.i(), packet.j(), AppUtils.unscramble("li sn= iLtk") + c);
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***hkse *****tRs**** ood***Tn***ee**n**a** *nC**Qp*e"));
        }
        return null;
    }

    /**
     * Returns the live list, so edits by callers change what later log lines and reads see.
     */
    public List<String> a() {
        return c;
    }

    /**
     * Clears the list first, so this replaces the contents rather than appending. Later changes to
     * items do not reach c, and a null argument fails in addAll.
     */
    public void a(List<String> items) {
        this.c.clear();
        this.c.addAll(items);
    }
}
