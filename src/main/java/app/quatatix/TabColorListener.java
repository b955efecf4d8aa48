/*
 * Tab listener that colors the label inside each tab's custom view. Selection and reselection
 * style it with the true flag and one color, and unselection uses false and another color. Unlike
 * TabTintListener, it requests no layout pass after styling.
 */
package app.quatatix;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.R;

import app.diagnostics.TextStyler;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {

    public void onTabSelected(TabLayout.Tab tab) {
        TextView label;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                label = (TextView) customView.findViewById(R.id.jgh);
                TextStyler.styleText(label, true, R.color.ck2, null);
                return;
            }
        }

        // A null tab or a missing custom view sends a null label to styleText, so that method also
        // receives the null case.
        label = null;
        TextStyler.styleText(label, true, R.color.ck2, null);
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        TextView label;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                label = (TextView) customView.findViewById(R.id.jgh);
                TextStyler.styleText(label, false, R.color.cn5, null);
                return;
            }
        }

        label = null;
        TextStyler.styleText(label, false, R.color.cn5, null);
    }

    public void onTabReselected(TabLayout.Tab tab) {
        TextView label;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                label = (TextView) customView.findViewById(R.id.jgh);
                // Reselection reapplies the selected style rather than toggling it.
                TextStyler.styleText(label, true, R.color.ck2, null);
                return;
            }
        }

        label = null;
        TextStyler.styleText(label, true, R.color.ck2, null);
    }
}
