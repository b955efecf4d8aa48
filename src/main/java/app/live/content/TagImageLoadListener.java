/*
 * Receives the outcome of the operation tag request started in LiveUserAdapter.convert and hands a
 * ready image to TagImageSetter, posted to the view so sizing and display run on the UI thread.
 */
package app.live.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normetra.app.live.lib_commons.model.OperationTag;

public final class TagImageLoadListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final LiveUserAdapter adapter;
    public final OperationTag operationTag;

    public TagImageLoadListener(ImageView imageView, LiveUserAdapter adapter, OperationTag operationTag) {
        super();
        this.imageView = imageView;
        this.adapter = adapter;
        this.operationTag = operationTag;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
        Drawable drawable = resource;
        // Returning true tells Glide the resource was handled, so Glide does not set it on the
        // target; TagImageSetter sets it instead.
        imageView.post(new TagImageSetter(this, drawable, imageView, adapter, operationTag));
        return true;
    }

    /**
     * A failed load is ignored, so the view keeps the width convert gave it; false leaves the
     * failure to Glide's own handling.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
