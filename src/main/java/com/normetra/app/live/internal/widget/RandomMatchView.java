/*
 * Inflates a layout into this view and keeps one TextView from it as label; the class has no other
 * behaviour.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

public final class RandomMatchView extends ConstraintLayoutWrapper {
    public static final int defaultValue = 0;
    /**
     * Public and final, so callers set the text on label directly.
     */
    public final TextView label;

    public RandomMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.mc5, this);
        this.label = (TextView) findViewById(R.id.jat);
    }
}
