/*
 * A frame layout that inflates its banner layout into itself and keeps a text view and an image
 * view from it for callers to fill in.
 */
package com.normetra.app.live.internal.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

public final class GiftBannerView extends FrameLayoutWrapper {
	public final View rootView;
	public final TextView textView;
	public final ImageView iconView;

	public GiftBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// With a root given and attachToRoot true, inflate returns that root, so rootView is this
		// view itself.
		rootView = InflaterProvider.getInflater(context).inflate(R.layout.m4w, this, true);

		textView = (TextView) findViewById(R.id.j6y);
		iconView = (ImageView) findViewById(R.id.ks_);
	}
}
