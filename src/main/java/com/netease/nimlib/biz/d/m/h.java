/*
 * Builds the body of a request with identifier bytes 3 and 10. One constructor takes only the
 * leading packet and leaves the second null; the other takes both. a() writes the leading packet,
 * adds the second only when present, and logs both; d() returns the leading packet.
 */
package com.netease.nimlib.biz.d.m;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

import trace.BaseMessage;

public class h extends a_2 {
    private com.netease.nimlib.push.packet.b.c_2 b;
    private com.netease.nimlib.push.packet.b.c_2 a;

    /**
     * The second packet stays null here, so a() writes a body that holds just this packet.
     */
    public h(com.netease.nimlib.push.packet.b.c_2 p) {
        this.a = p;
    }

    public h(com.netease.nimlib.push.packet.b.c_2 p, com.netease.nimlib.push.packet.b.c_2 p2) {
        this.a = p;
        this.b = p2;
    }

    public com.netease.nimlib.push.packet.b.c_2 d() {
        return this.a;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        writer.a(this.a);
        // Read once into a local so the check and the write see the same value.
        com.netease.nimlib.push.packet.b.c_2 body = this.b;
        if (body != null) {
            writer.a(body);
        }
        b_2.J(AppUtils.decode("***duirsg*****u nqb**** sot ***e e***re**ae**ei* *pnt* u**f*"));
        b_2.a(b(), c(), AppUtils.decode("unreIosf"), this.a);
        BaseMessage.addChatMsg(b(), c(), AppUtils.decode("apgataTnsmi"), this.b, "***duirsd*****aeoe ****enu****  e**u  **st* e*pn*q**fr**t*");
        return writer;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte b() {
        return (byte) 3;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte c() {
        return (byte) 10;
    }
}
