/*
 * Shows a loaded image at a width matching its aspect ratio and stores that width on the UserInfo
 * through setTagWidth. This is the per-user counterpart of TagImageSetter's per-URL cache.
 * Throwables raised while sizing are caught and their messages logged.
 */
package app.live.content;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Result;
import kotlin.Unit;
import app.ui2.ViewHelper;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class UserImageSetter implements Runnable {
    public final Drawable drawable;
    public final ImageView imageView;
    public final UserInfo user;

    public UserImageSetter(UserImageLoadListener listener, Drawable drawable, ImageView imageView, UserInfo user) {
        super();
        this.drawable = drawable;
        this.imageView = imageView;
        this.user = user;
    }

    @Override
    public void run() {
        Object result;
        Drawable drawable = this.drawable;
        ImageView imageView = this.imageView;
        UserInfo userInfo = user;
        try {
            // A recycled bitmap is skipped, leaving width, image and the user's tag width
            // unchanged.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                return;
            }
            // For example, a 200x50 image in a 30 px high view gives 4.0 * 30 = 120 px. A view
            // that has not been laid out has height 0, so the width is 0 too.
            int width = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * ((float) imageView.getHeight()));
            userInfo.setTagWidth(width);
            ViewHelper.setWidth(width, imageView);
            imageView.setImageDrawable(drawable);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            String logTag = AppUtils.unscramble("IWdrapgaeeAltalm");
            String message = exception.getMessage();
            if (message == null) {
                message = AppUtils.unscramble("");
            }
            Logger2.instance.error(logTag, message);
        }
    }
}
