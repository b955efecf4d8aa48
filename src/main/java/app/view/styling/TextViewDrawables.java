/*
 * Sets compound drawables on a single TextView from resource ids, either directly or from the
 * view's XML attributes. For each side, readAttributes prefers the standard Android attribute and
 * falls back to an app attribute. It then passes the ids to applyDrawables for left, top, right
 * and bottom, and to applyRelativeDrawables for start and end. Both apply methods load each
 * non-zero id through DrawableLoader.
 */
package app.view.styling;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.DrawableLoader;
import com.normetra.lib.images.WrapperViewFactory;

import app.util3.AppUtils;

/**
 * Manages left/right/top/bottom and start/end drawables on a TextView.
 */
public final class TextViewDrawables {

	/**
	 * Used both to load drawables and to resolve style attributes.
	 */
	public final Context context;
	public final TextView textView;

	public TextViewDrawables(final Context context, final TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	/**
	 * Applies the four standard drawables (left/top/right/bottom) by resource id.
	 * A resource id of 0 leaves that side empty.
	 */
	public final void applyDrawables(
			final int left,
			final int top,
			final int right,
			final int bottom
	) {
		final Drawable leftDraw = left != 0
				? DrawableLoader.getInstance().getDrawable2(left, context, 0)
				: null;
		final Drawable topDraw = top != 0
				? DrawableLoader.getInstance().getDrawable2(top, context, 0)
				: null;
		final Drawable rightDraw = right != 0
				? DrawableLoader.getInstance().getDrawable2(right, context, 0)
				: null;
		final Drawable bottomDraw = bottom != 0
				? DrawableLoader.getInstance().getDrawable2(bottom, context, 0)
				: null;

		// Bounds come from each drawable's intrinsic size. Every call replaces all four sides, so
		// a zero id here clears a drawable that an earlier call had set.
		textView.setCompoundDrawablesWithIntrinsicBounds(
				leftDraw,
				topDraw,
				rightDraw,
				bottomDraw
		);
	}

	/**
	 * Applies start/end (RTL-aware) drawables by resource id.
	 * A resource id of 0 leaves that side empty.
	 */
	public final void applyRelativeDrawables(
			final int start,
			final int top,
			final int end,
			final int bottom
	) {
		// Each side is loaded inline with the same zero-to-null rule. Start and end follow the
		// view's layout direction rather than a fixed left or right.
		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
				start != 0
						? DrawableLoader.getInstance().getDrawable2(start, context, 0)
						: null,
				top != 0
						? DrawableLoader.getInstance().getDrawable2(top, context, 0)
						: null,
				end != 0
						? DrawableLoader.getInstance().getDrawable2(end, context, 0)
						: null,
				bottom != 0
						? DrawableLoader.getInstance().getDrawable2(bottom, context, 0)
						: null
		);
	}

	/**
	 * Reads drawable resource ids from the attribute set and applies any that are set.
	 */
	public final void readAttributes(final AttributeSet attrs, final int defStyleAttr) {
		// Standard Android drawables
		final int leftAttrId = WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbfatewalerL"), attrs, android.R.attr.drawableLeft, defStyleAttr
		);
		final int topAttrId = WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbplaoTraew"), attrs, android.R.attr.drawableTop, defStyleAttr
		);
		final int rightAttrId = WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbgwiatRehalr"), attrs, android.R.attr.drawableRight, defStyleAttr
		);
		final int bottomAttrId = WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbtaBroamowetl"), attrs, android.R.attr.drawableBottom, defStyleAttr
		);

		// Relative drawables (RTL/LTR)
		final int startAttrId = WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbawtatSeralr"), attrs, android.R.attr.drawableStart, defStyleAttr
		);
		final int endAttrId = WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbdlanEraew"), attrs, android.R.attr.drawableEnd, defStyleAttr
		);

		// App attributes, used where the standard attribute is not set
		final int leftOcId = (leftAttrId != 0) ? leftAttrId : WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbfpwealoamLareCtt"), attrs, R.attr.s0, defStyleAttr
		);
		// Each fallback is resolved only when the standard id for that side is 0. For example,
		// with drawableTop unset and the app attribute naming a drawable, topOcId becomes that
		// drawable's id.
		final int topOcId = (topAttrId != 0) ? topAttrId : WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbpaaCrTtowpmaeol"), attrs, R.attr.q4, defStyleAttr
		);
		final int rightOcId = (rightAttrId != 0) ? rightAttrId : WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbgmaRowhtirCeltaap"), attrs, R.attr.s1, defStyleAttr
		);
		final int bottomOcId = (bottomAttrId != 0) ? bottomAttrId : WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbtoremtBmaClaotpwoa"), attrs, R.attr.sw, defStyleAttr
		);
		final int startOcId = (startAttrId != 0) ? startAttrId : WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbamaSowrttrCeltaap"), attrs, R.attr.q3, defStyleAttr
		);
		final int endOcId = (endAttrId != 0) ? endAttrId : WrapperViewFactory.resolveStyleResourceId(
				context, AppUtils.unscramble("dbdaaCrEtnwpmaeol"), attrs, R.attr.sz, defStyleAttr
		);

		// The absolute call runs only if at least one side has an id, so a view with none keeps
		// the drawables it already had.
		if (leftOcId != 0 || topOcId != 0 || rightOcId != 0 || bottomOcId != 0) {
			applyDrawables(leftOcId, topOcId, rightOcId, bottomOcId);
		}
		// When start or end is set, this second call replaces the drawables from the first, so the
		// left and right ids are dropped. Top and bottom are loaded and set again from the same
		// ids.
		if (startOcId != 0 || endOcId != 0) {
			applyRelativeDrawables(startOcId, topOcId, endOcId, bottomOcId);
		}
	}
}
