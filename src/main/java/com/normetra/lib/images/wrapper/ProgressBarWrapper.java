package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/**
 * The progress bar that WrapperViewFactory puts in place of the plain one when it inflates a layout.
 */
public class ProgressBarWrapper extends ProgressBar {

    public ProgressBarWrapper(Context context) {
        super(context);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
