/*
 * Base class for requests. Subclasses give two identifying bytes and build the packet body; the
 * base keeps a sequence number, a flag, an attached payload, and a packet header built when first
 * needed. The nested class pairs a header with a byte buffer.
 */
package com.netease.nimlib.biz.d;

import com.netease.nimlib.push.packet.c.b;

import app.util3.AppUtils;

import java.nio.ByteBuffer;

/**
 * 请求的基类，包含序号和自定义信息。
 */
public abstract class a_2 {

    /**
     * Flag set by a(boolean) and read by l(); false until set.
     */
    private boolean d_3;

    /**
     * Sequence number set by a(int) and read by k(); 0 until set.
     */
    private int c;

    private com.netease.nimlib.push.packet.a_2 a_3;

    private Object b;

    public void a(int sequence) {
        this.c = sequence;
    }

    public abstract byte b();

    public abstract byte c();

    /**
     * 子类构造数据包体
     */
    public abstract b a();

    /**
     * Built on the first call from b() and c() and cached, so every later call returns the same
     * header object.
     */
    public com.netease.nimlib.push.packet.a_2 i() {
        if (a_3 == null) {
            a_3 = new com.netease.nimlib.push.packet.a_2(b(), c());
        }
        return a_3;
    }

    @Override
    public String toString() {
        return AppUtils.unscramble("RsIuSe [ Dqte") + b() + AppUtils.unscramble(" DI  C,") + c() + AppUtils.unscramble("]");
    }

    /**
     * 设置自定义信息
     */
    public void a(Object payload) {
        // By overload resolution an int argument goes to a(int) and a boolean to a(boolean), but a
        // boxed Integer or Boolean lands here.
        this.b = payload;
    }

    public void a(boolean enabled) {
        this.d_3 = enabled;
    }

    public Object j() {
        return b;
    }

    public int k() {
        return c;
    }

    public boolean l() {
        return d_3;
    }

    /**
     * 绑定数据包和字节缓冲
     */
    public static class a {

        public com.netease.nimlib.push.packet.a_2 a;

        public ByteBuffer b;

        public a(com.netease.nimlib.push.packet.a_2 packet, ByteBuffer buffer) {
            this.a = packet;
            this.b = buffer;
        }
    }
}
