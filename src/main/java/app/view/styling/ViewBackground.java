package app.view.styling;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.normetra.lib.images.DrawableLoader;
import com.normetra.lib.images.WrapperViewFactory;

import app.util3.AppUtils;

/**
 * Manages background, foreground, and padding for a View.
 */
public final class ViewBackground {

	public final View view;

	public ViewBackground(final View view) {
		this.view = view;
	}

	/**
	 * Applies a drawable resource as background, preserving existing padding.
	 */
	public final void applyBackground(final int resId) {
		final Drawable drawable = DrawableLoader.getInstance().getDrawable2(
				resId, view.getContext(), 0
		);
		final Rect padding = new Rect(
				view.getPaddingLeft(),
				view.getPaddingTop(),
				view.getPaddingRight(),
				view.getPaddingBottom()
		);
		view.setBackground(drawable);
		applyPadding(padding);
	}

	/**
	 * Applies layout padding from a Rect, unless all sides are 0.
	 */
	public final void applyPadding(final Rect padding) {
		if (padding.left != 0 || padding.top != 0 || padding.right != 0 || padding.bottom != 0) {
			view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
		}
	}

	/**
	 * Reads background and foreground attributes from the attribute set.
	 */
	public final void readAttributes(final AttributeSet attrs, final int defStyleAttr) {
		// Background
		final int bgAttrId = WrapperViewFactory.resolveStyleResourceId(
				view.getContext(), AppUtils.unscramble("braugkodcn"), attrs, android.R.attr.background, defStyleAttr
		);
		if (bgAttrId != 0) {
			applyBackground(bgAttrId);
		}

		// Foreground, preserving existing padding
		final int fgAttrId = WrapperViewFactory.resolveStyleResourceId(
				view.getContext(), AppUtils.unscramble("frougeodrn"), attrs, android.R.attr.foreground, defStyleAttr
		);
		if (fgAttrId != 0) {
			final Drawable fg = DrawableLoader.getInstance().getDrawable2(
					fgAttrId, view.getContext(), 0
			);
			final Rect padding = new Rect(
					view.getPaddingLeft(),
					view.getPaddingTop(),
					view.getPaddingRight(),
					view.getPaddingBottom()
			);
			view.setForeground(fg);
			applyPadding(padding);
		}
	}
}
