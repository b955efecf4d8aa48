/*
 * Builds the body of a request with identifier bytes 8 and 11 from a string and a long set through
 * the two a() overloads; a() writes the string first, then the long, and logs both.
 */
package com.netease.nimlib.biz.d.l;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

public class h extends a_2 {
    private long b;
    private String a;

    public void a(long value) {
        this.b = value;
    }

    public void a(String str) {
        this.a = str;
    }

    public String d() {
        return this.a;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public com.netease.nimlib.push.packet.c.b a() {
        com.netease.nimlib.push.packet.c.b writer = new com.netease.nimlib.push.packet.c.b();
        // The string goes through writer.b while the long goes through writer.a; keep these two
        // writes in this order, since it fixes the body layout.
        writer.b(this.a);
        writer.a(this.b);
        b_2.J(AppUtils.decode("***tetee***** mssi****Mit ***bqn**ee***R**rg*u*L*beG ***"));
        b_2.a(b(), c(), AppUtils.decode("t i =d") + this.a);
        b_2.a(b(), c(), AppUtils.decode("tai teg m=") + this.b);
        b_2.J(AppUtils.decode("***teten*****ere ****GLu ***mq***es**Mt**R*b* *s**id*e"));
        return writer;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte b() {
        return (byte) 8;
    }

    @Override // com.netease.nimlib.biz.d.a_2
    public byte c() {
        return (byte) 11;
    }
}
