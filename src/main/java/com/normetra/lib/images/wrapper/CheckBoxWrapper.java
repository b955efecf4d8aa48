package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box that WrapperViewFactory puts in place of the plain one when it inflates a layout.
 */
public class CheckBoxWrapper extends AppCompatCheckBox {

    public CheckBoxWrapper(Context context) {
        super(context);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
