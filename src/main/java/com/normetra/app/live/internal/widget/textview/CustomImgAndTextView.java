/*
 * Switches one inflated layout between three display modes: a text label with an optional leading
 * drawable, an icon animation, or a state animation. The constructor inflates a layout chosen by a
 * styleable attribute and looks up the three children. The three public methods then show one
 * child, hide the other two, and start or pause the animations so only the visible one plays.
 * Every child reference is null-checked, so a layout lacking one of them still works for the
 * others.
 */
package com.normetra.app.live.internal.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

import app.live.tabs.StyleableIds;
import app.storage.UiUtils;
import app.ui2.ViewHelper;

public final class CustomImgAndTextView extends ConstraintLayoutWrapper {
  public final TextView textView;
  public final LottieAnimationView iconAnimation;
  public final LottieAnimationView stateAnimation;

  /**
   * Shows only the icon animation. It hides the text and the state animation, starts the icon, and
   * pauses the state animation so a hidden animation does not keep running.
   */
  public final void showIcon() {
    TextView textView = this.textView;
    if (textView != null) {
      UiUtils.setVisibleIfTrue(textView, false);
    }
    LottieAnimationView stateAnimation = this.stateAnimation;
    if (stateAnimation != null) {
      UiUtils.setVisibleIfTrue(stateAnimation, false);
    }
    LottieAnimationView iconAnimation = this.iconAnimation;
    if (iconAnimation != null) {
      UiUtils.setVisibleIfTrue(iconAnimation, true);
    }
    if (iconAnimation != null) {
      iconAnimation.playAnimation();
    }
    if (stateAnimation != null) {
      stateAnimation.pauseAnimation();
    }
  }

  /**
   * Mirrors showIcon: the state animation becomes the only visible child and plays, while the icon
   * animation is hidden and paused.
   */
  public final void showAnimation() {
    TextView textView = this.textView;
    if (textView != null) {
      UiUtils.setVisibleIfTrue(textView, false);
    }
    LottieAnimationView stateAnimation = this.stateAnimation;
    if (stateAnimation != null) {
      UiUtils.setVisibleIfTrue(stateAnimation, true);
    }
    LottieAnimationView iconAnimation = this.iconAnimation;
    if (iconAnimation != null) {
      UiUtils.setVisibleIfTrue(iconAnimation, false);
    }
    if (stateAnimation != null) {
      stateAnimation.playAnimation();
    }
    if (iconAnimation != null) {
      iconAnimation.pauseAnimation();
    }
  }

  /**
   * Switches to text mode by hiding and pausing both animations before setting the text. The icon
   * goes in the start compound-drawable slot, which sits on the right in RTL layouts. A null icon
   * clears any drawable left from an earlier call rather than keeping it.
   */
  public final void setTextAndIcon(Drawable icon, String text) {
    View view = this.iconAnimation;
    if (view != null) {
      ViewHelper.hide(view);
    }
    if(view != null)
    ((LottieAnimationView)view).pauseAnimation();
    View view2 = this.stateAnimation;
    if (view2 != null) {
      ViewHelper.hide(view2);
    }
    if(view2 != null)
    ((LottieAnimationView)view2).pauseAnimation();
    TextView textView = this.textView;
    if (textView != null) {
      UiUtils.setVisibleIfTrue(textView, true);
    }
    if (textView != null) {
      textView.setText(text);
    }
    if (icon == null) {
      if (textView != null) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
      }
    } else if (textView != null) {
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
  }
  public CustomImgAndTextView(Context context, AttributeSet attrs) {
this(context, attrs,0);
  }

  public CustomImgAndTextView(Context context, AttributeSet attrs,int
   defStyle)
  {
    super( context, attrs, -1);
    int i = R.layout.ma_;
TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.customImgAndTextView, -1, 0);
    // Index 0 of the styleable array picks the layout to inflate, falling back to the default
    // layout i. Any layout swapped in from XML must keep the three ids looked up below.
    int layoutId = typedArray.getResourceId(0, i);
    LayoutInflater inflater = InflaterProvider.from(context);
    inflater.inflate(layoutId, this);
    // The TypedArray is recycled only after its value has been read, since it must not be used
    // after recycle.
    typedArray.recycle();
    // findViewById returns null for any id the chosen layout lacks, which is why every method
    // null-checks these fields.
    textView = findViewById(R.id.jfq);
    iconAnimation = findViewById(R.id.iei);
    stateAnimation = findViewById(R.id.iek);
  }
}
