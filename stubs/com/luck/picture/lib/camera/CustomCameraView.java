package com.luck.picture.lib.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Stand-in for PictureSelector's camera view (a camera, which is not rebuilt): a plain layout that
 * shows no preview and takes no picture. xK is the library's static value that the app's handlers
 * read and drop.
 */
public class CustomCameraView extends FrameLayout {
    public static int xK;

    /** The flash type that the view's flash button steps through (ClickActionListener cycles 33..35). */
    public int y;

    /** Applies the flash type y to the camera: this stand-in has no camera, so there is nothing to set. */
    public void bD() {
    }

    /** The view that plays a recorded video back; the app sizes it to the video's aspect ratio. */
    public final TextureView ue;

    public CustomCameraView(Context context) {
        super(context);
        ue = new TextureView(context);
        addView(ue);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ue = new TextureView(context);
        addView(ue);
    }
}
