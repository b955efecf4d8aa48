/*
 * Handles a response registered under annotation values 6 and "40" that has no body to parse. a(f)
 * reads nothing from the data and, when the originating request is set, only logs its identifier
 * and the code from r(); it returns null.
 */
package com.netease.nimlib.biz.e.a;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

@b_2(a = 6, b = "40")
public class f extends a_2 {
    @Override // com.netease.nimlib.biz.e.a_2
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        com.netease.nimlib.push.packet.a_2 request = j();
        if (request != null) {
            com.netease.nimlib.log.b_2.a(LiveEventHandler.logAndReadByte("***gMgp n*****esee ****Aes****Isg**Rae**eb* o*ei*n**Rs**n*", request), request.j(), AppUtils.decode("c=  deo") + ((int) r()));
            com.netease.nimlib.log.b_2.J(AppUtils.decode("***gMgp ***** Aaon****esn ***Ied**eR***e**ee*s*s*enRs***"));
        }
        return null;
    }
}
