/*
 * Static view helpers: one loads a URL into an ImageView through ImageLoader with a fixed mipmap
 * resource, the other styles, fills and shows or hides a count badge.
 */
package app.live.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.image.ImageLoader;
import app.util3.AppResources;
import app.util3.AppUtils;

import kotlin.Lazy;

import kotlin.text.StringsKt;

public final class BadgeViews {
    public static final void loadImage(ImageView imageView, String url) {
        Lazy lazy = ImageLoader.componentLazy;
        ImageLoader.loadWithOptions(imageView.getContext(), imageView, url, 0.0f, R.mipmap.mcz);
    }

    public static final void bindBadge(TextView textView, Integer num, String str) {
        // Both comparisons are case-sensitive, since ignoreCase is false.
        boolean isTypeM = StringsKt.equals(str, AppUtils.unscramble("M"), false);
        boolean isTypeF = StringsKt.equals(str, AppUtils.unscramble("F"), false);
        textView.setBackground(isTypeM ? AppResources.getDrawable(R.drawable.gi8) : AppResources.getDrawable(R.drawable.gi_));
        textView.setText(String.valueOf(num));
        // Hidden only when the count is null or not positive and the type matches neither string;
        // count 0 with the first type still shows "0".
        textView.setVisibility((num == null || num.intValue() <= 0) && !isTypeM && !isTypeF ? View.GONE : View.VISIBLE);
    }
}
