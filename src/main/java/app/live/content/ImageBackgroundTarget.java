/*
 * Glide target that sets a downloaded bitmap as the target view's background. NinePatchFactory
 * first turns the bitmap into a NinePatchDrawable so it can stretch with the view. When Glide
 * clears the load, the background falls back to R.mipmap.mqb.
 */
package app.live.content;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import app.core.App;
import app.ninepatch.NinePatchFactory;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normetra.app.live.R;

public final class ImageBackgroundTarget extends CustomTarget {
    public final View targetView;
    public final int placeholderRes = R.mipmap.mqb;

    public ImageBackgroundTarget(View view) {
        this.targetView = view;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.targetView.setBackgroundResource(this.placeholderRes);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Application application = App.instance;
        // App.instance may be null, in which case NinePatchFactory receives null as its context.
        NinePatchDrawable patchDrawable = NinePatchFactory.create(application == null ? null : application, bitmap);
        this.targetView.setBackground(patchDrawable);
    }
}
