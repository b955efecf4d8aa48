/*
 * Handles a response with no body to read. a(data) ignores data, logs the result code from r()
 * only when j() is non-null, and returns null.
 */
package com.netease.nimlib.biz.e.e;

import com.normetra.app.live.StringWrapper;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

@b_2(a = 6, b = "32")
public class p extends a_2 {

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        com.netease.nimlib.push.packet.a_2 p = j();
        if (null != p) {
            com.netease.nimlib.log.b_2.a(StringWrapper.wrap("***lMcp n*****oeee ****dts****Isg**Uee**Db* o*pi*n**Rt**a*", p),
                p.j(), AppUtils.unscramble("c=  deo") + (int) r());
            com.netease.nimlib.log.b_2.J(AppUtils.unscramble("***lMcp ***** deon****otn ***Ied**pR***t**De*s*e*eaUs***"));
        }
        return null;
    }
}
