/*
 * Shows a decoded tag image at a width matching its aspect ratio. It skips recycled bitmaps and
 * computes the width as intrinsic width over intrinsic height times the view's current height. It
 * stores that width in the adapter's tagWidths under the tag URL for later binds, then applies it
 * and sets the drawable. Any Throwable, for example from a null tag, is caught, wrapped as a
 * kotlin Result.Failure and its message logged under LiveUserAdapter.logTag.
 */
package app.live.content;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui2.ViewHelper;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.OperationTag;

import kotlin.Result;
import kotlin.Unit;

public final class TagImageSetter implements Runnable {
    public final Drawable drawable;
    public final ImageView imageView;
    public final LiveUserAdapter adapter;
    public final OperationTag operationTag;

    public TagImageSetter(TagImageLoadListener listener, Drawable drawable, ImageView imageView, LiveUserAdapter adapter, OperationTag operationTag) {
        super();
        this.drawable = drawable;
        this.imageView = imageView;
        this.adapter = adapter;
        this.operationTag = operationTag;
    }

    @Override
    public void run() {
        Object result;
        Drawable drawable = this.drawable;
        ImageView view = imageView;
        LiveUserAdapter adapter = this.adapter;
        OperationTag tag = operationTag;
        try {
            // A recycled bitmap cannot be drawn, so the setter returns without touching width,
            // image or cache.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                return;
            }
            // For example, a 300x100 image in a view 40 px tall gives 3.0 * 40 = 120 px; the cast
            // truncates any fraction.
            Integer width = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * ((float) view.getHeight()));
            adapter.tagWidths.put(tag.getTagUrl(), width);
            ViewHelper.setWidth((int) width, view);
            view.setImageDrawable(drawable);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        Throwable cause = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (cause != null) {
            Logger2 instance = Logger2.instance;
            String logTag = LiveUserAdapter.logTag;
            String message = cause.getMessage();
            if (message == null) {
                message = AppUtils.unscramble("");
            }
            instance.error(logTag, message);
        }
    }
}
