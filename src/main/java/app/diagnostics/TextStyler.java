/*
 * Restyles a TextView in place. Its current text is passed through ErrorCodes.normalize, wrapped
 * in a span using one of two asset typefaces, and set back on the view together with a color and
 * an optional size. A null view is ignored.
 */
package app.diagnostics;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import app.core.AppHolder;
import app.typeface.TypefaceLoader;
import app.typeface.TypefaceSpan;
import app.util3.AppResources;
import app.util3.AppUtils;

import app.live.dispatch.ErrorCodes;

public final class TextStyler {
    public static final void styleText(TextView view, boolean primaryTypeface, int textColorRes, Float textSize) {
        if (view != null) {
            String resourceId = view.getText().toString();
            CharSequence normalize = ErrorCodes.normalize(resourceId);
            Spannable spannable = new SpannableString(normalize.toString());
            // The flag picks one of the two typeface asset paths; both pass through
            // AppUtils.unscramble before loading.
            String typefaceAssetPath = AppUtils.unscramble(primaryTypeface ? "f/_.nndtbftolofotst" : "f/_affotsrottnt.lnnmo");
            Context app = AppHolder.instance;
            if (app == null) {
                app = null;
            }

            AssetManager assets = app.getAssets();
            Typeface typeface = TypefaceLoader.loadTypeface(assets, typefaceAssetPath);
            // The span runs from 0 to the text's length, so every character gets the loaded
            // typeface.
            spannable.setSpan(
                    new TypefaceSpan(typeface),
                    0,
                    spannable.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            view.setText(spannable);
            view.setTextColor(AppResources.getColorInt(textColorRes));
            // A null size keeps the view's current text size, while the color is always replaced.
            if (textSize != null) {
                view.setTextSize(textSize);
            }

        }
    }
}
