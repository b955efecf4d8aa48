/*
 * Shows one gift item: an image, a name and a count label. The constructor inflates the layout,
 * sets the background and finds the three views. setContent loads the image URL and sets the name,
 * using a fixed fallback string when the name is null. It sets the count label's text and shows
 * the label only when the count is positive. Each view is null-checked, so if the layout lacks one
 * of them, only that step is skipped.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.R;
import com.normetra.app.live.design.component.text.DtTextView;
import com.normetra.app.live.lib_commons.model.gift.PromoteActivityGiftItemData;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

import app.util3.AppUtils;

import kotlin.Lazy;

import app.image.ImageLoader;

public final class PromoteActivityGiftItemView extends ConstraintLayoutWrapper {

    public final ImageView iconView;

    public final DtTextView nameView;

    public final DtTextView countView;

    public PromoteActivityGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.mc4, this);
        setBackgroundResource(R.mipmap.mgo);
        this.iconView = (ImageView) findViewById(R.id.kw4);
        this.nameView = (DtTextView) findViewById(R.id.j_c);
        this.countView = (DtTextView) findViewById(R.id.j_i);
    }

    public final void setContent(PromoteActivityGiftItemData itemData) {
        ImageView imageView = this.iconView;
        if (imageView != null) {
            Lazy lazy = ImageLoader.componentLazy;
            // This loadImage overload is called without a placeholder resource.
            ImageLoader.loadImage(getContext(), imageView, itemData.getImageUrl());
        }
        DtTextView dtTextView = this.nameView;
        if (dtTextView != null) {
            String name = itemData.getName();
            if (name == null) {
                // A null name is replaced with a fixed fallback string, so setText never receives
                // null.
                name = AppUtils.unscramble("");
            }
            dtTextView.setText(name);
        }
        DtTextView dtTextView2 = this.countView;
        if (dtTextView2 != null) {
            // A count of 0 or less removes the label from layout, although its text is still set
            // below.
            dtTextView2.setVisibility(itemData.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
        DtTextView dtTextView3 = this.countView;
        if (dtTextView3 != null) {
            // The text is a fixed prefix followed by the count; for a count of 3, "3" is appended
            // to the prefix.
            dtTextView3.setText(AppUtils.unscramble(" x") + itemData.getCount());
        }
    }
}
