/*
 * Builds the body of a request with identifier bytes 8 and 7 from a required packet and an
 * optional one, both set through setters. a() writes the required packet first and the optional
 * one only when it is set, then logs both; d() hands back the required packet.
 */
package com.netease.nimlib.biz.d.l;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import trace.BaseMessage;

public class w extends a_2 {
    /**
     * Optional packet set by b(). It stays null unless b() is called, and while null it is left
     * out of the body.
     */
    private com.netease.nimlib.push.packet.b.c_2 b;
    private com.netease.nimlib.push.packet.b.c_2 a;

    public void a(com.netease.nimlib.push.packet.b.c_2 p) {
        this.a = p;
    }

    public com.netease.nimlib.push.packet.b.c_2 d() {
        return this.a;
    }

    public void b(com.netease.nimlib.push.packet.b.c_2 p) {
        this.b = p;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        writer.a(this.a);
        com.netease.nimlib.push.packet.b.c_2 extra = this.b;
        if (extra != null) {
            writer.a(extra);
        }
        b_2.J(AppUtils.decode("***dtrsg*****u e  ****eqe***pmb***ai**en*at* *t*e *u***"));
        b_2.a(b(), c(), AppUtils.decode("tifon"), this.a);
        BaseMessage.addChatMsg(b(), c(), AppUtils.decode("apgataTnsmi"), this.b, "***dtrsd*****aaun****t  ***ume** e***q**e*p ** **et*e");
        return writer;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte b() {
        return (byte) 8;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte c() {
        return (byte) 7;
    }
}
