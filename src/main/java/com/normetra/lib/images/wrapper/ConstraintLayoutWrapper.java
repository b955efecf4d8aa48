package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The constraint layout that WrapperViewFactory puts in place of the plain one when it inflates a layout,
 * and that the app's own views extend.
 */
public class ConstraintLayoutWrapper extends ConstraintLayout {

    public ConstraintLayoutWrapper(Context context) {
        super(context);
    }

    public ConstraintLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
