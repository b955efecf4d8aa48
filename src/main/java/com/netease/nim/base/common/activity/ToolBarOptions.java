package com.netease.nim.base.common.activity;

/**
 * How a screen's toolbar looks: whether it shows a navigate (back) control, and that control's
 * drawable.
 */
public class ToolBarOptions {
    public int navigateId;
    public boolean isNeedNavigate;
}
