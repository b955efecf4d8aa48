/*
 * Builds a horizontal row entirely in code, with no layout file: an icon, a 5 dp gap, the value
 * text, a weighted spacer, and then a badge. The badge holds its own icon, a 2 dp gap and the unit
 * text. Both texts start with the same fixed string and are public fields, so callers update them
 * directly. All sizes and padding are given in dp and converted to pixels.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.design.component.text.DtTextView;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ViewWrapper;

import app.util3.AppUtils;

import app.registry.DtFontStyle;

import app.storage.UiUtils;

import kotlin.Unit;

public final class TransferBeansToGemsItemView extends LinearLayoutWrapper {

    public final DtTextView valueView;

    public final DtTextView unitView;

    static {
        int defaultValue = DtTextView.DEFAULT_STYLE;
    }

    public TransferBeansToGemsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DtTextView view = new DtTextView(context, null);
        view.setText(AppUtils.unscramble("0"));
        // Only the value text is bold; the unit text keeps the default style.
        view.setDtFontStyle(DtFontStyle.Bold);
        // These text sizes are in dp, so they do not follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.6F);
        view.setTextColor(context.getColor(R.color.ck7));
        this.valueView = view;
        DtTextView view1 = new DtTextView(context, null);
        view1.setText(AppUtils.unscramble("0"));
        // Smaller than the value text (7.24 vs 9.6 dp), with a different colour resource.
        view1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.24F);
        view1.setTextColor(context.getColor(R.color.dpv));
        this.unitView = view1;
        // The badge below uses the same orientation and gravity.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 7 dp left and right and 10 dp top and bottom.
        setPadding(UiUtils.dpToPxInt(7), UiUtils.dpToPxInt(10), UiUtils.dpToPxInt(7), UiUtils.dpToPxInt(10));
        ImageViewWrapper icon = new ImageViewWrapper(context);
        icon.setImageResource(R.mipmap.n9g);
        // The leading icon is fixed at 12x12 dp whatever the image's own size.
        addView(icon, new LinearLayout.LayoutParams(UiUtils.dpToPxInt(12), UiUtils.dpToPxInt(12)));
        // A gap 5 dp wide and 0 high, so it adds space only horizontally.
        addView(new ViewWrapper(context), new LinearLayout.LayoutParams(UiUtils.dpToPxInt(5), 0));
        // Added without params, so it uses LinearLayout's default wrap-content size.
        addView(this.valueView);
        // Weighted spacer pushes the badge to the end
        ViewWrapper spacer = new ViewWrapper(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        // A width of 0 with a weight of 1 gives the spacer all remaining horizontal space.
        params.weight = 1.0F;
        Unit unit = Unit.INSTANCE;
        addView(spacer, params);
        LinearLayoutWrapper badge = new LinearLayoutWrapper(context);
        badge.setOrientation(LinearLayout.HORIZONTAL);
        badge.setGravity(Gravity.CENTER_VERTICAL);
        // The badge has 5 dp of horizontal and 2 dp of vertical padding inside its background.
        badge.setPadding(UiUtils.dpToPxInt(5), UiUtils.dpToPxInt(2), UiUtils.dpToPxInt(5), UiUtils.dpToPxInt(2));
        badge.setBackgroundResource(R.drawable.hwg);
        ImageViewWrapper badgeIcon = new ImageViewWrapper(context);
        badgeIcon.setImageResource(R.mipmap.n_n);
        badge.addView(badgeIcon);
        // A 2 dp gap between the badge icon and the unit text.
        badge.addView(new ViewWrapper(context), new LinearLayout.LayoutParams(UiUtils.dpToPxInt(2), 0));
        badge.addView(this.unitView);
        // Added last with default params, so the badge wraps its content at the end of the row.
        addView(badge);
    }
}
