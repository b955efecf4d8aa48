package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the image cropper's crop view (uCrop as PictureSelector ships it, under the
 * shortened member names that the project's crop animations use; no registry serves that build):
 * a frame that holds the picture view y.
 */
public class UCropView extends FrameLayout {
    /** The picture being cropped. */
    public final GestureCropImageView y;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        y = new GestureCropImageView(context);
        addView(y, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
