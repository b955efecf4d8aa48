package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The linear layout that WrapperViewFactory puts in place of the plain one when it inflates a layout,
 * and that the app's own views extend.
 */
public class LinearLayoutWrapper extends LinearLayout {

    public LinearLayoutWrapper(Context context) {
        super(context);
    }

    public LinearLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
