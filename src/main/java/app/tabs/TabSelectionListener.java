/*
 * Switches the highlight style of a TabLayout tab's title text as the tab is selected or
 * unselected. Reselecting a tab changes nothing.
 */
package app.tabs;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.R;

import app.upload2.StatusViewUtils;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView exposedView;
        View textView;
        // A null tab or a tab without a custom view leaves the text view null, and that null is
        // still passed to applyHighlightStyle.
        if (tab == null || (textView = tab.getCustomView()) == null) {
            exposedView = null;
        } else {
            exposedView = (TextView) textView.findViewById(R.id.jgy);
        }
        View customView;
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            customView.findViewById(R.id.jgw);
        }
        // A selected tab's title gets the highlighted style.
        StatusViewUtils.applyHighlightStyle(exposedView, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView exposedView;
        View textView;
        if (tab == null || (textView = tab.getCustomView()) == null) {
            exposedView = null;
        } else {
            exposedView = (TextView) textView.findViewById(R.id.jgy);
        }
        View customView;
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            customView.findViewById(R.id.jgw);
        }
        // The unselected tab's title is passed false, which takes it out of the highlighted style
        // that onTabSelected applied.
        StatusViewUtils.applyHighlightStyle(exposedView, false);
    }
}
