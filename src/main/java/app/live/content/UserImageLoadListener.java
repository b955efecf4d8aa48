package app.live.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.loading.LoadSource;
import app.target.LoadTarget;

import com.bumptech.glide.load.engine.GlideException;
import com.normetra.app.live.lib_commons.model.UserInfo;

import request.LoadListener;

/**
 * Same flow as TagImageLoadListener, but UserImageSetter stores the width on the UserInfo.
 */
public final class UserImageLoadListener implements LoadListener<Drawable> {
    public final ImageView imageView;
    public final UserInfo user;

    public UserImageLoadListener(ImageView imageView, UserInfo user) {
        super();
        this.imageView = imageView;
        this.user = user;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, LoadSource source, boolean isFirstResource) {
        imageView.post(new UserImageSetter(this, (Drawable) resource, imageView, user));
        return true;
    }

    /**
     * A failed load is ignored; the view keeps its current width.
     */
    @Override
    public void onLoadFailed(GlideException e, Object model, LoadTarget target, boolean isFirstResource) {
    }
}
