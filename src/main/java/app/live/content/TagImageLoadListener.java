package app.live.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.loading.LoadSource;
import app.target.LoadTarget;

import com.bumptech.glide.load.engine.GlideException;
import com.normetra.app.live.lib_commons.model.OperationTag;

import request.LoadListener;

/**
 * Glide listener for an operation tag image. It hands the drawable to TagImageSetter through the
 * view's message queue.
 */
public final class TagImageLoadListener implements LoadListener<Drawable> {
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
    public boolean onResourceReady(Drawable resource, Object model, LoadSource source, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        imageView.post(new TagImageSetter(this, drawable, imageView, adapter, operationTag));
        // Returns true so the resource counts as handled here; TagImageSetter sizes the view and
        // sets the image.
        return true;
    }

    /**
     * A failed load is ignored, so the view keeps the width bindItem gave it.
     */
    @Override
    public void onLoadFailed(GlideException e, Object model, LoadTarget target, boolean isFirstResource) {
    }
}
