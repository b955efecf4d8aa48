/*
 * A SurfaceView that, once aspectRatio is nonzero, enlarges one measured dimension so it covers
 * all the space given to it at that ratio.
 */
package com.normetra.app.live.internal.widget;

import app.camera.dispatch.ListHasher;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import app.events.CommonUtils;

public final class AutoFitSurfaceView extends SurfaceView {
    public float aspectRatio;

    public AutoFitSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        float ratio = this.aspectRatio;
        if (ratio == 0.0f) {
            setMeasuredDimension(size, heightSize);
            return;
        }
        // Portrait specs invert the ratio. With ratio 1.5 and a 1080x1920 spec, ratio becomes
        // 0.667, and 0.667 x 1920 = 1280 > 1080, giving 1280x1920. A 1920x1080 spec gives 1620 <
        // 1920, so height = 1920 / 1.5 = 1280.
        if (size <= heightSize) {
            ratio = 1.0f / ratio;
        }
        float width = size;
        float height = heightSize;
        float scaledHeight = ratio * height;
        if (width < scaledHeight) {
            size = CommonUtils.roundFloat(scaledHeight);
        } else {
            heightSize = CommonUtils.roundFloat(width / ratio);
        }
        Log.d("AutoFitSurfaceView", ListHasher.buildMessage("Mriisedn adn mees :ostues", new StringBuilder(), size, "  x", heightSize));
        setMeasuredDimension(size, heightSize);
    }
}
