package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import request.ContactResult;

/**
 * Forwards request results to an optional ImageLoadListener; with a null callback both events are
 * ignored.
 */
public final class ImageRequestListener implements ContactResult<Drawable> {


    public final ImageLoader.ImageLoadListener callback;

    public ImageRequestListener(ImageLoader.ImageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onResourceReady(@NonNull Object resource, Object model, DataSource source, boolean isFirstResource) {
        // The cast throws ClassCastException when the resource is not a Drawable, before the
        // callback is reached.
        Drawable drawable = (Drawable) resource;
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            callback.onResourceReady2(drawable, source);
        }
        return false;
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            // The exception may be null and is passed on unchanged.
            callback.onLoadFailed2(e);
        }
    }
}
