package com.luck.picture.lib.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import capture.CaptureClickListener;

/**
 * Stand-in for PictureSelector's capture bar (the picker library is not served): a plain layout
 * that holds the listener, fl, that the app's click handlers call.
 */
public class CaptureLayout extends FrameLayout {
    public CaptureClickListener fl;

    public CaptureLayout(Context context) {
        super(context);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
