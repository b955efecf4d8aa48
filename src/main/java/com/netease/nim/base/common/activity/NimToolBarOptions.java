/*
 * Toolbar options preset with a navigation icon drawable and navigation enabled.
 */
package com.netease.nim.base.common.activity;

import com.normetra.app.live.R;

public class NimToolBarOptions extends ToolBarOptions {
    public NimToolBarOptions() {
        this.navigateId = R.drawable.g4c;
        this.isNeedNavigate = true;
    }
}
