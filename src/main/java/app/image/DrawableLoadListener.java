/*
 * Adapts ContactResult load callbacks to an optional ImageLoader.ImageLoadListener. A successful
 * result is cast to Drawable and forwarded together with its load source. A failure forwards only
 * the exception, which may be null.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import load.LoadSource;

import request.ContactResult;

public final class DrawableLoadListener implements ContactResult<Drawable>
{

    public final ImageLoader.ImageLoadListener callback;

    public DrawableLoadListener(ImageLoader.ImageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, LoadSource source, boolean isFirstResource) {
        // The cast throws ClassCastException if the loader delivers anything other than a
        // Drawable.
        Drawable drawable = (Drawable) resource;
        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            callback.onResourceReady2(drawable, source);
        }
        // Always returns false, whatever the callback does.
        return false;
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource)
    {

        ImageLoader.ImageLoadListener callback = this.callback;
        if (callback != null) {
            callback.onLoadFailed2(e);
        }
    }
}
