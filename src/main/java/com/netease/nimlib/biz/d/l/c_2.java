/*
 * Builds the body of an outgoing request whose identifier bytes are 8 and 1. Callers fill four
 * fields through the overloaded setters, then a() writes them into a new writer in a fixed order
 * and logs each value, tagged with those identifiers.
 */
package com.netease.nimlib.biz.d.l;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import java.util.List;

import trace.BaseMessage;

public class c_2 extends a_2 {
    private List<String> b;
    private String c;
    private com.netease.nimlib.push.packet.b.c_2 a;
    /**
     * Optional trailing packet; a() writes it only when it is non-null, so the body otherwise ends
     * after the string.
     */
    private com.netease.nimlib.push.packet.b.c_2 d_4;

    public void a(com.netease.nimlib.push.packet.b.c_2 p) {
        this.a = p;
    }

    public void a(String str) {
        this.c = str;
    }

    public void b(com.netease.nimlib.push.packet.b.c_2 p) {
        this.d_4 = p;
    }

    public void a(List<String> list) {
        this.b = list;
    }

    public List<String> d() {
        return this.b;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        writer.a(this.a);
        // The write order fixes the body layout: first packet, string list, string, then the
        // optional packet; swapping these calls changes the bytes produced.
        com.netease.nimlib.push.packet.c.d.a(writer, this.b);
        writer.a(this.c);
        com.netease.nimlib.push.packet.b.c_2 extra = this.d_4;
        if (extra != null) {
            writer.a(extra);
        }
        b_2.J(AppUtils.decode("***etrsg*****c e  ****eqe***rmb***ai**en*at* *t*e *u***"));
        b_2.a(b(), c(), AppUtils.decode("tifon"), this.a);
        b_2.a(b(), c(), AppUtils.decode("mre ebs m=") + this.b);
        b_2.a(b(), c(), AppUtils.decode("pc tts pi=sro") + this.c);
        BaseMessage.addChatMsg(b(), c(), AppUtils.decode("apgataTnsmi"), this.d_4, "***etrsd*****c e *****eqn***rme***a **e**at* *t*e *u***");
        return writer;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte b() {
        // Returned together with c() and passed to every log call in a() to tag the entries.
        return (byte) 8;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte c() {
        return (byte) 1;
    }
}
