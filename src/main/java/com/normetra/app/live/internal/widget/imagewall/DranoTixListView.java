/*
 * A frame layout that inflates a layout holding three text views and exposes each of them for
 * callers to fill with values. The two-argument constructor delegates with defStyleAttr 0. In the
 * layout editor the three views are filled with sample text, so the preview is not blank.
 */
package com.normetra.app.live.internal.widget.imagewall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.util3.AppUtils;

public final class DranoTixListView extends FrameLayoutWrapper {
	public final TextView thirdValueText;
	public final TextView secondValueText;
	public final TextView firstValueText;
	public final View rootView;

	public DranoTixListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DranoTixListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// View.inflate with this as root attaches the layout and returns this view, so rootView is
		// the view itself.
		rootView = inflate(context, R.layout.mbc, this);
		firstValueText = (TextView) rootView.findViewById(R.id.j84);
		secondValueText = (TextView) rootView.findViewById(R.id.jer);
		thirdValueText = (TextView) rootView.findViewById(R.id.jho);

		// Sample values for the layout preview
		if (isInEditMode()) {
			firstValueText.setText(AppUtils.unscramble("02"));
			secondValueText.setText(AppUtils.unscramble("24"));
			thirdValueText.setText(AppUtils.unscramble("20"));
		}
	}
}
