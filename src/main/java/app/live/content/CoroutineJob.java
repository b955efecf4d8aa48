package app.live.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.ui2.ViewHelper;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * WallAdapter's listener for a row's operation-tag image: on the view's thread it scales the tag
 * view's width to the drawable's aspect ratio for the view's height (a 200x100 drawable in a 30px
 * view gives 60px), keeps that width on the user for rebinding, and shows the drawable. A failed
 * load leaves the view as bound.
 */
public final class CoroutineJob implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final UserInfo user;

    public CoroutineJob(ImageView imageView, UserInfo user) {
        this.imageView = imageView;
        this.user = user;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        imageView.post(() -> {
            try {
                float ratio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                int width = (int) ((float) imageView.getHeight() * ratio);
                user.setTagWidth(width);
                ViewHelper.setWidth(width, imageView);
                imageView.setImageDrawable(resource);
            } catch (Throwable error) {
                Logger2.INSTANCE.e(AppUtils.unscramble("IWdrapgaeeAltalm"), error.getMessage());
            }
        });
        // The future that WallAdapter keeps as the view's tag still completes.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        return false;
    }
}
