/*
 * A vertical, centred linear layout that inflates its layout into itself and exposes the icon and
 * marquee text views from it. giftActivities is a public list that this class only holds and never
 * reads.
 */
package com.normetra.app.live.internal.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.GiftActivityInfo;
import com.normetra.app.live.live.view.InfiniteHorizontalMarqueeTextView;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;

import java.util.List;

public final class GiftFloatingBannerGroupView extends LinearLayoutWrapper {
	/**
	 * Assigned `this` in the constructor, so it refers back to the view itself.
	 */
	public final GiftFloatingBannerGroupView bannerGroup;
	public final ImageView iconView;
	public final InfiniteHorizontalMarqueeTextView marqueeText;

	public List<GiftActivityInfo> giftActivities;

	public GiftFloatingBannerGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);

		InflaterProvider.getInflater(context).inflate(R.layout.m4z, this, true);

		bannerGroup = this;
		iconView = (ImageView) findViewById(R.id.ks_);
		marqueeText = (InfiniteHorizontalMarqueeTextView) findViewById(R.id.j6y);

		// Set in code after inflation, so these values override any orientation or gravity given
		// in XML attributes.
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
	}
}
