/*
 * Shows one guess-game result by inflating a layout that holds an image and a Lottie animation.
 * Callers store the item and position it shows through the setters. When the view leaves the
 * window, it logs both values.
 */
package com.normetra.app.live.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.live.items.ErrorItem;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.imageload.GlideOptionsFactory;

public final class GuessGameResultView extends FrameLayoutWrapper {
   public ErrorItem item;
   public int position;

   public GuessGameResultView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public final ErrorItem getItem() {
      return this.item;
   }

   public final int getPosition() {
      return this.position;
   }

   /**
    * Calls super first so the framework's detach work runs, then logs the current position and
    * item.
    */
   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      Logger2 logger = Logger2.Logger;
      String tag = AppUtils.unscramble("GGeVeetsswRulmauesi");
      StringBuilder builder = new StringBuilder();
      builder.append(AppUtils.unscramble("oaFi tnhmwieroocniepDdtsWoo=dn"));
      GlideOptionsFactory.appendIntAndText(builder, this.position, ",me=it ");
      // Uses StringBuilder.append(Object), so the item's toString is logged, or "null" if no item
      // was set.
      builder.append(this.item);
      logger.d(tag, builder.toString());
   }

   public final void setItem(ErrorItem item) {
      this.item = item;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public GuessGameResultView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // View.inflate with this as the root attaches the layout's views as children of this view,
      // so the lookups below find them.
      View.inflate(context, R.layout.mc6, this);
      ImageView resultImage = (ImageView)this.findViewById(R.id.kpp);
      LottieAnimationView animationView = (LottieAnimationView)this.findViewById(R.id.ie9);
   }
}
