/*
 * Inflates a small item layout into itself and keeps references to an icon, a badge and a level
 * label for callers to fill; it holds no data logic of its own.
 */
package com.normetra.app.live.internal.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

public final class UserWealthLevelItemView
  extends ConstraintLayoutWrapper
{
	public final ImageView iconView;
	public final ImageView badgeView;
	public final TextView levelView;

  public UserWealthLevelItemView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    // Passing this as the root attaches the layout's children directly to this view, which is why
    // findViewById below can find them.
    View
	.inflate(getContext(), R.layout.mco, this);
//the three view inside the layout mco

	ImageView iconView = (ImageView) findViewById(R.id.i7i);

	ImageView badgeView = (ImageView) findViewById(R.id.j9p);

	this.levelView = (TextView) findViewById(R.id.jlq);

	this.iconView = iconView;
	this.badgeView = badgeView;
	}
}
