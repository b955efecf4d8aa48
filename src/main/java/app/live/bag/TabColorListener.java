/*
 * Restyles the label inside each tab's custom view as the selection changes: the selected tab's
 * text takes one colour and the unselected tab's text takes another. When
 * AnchorConfigHelper.isImListMerge() is true, both cases also apply the same text appearance after
 * setting the colour. Reselecting a tab changes nothing.
 */
package app.live.bag;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.R;

import app.anchor.util.AnchorConfigHelper;

import app.util3.AppResources;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView;
        View customView;
        // A null tab or a tab without a custom view is skipped. The label is looked up by id on
        // each call rather than kept.
        if (tab != null && (customView = tab.getCustomView()) != null) {
            textView = (TextView) customView.findViewById(R.id.jgy);
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setTextColor(AppResources.getColorInt(R.color.cn8));
        }
        if (AnchorConfigHelper.isImListMerge() && textView != null) {
            // setTextAppearance runs after setTextColor, so a text colour defined in the style
            // replaces the one just set.
            textView.setTextAppearance(R.style.stx);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView;
        View customView;
        if (tab != null && (customView = tab.getCustomView()) != null) {
            textView = (TextView) customView.findViewById(R.id.jgy);
        } else {
            textView = null;
        }
        if (textView != null) {
            // The unselected tab gets its own colour resource, but the style applied next is the
            // same as in the selected case.
            textView.setTextColor(AppResources.getColorInt(R.color.coa));
        }
        if (AnchorConfigHelper.isImListMerge() && textView != null) {
            textView.setTextAppearance(R.style.stx);
        }
    }
}
