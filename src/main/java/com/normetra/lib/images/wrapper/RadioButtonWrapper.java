package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The radio button that WrapperViewFactory puts in place of the plain one when it inflates a layout.
 */
public class RadioButtonWrapper extends AppCompatRadioButton {

    public RadioButtonWrapper(Context context) {
        super(context);
    }

    public RadioButtonWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
