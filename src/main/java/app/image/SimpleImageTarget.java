/*
 * A Glide CustomTarget that works in one of two modes. Without a callback it sets and clears the
 * ImageView itself; with a callback it leaves the view alone and forwards ready and cleared
 * events. Load failures are not overridden here, so they reach neither the view nor the callback.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class SimpleImageTarget extends CustomTarget {

    public final ImageLoader.ImageLoadListener callback;

    public final ImageView imageView;

    public SimpleImageTarget(ImageLoader.ImageLoadListener callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

        Drawable drawable = (Drawable) resource;
        if (callback == null) {
            this.imageView.setImageDrawable(drawable);
        }
        if (callback != null) {
            // CustomTarget receives no DataSource, so the callback gets null as the source.
            callback.onResourceReady2(drawable, null);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (callback == null) {
            this.imageView.setImageDrawable(null);
        }
        if (callback != null) {
            callback.onLoadCleared2();
        }
    }
}
