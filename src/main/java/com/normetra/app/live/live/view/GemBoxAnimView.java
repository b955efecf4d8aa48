/*
 * A container that keeps a map from child views to points and an icon size in pixels computed once
 * from 8 dp. Both are set up in the constructor and left for callers to use. gemImage starts null
 * until something assigns it.
 */
package com.normetra.app.live.live.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;

import app.storage.UiUtils;

import java.util.HashMap;

public final class GemBoxAnimView extends ConstraintLayoutWrapper {
   public ImageViewWrapper gemImage;
   public final HashMap<View, PointF> viewPositions;
   public final int iconSize;

   public GemBoxAnimView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public GemBoxAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.viewPositions = new HashMap<>();
      // Converts 8 dp to pixels for the current density and drops the fraction with the int cast.
      // For example, density 2.0 gives 16 px and density 1.5 gives 12 px.
      this.iconSize = (int) UiUtils.dpToPxFloat(8);
   }
}
