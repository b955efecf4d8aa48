/*
 * Builds the body of a request with identifier bytes 8 and 20 that holds a single packet given to
 * the constructor; a() writes it into a fresh writer and logs it.
 */
package com.netease.nimlib.biz.d.l;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import trace.BaseMessage;

public class v extends a_2 {
    private final com.netease.nimlib.push.packet.b.c_2 a;

    public v(com.netease.nimlib.push.packet.b.c_2 p) {
        this.a = p;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        // This is the only field written, so the body is exactly this packet; each call to a()
        // returns a new writer.
        writer.a(this.a);
        b_2.J(AppUtils.decode("***dteIeti*****phbosn****tMf ****Ore***ene**eq**rb*ag*R*uU** e m"));
        BaseMessage.addChatMsg(b(), c(), AppUtils.decode("mrenebIomf"), this.a, "***dteIet *****trrqe****pene****Oes***hod* m *Uf**R*M*b**n*eua");
        return writer;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte b() {
        return (byte) 8;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte c() {
        return (byte) 20;
    }
}
