/*
 * Glide transformation that draws the source into a pooled ARGB_8888 bitmap of the same size,
 * clipped to a rounded rectangle, and can stroke a border on top. It first draws the rounded shape
 * as a mask, then draws the bitmap over it with SRC_IN, so only pixels inside the shape remain.
 * equals, hashCode and updateDiskCacheKey let Glide's caches tell instances with different
 * settings apart.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.storage.UiUtils;
import app.util3.AppUtils;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import kotlin.ranges.RangesKt;

import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {

    public final float cornerRadius;
    public final float borderWidth;
    public final boolean withBorder;
    public final int borderColor;
    public final int margin;

    /**
     * Shorthand that sets withBorder to true and margin to 0.
     */
    public RoundedCornersTransformation(float radius, float borderSize, int color) {
        this(radius, borderSize, true, color, 0);
    }

    public RoundedCornersTransformation(float radius, float border, boolean hasGap, int color, int offset) {
        cornerRadius = radius;
        borderWidth = border;
        withBorder = hasGap;
        borderColor = color;
        margin = offset;
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap source, int cropWidth, int cropHeight) {
        int w = source.getWidth();
        int h = source.getHeight();

        Bitmap result = bitmapPool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        float insetL = 0f;
        float insetT = 0f;
        float insetR = w;
        float insetB = h;

        // With withBorder set, the mask is inset by borderWidth on every side, so the image sits
        // inside the stroke. A 100×100 source with width 4 gives a mask from 4,4 to 96,96.
        if (withBorder) {
            insetL += borderWidth;
            insetT += borderWidth;
            insetR -= borderWidth;
            insetB -= borderWidth;
        }

        RectF area = new RectF(insetL, insetT, insetR, insetB);
        float radius = cornerRadius;

        // The inset mask's corners shrink by the border width, with a floor of 0, so they follow
        // the stroke's inner curve: radius 10 with border 4 gives 6. Without the inset, a positive
        // radius grows by 1dp converted to pixels.
        if (withBorder) {
            radius = RangesKt.coerceAtLeast(radius - borderWidth, 0f);
        } else if (radius > 0f) {
            radius += UiUtils.dpToPxInt(1);
        }

        canvas.drawRoundRect(area, radius, radius, paint);

        // SRC_IN keeps bitmap pixels only where the mask was drawn, which is what rounds the
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Rect src = new Rect(0, 0, source.getWidth(), source.getHeight());
        // A positive margin stretches the source past each edge by that many pixels, cutting off
        // its outer strip. Margin 5 on 100×100 maps it to -5,-5 through 105,105.
        Rect dst = new Rect(
                -margin,
                -margin,
                source.getWidth() + margin,
                source.getHeight() + margin
        );

        canvas.drawBitmap(source, src, dst, paint);

        // The border is drawn whenever borderWidth is positive, even when withBorder is false.
        if (borderWidth > 0f) {
            // Clearing the xfermode lets the stroke paint normally over the result instead of
            // being masked.
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);

            // The stroke is centered half its width in from each edge, so its outer edge meets the
            // bitmap edge: width 4 on 100 gives 2 to 98. It uses the unadjusted cornerRadius.
            RectF stroke = new RectF(
                    borderWidth / 2f,
                    borderWidth / 2f,
                    w - borderWidth / 2f,
                    h - borderWidth / 2f
            );

            canvas.drawRoundRect(stroke, cornerRadius, cornerRadius, paint);
        }

        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation t = (RoundedCornersTransformation) obj;
            // Two instances are equal only when all five settings match.
            return t.borderColor == borderColor &&
                    t.borderWidth == borderWidth &&
                    t.cornerRadius == cornerRadius &&
                    t.withBorder == withBorder &&
                    t.margin == margin;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = AppUtils.unscramble("RenroioCsfonesndatorundaTrm1r.");
        // Floats are truncated to int, and margin and withBorder are left out, so instances that
        // differ only in those can share a hash; equals still separates them.
        return str.hashCode()
                + borderColor
                + (int) borderWidth
                + (int) cornerRadius;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // All five settings go into the key, so a change in any of them gives a distinct disk
        // cache entry; Key.CHARSET is Glide's UTF-8 charset.
        String data = AppUtils.unscramble("RenroioCsfonesndatorundaTrm1r.")
                + cornerRadius
                + borderWidth
                + borderColor
                + withBorder
                + margin;
        messageDigest.update(data.getBytes(Key.CHARSET));
    }
}
