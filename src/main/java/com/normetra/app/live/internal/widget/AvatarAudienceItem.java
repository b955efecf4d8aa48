/*
 * Builds a ConstraintLayout item in code from three views: an outlined avatar that fills the item,
 * a badge image pinned to its bottom, and a small label laid over the badge. The three views are
 * public fields, so callers set the image, badge and text after construction.
 */
package com.normetra.app.live.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppResources;

import app.storage.UiUtils;

import kotlin.Unit;

public final class AvatarAudienceItem extends ConstraintLayoutWrapper {
    public final ShapeableImageView avatarView;
    public final ImageViewWrapper badgeView;
    public final TextViewWrapper labelView;

    public AvatarAudienceItem(Context context) {
        super(context);
        ShapeableImageView shapeableImageView = new ShapeableImageView(context);
        // The corner shape comes from the stv style, and 1dp padding matching the 1dp stroke
        // insets the image inside the outline.
        shapeableImageView.setShapeAppearanceModel(ShapeAppearanceModel.builder(context, 0, R.style.stv).build());
        shapeableImageView.setStrokeColor(ColorStateList.valueOf(AppResources.getColorInt(R.color.dpv)));
        shapeableImageView.setStrokeWidth(UiUtils.dpToPxFloat(1));
        shapeableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int dpToPxInt = UiUtils.dpToPxInt(1);
        shapeableImageView.setPadding(dpToPxInt, dpToPxInt, dpToPxInt, dpToPxInt);
        // IDs are set before the layout params below, which constrain the badge to the avatar's ID
        // and the label to the badge's.
        shapeableImageView.setId(R.id.ivAvatar);
        this.avatarView = shapeableImageView;
        ImageViewWrapper badge = new ImageViewWrapper(context);
        badge.setId(R.id.k7w);
        this.badgeView = badge;
        TextViewWrapper label = new TextViewWrapper(context);
        // 6 is in sp, the TextView default unit; turning off font padding keeps this tiny text
        // from gaining extra vertical space.
        label.setTextSize(6.0f);
        label.setTextColor(AppResources.getColorInt(R.color.dpv));
        label.setIncludeFontPadding(false);
        label.setGravity(Gravity.CENTER);
        label.setId(R.id.j9p);
        this.labelView = label;
        // The avatar fills the item, and the badge spans the width at wrapped height with 3dp side
        // margins and a 1dp bottom margin.
        addView(this.avatarView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        ConstraintLayout.LayoutParams badgeParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        badgeParams.bottomToBottom = this.avatarView.getId();
        badgeParams.bottomMargin = UiUtils.dpToPxInt(1);
        badgeParams.setMarginStart(UiUtils.dpToPxInt(3));
        badgeParams.setMarginEnd(UiUtils.dpToPxInt(3));
        Unit unit = Unit.INSTANCE;
        addView(this.badgeView, badgeParams);
        ConstraintLayout.LayoutParams labelParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Constraining all four sides to the badge centers the wrapped label on it, and because it
        // is added last, the label draws above the badge.
        labelParams.topToTop = this.badgeView.getId();
        labelParams.startToStart = this.badgeView.getId();
        labelParams.endToEnd = this.badgeView.getId();
        labelParams.bottomToBottom = this.badgeView.getId();
        addView(this.labelView, labelParams);
    }
}
