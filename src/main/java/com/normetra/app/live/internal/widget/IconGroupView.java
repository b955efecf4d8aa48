/*
 * Lays out audience avatars as an overlapping row. The constructor reads a step and an item size
 * in dp from styled attributes and converts them to pixels. setData grows a pool of
 * AvatarAudienceItem children until it matches the list size, but never removes any. It then binds
 * each item that has an entry and hides the rest. Each bound item is shifted right by its index
 * times the step, and earlier items are stacked above later ones. A null or empty list hides the
 * whole group.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.AudienceDetailInfo;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;

import app.live.tabs.StyleableIds;

import app.ui2.ViewHelper;

import app.image.ImageLoader;

import app.storage.UiUtils;

import shape.ImageStyles;

import kotlin.Lazy;

import java.util.List;

public final class IconGroupView extends FrameLayoutWrapper {

    /**
     * Horizontal step in px between items, from styled attribute index 1 (default 23 dp).
     */
    public final int iconOffset;

    /**
     * Width and height in px of each item created by setData, from styled attribute index 0
     * (default 28 dp).
     */
    public final int iconSize;

    public IconGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0 and 1 below refer to positions in StyleableIds.iconGroupView. The TypedArray
        // is recycled only after both reads.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.iconGroupView, defStyleAttr, 0);
        int i = obtainStyledAttributes.getInteger(1, 23);
        int i2 = obtainStyledAttributes.getInteger(0, 28);
        // The offset goes through a float conversion and is then truncated to int; the size is
        // converted to int directly.
        this.iconOffset = (int) UiUtils.dpToPxFloat(i);
        this.iconSize = UiUtils.dpToPxInt(i2);
        obtainStyledAttributes.recycle();
    }

    public final void setData(List<AudienceDetailInfo> list) {
        if (list != null && !list.isEmpty()) {
            ViewHelper.show(this);
            int size = list.size();
            // The pool only grows. With 5 children and 3 entries, the last 2 items are hidden in
            // the loop below rather than removed.
            if (getChildCount() < size) {
                for (int childCount = getChildCount(); childCount < size; childCount++) {
                    addView(new AvatarAudienceItem(getContext()), new FrameLayout.LayoutParams(this.iconSize, this.iconSize));
                }
            }
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // Any child that is not an AvatarAudienceItem is skipped and keeps its state.
                AvatarAudienceItem item = child instanceof AvatarAudienceItem ? (AvatarAudienceItem) child : null;
                if (item != null) {
                    ImageView avatarView = item.avatarView;
                    if (i < size && list.size() > i) {
                        AudienceDetailInfo info = list.get(i);
                        ViewHelper.show(item);
                        // Clearing first stops a reused item from showing its previous avatar
                        // while the new one loads.
                        avatarView.setImageDrawable(null);
                        Lazy lazy = ImageLoader.componentLazy;
                        Context appContext = ImageStyles.appContext;
                        ImageLoader.loadImage(item.getContext(), item.avatarView, info.getAudienceAvatar(), ImageStyles.forShape(ImageStyles.Shape.Round));
                        // Anchors get one badge resource and everyone else gets the other.
                        item.badgeView.setImageResource(info.isAnchor() ? R.mipmap.mid : R.mipmap.mib);
                        // The label is the string resource with the display level appended
                        // straight after it.
                        item.labelView.setText(item.getContext().getString(R.string.sbi) + info.getDisplayLevel());
                        // Earlier icons are drawn above later ones
                        item.setZ(size - i);
                        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                        FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
                        // Worked example: an offset of 69 px gives left margins of 0, 69 and 138
                        // for indexes 0, 1 and 2.
                        int leftMargin = this.iconOffset * i;
                        // Params are set again only when the margin differs, so unchanged items
                        // don't request a new layout.
                        if (params == null || params.leftMargin != leftMargin) {
                            if (params != null) {
                                params.leftMargin = leftMargin;
                            }
                            item.setLayoutParams(params);
                        }
                    } else {
                        // Items past the end of the list are hidden and cleared, ready for reuse
                        // on a later call.
                        ViewHelper.hide(item);
                        avatarView.setImageDrawable(null);
                    }
                }
            }
            return;
        }
        ViewHelper.hide(this);
    }
}
