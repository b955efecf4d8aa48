package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

/**
 * The platform image view, when a layout names it in full, as WrapperViewFactory wraps it.
 */
public class NImageViewWrapper extends ImageView {

    public NImageViewWrapper(Context context) {
        super(context);
    }

    public NImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
