package com.normetra.lib.images.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The image span that the app's own drawable spans extend: it holds the drawable that they measure
 * and draw.
 */
public class WrappedImageSpan extends ImageSpan {

    public WrappedImageSpan(Drawable drawable) {
        super(drawable);
    }

    public WrappedImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
