/*
 * Tab listener that restyles the text view inside each tab's custom view. Selected and reselected
 * tabs get TextStyler with true and one color; unselected tabs get false and another color.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.diagnostics.TextStyler;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.R;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView;
        TextView textView = null;
        // When the tab or its custom view is null, TextStyler.styleText is still called, with a
        // null text view.
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            textView = (TextView) customView.findViewById(R.id.j3c);
        }
        TextStyler.styleText(textView, true, R.color.cst, null);
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        TextView textView = null;
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            textView = (TextView) customView.findViewById(R.id.j3c);
        }
        TextStyler.styleText(textView, false, R.color.cn5, null);
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
        View customView;
        TextView textView = null;
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            textView = (TextView) customView.findViewById(R.id.j3c);
        }
        // Reselecting applies the same styling as selecting, so a reselected tab keeps its
        // selected look.
        TextStyler.styleText(textView, true, R.color.cst, null);
    }
}
