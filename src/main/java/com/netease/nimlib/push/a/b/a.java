/*
 * Builds an outgoing request body from an int and a byte array given at construction. It writes
 * the int and then the array into a new writer. b() and c() both return 1, and these are the
 * identifiers passed with the body to b_2.
 */
package com.netease.nimlib.push.a.b;

import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.log.b_2;

import app.util3.AppUtils;

public class a extends a_2
{
    private int a;
    private byte[] b;

    public a(int type, byte[] data)
    {
        this.a = type;
        this.b = data;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b a()
    {
        com.netease.nimlib.push.packet.c.b bw = new com.netease.nimlib.push.packet.c.b();
        // The int goes in before the array, and swapping these two calls changes the body's byte
        // layout.
        bw.a(a);
        bw.a(b);
        b_2.J(AppUtils.unscramble("***nkub *****se **** asn***ht***eg**R**d**e*ia**He*q"));
        b_2.a(b(), c(), AppUtils.unscramble("voe isn r=") + a);
        b_2.J(AppUtils.unscramble("***nkue*****Haed****sq ***ht***R** s** *e*e****dna"));
        return bw;
    }

    @Override
    public byte b()
    {
        return 1;
    }

    @Override
    public byte c()
    {
        return 1;
    }
}
