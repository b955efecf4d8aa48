package app.chat5;

import android.graphics.Bitmap;

import app.contact.ContactRequest;
import app.image.source.DataOrigin;
import app.image.target.ImageTarget;

import com.bumptech.glide.load.engine.GlideException;

import request.ContactResult;

/**
 * 位图加载完成后按键存入缓存
 */
public final class BitmapCacheListener implements ContactResult<Bitmap> {
    public final ContactRequest bytes;
    public final String imKey;

    public BitmapCacheListener(ContactRequest bytes, String imKey) {
        this.bytes = bytes;
        this.imKey = imKey;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataOrigin dataOrigin,
                                         boolean isFirstResource) {
        ContactRequest request = bytes;
        String key = imKey;
        // Unchecked cast, so a resource that is not a Bitmap throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        request.bitmapCache.put(key, bitmap);

        // Every successfully loaded bitmap is cached under imKey before returning true.
        return true;
    }

    /**
     * Failures leave bitmapCache untouched.
     */
    @Override
    public final void onLoadFailed(GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
    }
}
