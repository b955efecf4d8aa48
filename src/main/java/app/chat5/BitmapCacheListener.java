/*
 * Glide request listener that, when a bitmap finishes loading, puts it into the bitmaps map of the
 * given SVGADynamicEntity under the given key. It is meant to be attached to a Glide bitmap
 * request so the SVGA entity gets the image by key.
 */
package app.chat5;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.SVGADynamicEntity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 位图加载完成后按键存入缓存
 */
public final class BitmapCacheListener implements RequestListener<Bitmap> {
    /**
     * Entity whose bitmaps map receives the loaded image.
     */
    public final SVGADynamicEntity bytes;
    /**
     * Key under which the bitmap is stored, so a later load with the same key replaces the earlier
     * bitmap.
     */
    public final String imKey;

    public BitmapCacheListener(SVGADynamicEntity bytes, String imKey) {
        this.bytes = bytes;
        this.imKey = imKey;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataOrigin,
                                         boolean isFirstResource) {
        SVGADynamicEntity request = bytes;
        String key = imKey;
        Bitmap bitmap = resource;
        request.bitmaps.put(key, bitmap);

        // Returning true tells Glide the listener handled the result, so the target itself is not
        // given the resource.
        return true;
    }

    /**
     * Failures leave the bitmaps untouched.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }
}
