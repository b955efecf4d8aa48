/*
 * Decodes exactly like its parent a but carries annotation value "28" and a different log label
 * from c().
 */
package com.netease.nimlib.biz.e.g;

import com.netease.nimlib.biz.response.b_2;

import app.util3.AppUtils;

@b_2(a = 4, b = "28")
public class b extends a {
    @Override
    public String c() {
        return AppUtils.unscramble("MyrMaiiesNopgtSmfTmuoafdeoyR");
    }
}
