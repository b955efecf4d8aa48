/*
 * A Glide RequestListener that forwards success, with its DataSource, and failure, with its
 * exception, to an optional ImageLoader.ImageLoadListener. It never consumes either event.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

public final class ImageRequestListener implements RequestListener<Drawable> {


    public final ImageLoader.ImageLoadListener callback;

    public ImageRequestListener(ImageLoader.ImageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource source, boolean isFirstResource) {
        Drawable drawable = resource;
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            callback.onResourceReady2(drawable, source);
        }
        // Returning false lets Glide go on to set the resource on the target as usual, so the
        // callback only observes the load.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            callback.onLoadFailed2(e);
        }
        // Not consumed, so Glide still shows the error placeholder.
        return false;
    }
}
