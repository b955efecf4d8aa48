/*
 * A Glide CustomTarget that shows the loaded Drawable in a fixed ImageView and then runs an
 * optional success callback. On failure it calls the superclass and then runs the optional failure
 * callback. When the request is cleared it removes the drawable from the view.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawableTarget extends CustomTarget
{
    public final ImageView imageView;
    public final Function0<Unit> onReady;
    public final Function0<Unit> onFailed;

    public DrawableTarget(ImageView imageView, Function0 onReady, Function0 onFailed)
    {
        this.imageView = imageView;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Function0<Unit> fail = this.onFailed;
        if (fail != null) {
            // 失败回调
            fail.invoke();
        }
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // Throws ClassCastException if the resource is not a Drawable; the view is set before
        // onReady runs, so the callback already sees the image.
        Drawable drawable = (Drawable)resource;
        this.imageView.setImageDrawable(drawable);
        Function0<Unit> ready = this.onReady;
        if (ready != null) {
            // 成功回调
            ready.invoke();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide requires a cleared target to stop using the resource, so the view drops its
        // reference rather than keeping a bitmap that may be reused.
        this.imageView.setImageDrawable((Drawable)null);
    }
}
