/*
 * Resolves image sources in HTML text to local drawables looked up by name in
 * InfoDialogFactory.nameToResId, and scales each drawable's bounds by a fixed factor.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.util3.AppResources;
import app.util3.AppUtils;

/**
 * Resolves named local images for Html text and scales their bounds.
 */
public final class ScaledImageGetter implements Html.ImageGetter {
    public final float scale;

    public ScaledImageGetter(float scale) {
        this.scale = scale;
    }

    @Override public final Drawable getDrawable(String str) {
        // Without the prefix, or with 9 or fewer characters, no image is shown. Otherwise
        // everything from index 8 on is the lookup key.
        if (!str.startsWith(AppUtils.unscramble("l:acl/o/")) || str.length() <= 9) {
            return null;
        }
        String substring = str.substring(8);
        Number number = InfoDialogFactory.nameToResId.get(substring);
        if (number == null) {
            return null;
        }
        Drawable resolvedDrawable = AppResources.getDrawable(number.intValue());
        if (resolvedDrawable != null) {
            float intrinsicWidth = resolvedDrawable.getIntrinsicWidth();
            float f = this.scale;
            // Example: at scale 0.75, a 48 by 32 image gets bounds 36 by 24; fractions are
            // truncated by the int cast.
            resolvedDrawable.setBounds(0, 0, (int) (intrinsicWidth * f), (int) (resolvedDrawable.getIntrinsicHeight() * f));
        }
        return resolvedDrawable;
    }
}
