/*
 * Decodes a single record from the response body into field c and exposes it through a(), which
 * returns null until a(data) has run. When j() is non-null, decoding also logs the result code
 * from r() and the decoded record.
 */
package com.netease.nimlib.biz.e.b;

import com.normetra.app.live.StringWrapper;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

import logging.BaseMessage;

@b_2(a = 14, b = "2")
public class d extends a_2 {

    private com.netease.nimlib.push.packet.b.c_2 c;

    public com.netease.nimlib.push.packet.b.c_2 a() {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // The record is decoded before the log calls, so the logged value is the one just read.
        c = com.netease.nimlib.push.packet.c.d.a(data);
        com.netease.nimlib.push.packet.a_2 p = j();
        if (null != p) {
            com.netease.nimlib.log.b_2.a(StringWrapper.wrap("***snp n*****hRsi****Ese***Peg** o***n**t*u **e**vb*e", p), p.j(),
                AppUtils.unscramble("c=  deo") + (int) r());
            BaseMessage.logValue(p.i(),
                p.j(), AppUtils.unscramble("prpoeyrt"), c, "***snp ***** vse****uRe***Ped**hn**En** *o*s****t*e");
        }
        return null;
    }
}
