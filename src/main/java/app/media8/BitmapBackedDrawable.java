/*
 * Wraps a bitmap, which may be null, as a Drawable that scales it into its bounds with filtered
 * drawing. The intrinsic size is fixed at construction from the bitmap, or 0x0 for null, and also
 * serves as the minimum size. Alpha, filtering and color filter all act on the one shared Paint,
 * so changes show on the next draw.
 */
package app.media8;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapBackedDrawable extends Drawable {
    public final Bitmap bitmap;
    public final int intrinsicWidth;
    public final int intrinsicHeight;
    public final Paint paint;
    public int alpha;

    public BitmapBackedDrawable(Bitmap bitmap) {
        // FILTER_BITMAP_FLAG smooths the bitmap when it is scaled to fit the bounds.
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Starts fully opaque, matching a new Paint's alpha.
        this.alpha = 255;
        this.bitmap = bitmap;

        if (bitmap != null) {
            intrinsicWidth = bitmap.getWidth();
            intrinsicHeight = this.bitmap.getHeight();
        } else {
            intrinsicWidth = 0;
            intrinsicHeight = 0;
        }
    }
    @Override
    public final void draw(Canvas canvas) {
        // A null or recycled bitmap draws nothing, because drawing a recycled bitmap throws.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            // A null source rect uses the whole bitmap, scaled to fill the current bounds.
            canvas.drawBitmap(this.bitmap, null, this.getBounds(), this.paint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        // Kept in a field so getAlpha can return it.
        this.alpha = alpha;
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        this.paint.setFilterBitmap(filter);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // -3 equals PixelFormat.TRANSLUCENT, which tells the framework the drawable may contain
        // transparent pixels.
        return -3;
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public final int getMinimumWidth() {
        // The minimum equals the intrinsic size, so layouts that honor minimums won't shrink it
        // below the bitmap's dimensions.
        return this.intrinsicWidth;
    }

    @Override
    public final int getMinimumHeight() {
        return this.intrinsicHeight;
    }
}
