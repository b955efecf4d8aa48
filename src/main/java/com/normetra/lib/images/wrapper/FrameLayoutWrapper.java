package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * The frame layout that WrapperViewFactory puts in place of the plain one when it inflates a layout,
 * and that the app's own views extend.
 */
public class FrameLayoutWrapper extends FrameLayout {

    public FrameLayoutWrapper(Context context) {
        super(context);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
