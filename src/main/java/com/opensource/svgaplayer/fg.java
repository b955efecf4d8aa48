/*
 * Receives SVGA load results for an SVGAImageView and posts each result to that view's message
 * queue as a TaskRunner2 task. A result is dropped when the view's ct flag is set. The view is
 * held weakly in bD for posting and strongly in aZ for the flag check.
 */
package com.opensource.svgaplayer;

import android.view.View;

import app.live.dispatch.TaskRunner2;

import java.lang.ref.WeakReference;

/**
 * SVGA结果回调.
 * <p>
 * 接收{@link SVGAVideoEntity}结果,
 * 并投递到目标视图执行.
 */
public final class fg extends com.opensource.svgaplayer.aB {

    /**
     * 构造SVGA结果回调.
     *
     * @param viewRef SVGA视图弱引用
     * @param view    目标SVGA视图
     */
    public fg(WeakReference<SVGAImageView> viewRef, SVGAImageView view) {
        super(viewRef);
        this.bD = viewRef;
        this.aZ = view;
    }

    @Override
    public final void onError() {
        // no-op
    }

    @Override
    public final void y(SVGAVideoEntity svgaVideoEntity) {
        if (aZ.ct) {
            return;
        }
        View imageView = bD.get();
        // If the weak reference has been cleared, the view is gone and the result is discarded
        // without posting.
        if (imageView != null) {
            imageView.post(new TaskRunner2(6, svgaVideoEntity, imageView));
        }
    }

    public final WeakReference<SVGAImageView> bD;
    public final SVGAImageView aZ;
}
