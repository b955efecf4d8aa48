/*
 * Base for response handlers. Each subclass parses incoming data in a(f), while this class holds
 * the matching request packet and two ints. The status methods read from that packet and fall back
 * to defaults when it is null, so they can be called before it is set. Nested class a groups a
 * packet, data and an int and checks the packet against fixed ranges.
 */
package com.netease.nimlib.biz.e;

import com.netease.nimlib.push.packet.c.f;

import pay.LongFieldAppender;

import app.util3.AppUtils;

public abstract class a_2 {
    protected int b_3;
    private int c;
    protected com.netease.nimlib.push.packet.a_2 a_3;

    public static final class a {
        public int c;
        public com.netease.nimlib.push.packet.a_2 a;
        public f b;

        @Override
        public String toString() {
            return LongFieldAppender.appendTail(new StringBuilder().append(AppUtils.decode("Re=awreahd{")).append(this.a).append(AppUtils.decode(",yd=bo ")).append(this.b).append(AppUtils.decode(",Icak= d")), this.c, '}');
        }

        /**
         * A null request yields null rather than an empty holder, so callers must check the
         * result.
         */
        public static a a(com.netease.nimlib.push.packet.a_2 req, short value) {
            if (req != null) {
                a result = new a();
                result.a = req.a();
                result.a.b(value);
                return result;
            }
            return null;
        }

        public boolean a() {
            // True only when the packet exists, n() is at most 20971520, i() lies in 0..127, and
            // j() and l() are not negative; for example, an i() of 128 fails.
            return this.a != null && this.a.n() <= 20971520 && this.a.i() >= 0 && this.a.i() <= 127 && this.a.j() >= 0 && this.a.l() >= 0;
        }
    }

    public void a(int value) {
        this.b_3 = value;
    }

    public void b(int value) {
        this.c = value;
    }

    public int s() {
        return this.c;
    }

    public boolean n() {
        return this.a_3 != null && this.a_3.l() == 200;
    }

    /**
     * Because m() returns false here, this reduces to n() unless a subclass overrides m().
     */
    public boolean k() {
        return m() || n();
    }

    public boolean m() {
        return false;
    }

    public boolean o() {
        return this.a_3 != null && this.a_3.k() == 0;
    }

    public short p() {
        if (this.a_3 != null) {
            return this.a_3.k();
        }
        return (short) 0;
    }

    public byte q() {
        if (this.a_3 != null) {
            return this.a_3.j();
        }
        return (byte) 0;
    }

    public int l() {
        return this.b_3;
    }

    /**
     * With no packet this reports 500, while n() reports false for the same case.
     */
    public short r() {
        if (this.a_3 != null) {
            return this.a_3.l();
        }
        return (short) 500;
    }

    public com.netease.nimlib.push.packet.a_2 j() {
        return this.a_3;
    }

    public void a(com.netease.nimlib.push.packet.a_2 packet) {
        this.a_3 = packet;
    }

    public abstract f a(f packetData) throws Exception;
}
