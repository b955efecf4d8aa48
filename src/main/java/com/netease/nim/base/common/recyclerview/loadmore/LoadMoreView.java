package com.netease.nim.base.common.recyclerview.loadmore;

/**
 * The footer that a list shows while it loads more items: its layout, and in it the views that
 * show loading, a failed load and the end of the list.
 */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
