/*
 * Supplies the resources for a load-more footer: layout m8r, with child view ids i9b, i9d and i9e
 * for the loading, failed and ended states.
 */
package com.netease.nim.base.common.recyclerview.loadmore;

import com.normetra.app.live.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // This layout differs from MsgListFetchLoadMoreView's, but the three state view ids are
        // the same.
        return R.layout.m8r;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.i9b;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.i9d;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.i9e;
    }

}
