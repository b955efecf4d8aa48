package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The plain view that WrapperViewFactory puts in place of a View when it inflates a layout, and that
 * the app's own views extend.
 */
public class ViewWrapper extends View {

    public ViewWrapper(Context context) {
        super(context);
    }

    public ViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
