/*
 * Receives a Glide result for an image tied to a UserInfo and hands a ready drawable to
 * UserImageSetter, posted to the view so sizing and display run on the UI thread.
 */
package app.live.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normetra.app.live.lib_commons.model.UserInfo;

public final class UserImageLoadListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final UserInfo user;

    public UserImageLoadListener(ImageView imageView, UserInfo user) {
        super();
        this.imageView = imageView;
        this.user = user;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
        imageView.post(new UserImageSetter(this, resource, imageView, user));
        // True marks the resource as handled, so Glide does not set it on the target;
        // UserImageSetter sets it instead.
        return true;
    }

    /**
     * A failed load is ignored; the view keeps its current width, and false leaves the failure to
     * Glide's own handling.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
