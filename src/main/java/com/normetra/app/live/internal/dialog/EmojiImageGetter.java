/*
 * Lets Html text embed local drawables. Each img source is matched against a fixed prefix, and the
 * rest is looked up in EmojiIconTable. The drawable found gets bounds equal to its intrinsic size
 * times scale.
 */
package com.normetra.app.live.internal.dialog;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.util3.AppResources;
import app.util3.AppUtils;

/**
 * Html.ImageGetter that resolves sources with a known prefix through EmojiIconTable
 * and scales the drawable's intrinsic size by the given factor.
 */
public final class EmojiImageGetter implements Html.ImageGetter {
    public final float scale;

    public EmojiImageGetter(float scale) {
        this.scale = scale;
    }

    @Override
    public final Drawable getDrawable(String source) {
        // The key is everything after the first 8 characters, and the length check needs more than
        // 9, so a 10-character source yields a 2-character key.
        if (source.startsWith(AppUtils.unscramble("l:acl/o/")) && source.length() > 9) {
            String substring = source.substring(8);

            Integer resId = EmojiIconTable.icons.get(substring);
            // Sources without the prefix, sources that are too short, and keys missing from the
            // table all return null.
            if (resId != null) {
                Drawable drawable = AppResources.getDrawable(resId.intValue());
                if (drawable != null) {
                    float width = (float) drawable.getIntrinsicWidth();
                    float f3 = scale;
                    // Sizes are truncated toward zero: with scale 1.5, a 25x30 drawable gets
                    // bounds 37x45.
                    int width2 = (int) (width * f3);
                    int height = (int) (((float) drawable.getIntrinsicHeight()) * f3);
                    drawable.setBounds(
                            0,
                            0,
                            width2,
                            height);
                }
                return drawable;
            }
        }
        return null;
    }
}
