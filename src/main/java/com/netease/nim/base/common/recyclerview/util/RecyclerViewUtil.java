package com.netease.nim.base.common.recyclerview.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtil {
    /**
     * 屏蔽、恢复 RecyclerView.Item 的动画 (仅当 RecyclerView 的 ItemAnimator 为 wT 时生效)
     *
     * @param recyclerView 目标 RecyclerView
     * @param enable       false 屏蔽动画
     */
    public static void changeItemAnimation(RecyclerView recyclerView, boolean enable) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // instanceof also rejects a null animator, so any other or absent animator makes this call
        // a silent no-op.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(enable);
        }
    }
}
