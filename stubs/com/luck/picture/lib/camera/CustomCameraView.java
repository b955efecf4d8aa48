package com.luck.picture.lib.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for PictureSelector's camera view (a camera, which is not rebuilt): a plain layout that
 * shows no preview and takes no picture. xK is the library's static value that the app's handlers
 * read and drop.
 */
public class CustomCameraView extends FrameLayout {
    public static int xK;

    public CustomCameraView(Context context) {
        super(context);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
