/*
 * Tab listener that restyles the label inside each tab's custom view. Selected and reselected tabs
 * are styled with the true flag and one color, and unselected tabs with false and another color.
 * Each callback finds the label by id, passes it to TextStyler.styleText, and then calls
 * requestLayout so the label is measured again after styling.
 */
package app.lorderio;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.R;

import app.diagnostics.TextStyler;

public final class TabTintListener implements TabLayout.OnTabSelectedListener {
   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      TextView label;
      if (tab != null) {
         View customView = tab.getCustomView();
         if (customView != null) {
            label = (TextView)customView.findViewById(R.id.jgh);
            TextStyler.styleText(label, true, R.color.cpr, null);
            if (label != null) {
               label.requestLayout();
            }

            return;
         }
      }

      // A null tab or a tab without a custom view still reaches styleText with a null label, and
      // requestLayout is skipped in that case.
      label = null;
      TextStyler.styleText(label, true, R.color.cpr, null);
      if (label != null) {
         label.requestLayout();
      }

   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      TextView label;
      if (tab != null) {
         View customView = tab.getCustomView();
         if (customView != null) {
            label = (TextView)customView.findViewById(R.id.jgh);
            TextStyler.styleText(label, false, R.color.crs, null);
            if (label != null) {
               label.requestLayout();
            }

            return;
         }
      }

      label = null;
      TextStyler.styleText(label, false, R.color.crs, null);
      if (label != null) {
         label.requestLayout();
      }

   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
      TextView label;
      if (tab != null) {
         View customView = tab.getCustomView();
         if (customView != null) {
            label = (TextView)customView.findViewById(R.id.jgh);
            // Reselection reapplies the selected style instead of toggling it.
            TextStyler.styleText(label, true, R.color.cpr, null);
            if (label != null) {
               label.requestLayout();
            }

            return;
         }
      }

      label = null;
      TextStyler.styleText(label, true, R.color.cpr, null);
      if (label != null) {
         label.requestLayout();
      }

   }
}
